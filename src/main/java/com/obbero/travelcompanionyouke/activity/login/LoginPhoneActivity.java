/*
 * Logs in with a phone number and an SMS code. Tapping login_msgEt checks the number and asks
 * TouristApi to send a code. The reply with tag 1000013 stores the returned code in verifyCode and
 * starts a 60-second countdown that blocks resending. Tapping login_phonetv compares the typed
 * code with verifyCode and, on a match, sends the phone login request. Its reply with tag 1000012
 * saves the user, registers push tags and closes the screen. phoneNumber is captured only when a
 * code is requested, so login uses that number and not the field's current text.
 */
package com.obbero.travelcompanionyouke.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.jpush.JPushManager;
import com.obbero.travelcompanionyouke.model.MsmBean;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.Md5Utils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

public class LoginPhoneActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.cancel_iv)
    ImageView cancel_iv;
    @Bind(R.id.login_phoneTv)
    TextView login_phoneTv;
    @Bind(R.id.login_msgTV)
    TextView login_msgTV;
    @Bind(R.id.login_phone)
    LinearLayout login_phone;
    @Bind(R.id.login_etphone)
    EditText login_etphone;
    @Bind(R.id.login_msgrl)
    RelativeLayout login_msgrl;
    @Bind(R.id.login_etmsg)
    EditText login_etmsg;
    @Bind(R.id.login_msgEt)
    TextView login_msgEt;
    @Bind(R.id.login_etmsgtv)
    TextView login_etmsgtv;
    @Bind(R.id.login_msgts)
    TextView login_msgts;
    @Bind(R.id.login_phonetv)
    TextView login_phonetv;

    /**
     * Starts empty, so login is refused until a code has been requested at least once.
     */
    private String phoneNumber = "";
    /**
     * Stays null until a send-code reply arrives.
     */
    private String verifyCode;
    private CodeCountDownTimer countDownTimer;

    /**
     * Drives the resend control: while running it is unclickable and shows a seconds label, and on
     * finish it becomes clickable again.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            login_msgEt.setText("重新发送");
            login_msgEt.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            login_msgEt.setClickable(false);
            // Integer division drops the remainder: with 42500 ms left, 42500 / 1000 = 42, so the
            // label shows "42秒".
            login_msgEt.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void initData() {
        super.initData();
        // 60000 ms in total with a tick every 1000 ms gives about sixty label updates before
        // onFinish.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
    }

    @Override
    protected void initListener() {
        super.initListener();
        cancel_iv.setOnClickListener(this);
        login_msgEt.setOnClickListener(this);
        login_phonetv.setOnClickListener(this);
        login_etmsg.addTextChangedListener(new PhoneTextWatcher(this));
    }

    @Override
    protected void initComponents() {
        super.initComponents();
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_iv:
                finish();
                break;
            case R.id.login_msgEt:
                phoneNumber = login_etphone.getText().toString();
                if ("".equals(phoneNumber)) {
                    ToastUtil.showToast(appContext, "请输入手机号码");
                } else {
                    // Only the length is checked. Any 11-character input passes, and anything
                    // shorter or longer gets a toast instead of a request.
                    if (phoneNumber.length() == 11) {
                        String currentTimeMillis = DateUtil.getCurrentTimeMillis();
                        // The signature is the MD5 of the key, the timestamp and the phone number
                        // joined in that order. The same timestamp string is sent with it, so both
                        // come from the one getCurrentTimeMillis call.
                        String sign = Md5Utils.md5("YOUR_SMS_SIGN_KEY" + currentTimeMillis + phoneNumber);
                        TouristApi.sendSms(appContext, this, phoneNumber + "", "1", sign, currentTimeMillis + "");
                    } else {
                        ToastUtil.showToast(appContext, "请输入正确的手机号码");
                    }
                }
                break;
            case R.id.login_phonetv:
                if (!"".equals(phoneNumber)) {
                    // The null check covers a login tap before any code reply has arrived. The
                    // typed text must equal the stored code exactly, with no trimming.
                    if (verifyCode != null && verifyCode.equals(login_etmsg.getText().toString())) {
                        TouristApi.phoneLogin(appContext, this, phoneNumber, verifyCode);
                    } else {
                        ToastUtil.showToast(appContext, "验证码输入错误");
                    }
                } else {
                    ToastUtil.showToast(appContext, "请输入手机号码");
                }
                break;
        }
    }

    @Override
    protected void onDataLoaded(String jsonStr, int requestTag) {
        super.onDataLoaded(jsonStr, requestTag);
        switch (requestTag) {
            case 1000012: // phone login
                UserBean userBean = JsonUtils.fromJson(jsonStr, UserBean.class);
                UserInfoBean.getInstance().setAccess(userBean);
                JPushManager.registerTags();
                ToastUtil.showToast(this, "登录成功");
                finish();
                break;
            case 1000013: // verification code sent
                MsmBean msgBean = JsonUtils.fromJson(jsonStr, MsmBean.class);
                // A later reply overwrites the code, so only the newest one matches. The countdown
                // starts here, after the reply arrives, and not on the tap.
                verifyCode = msgBean.code;
                countDownTimer.start();
                ToastUtil.showToast(appContext, "验证码发送成功");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer update login_msgEt after the screen is gone.
        countDownTimer.cancel();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginPhoneActivity.class);
        context.startActivity(intent);
    }
}
