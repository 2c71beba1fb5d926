/*
 * Screen for changing the user's phone number in two verified stages, tracked by the step string.
 * Stage "2" checks an SMS code sent to the stored number; stage "3" takes a new number, sends a
 * code to it and submits the change. onClick requests codes through TouristApi.sendSms and
 * compares the typed code with serverCode. onDataLoaded fills serverCode from the SMS reply and
 * starts a 60-second countdown that locks the active send button. When the update reply arrives,
 * the new number is stored in the shared UserInfoBean and the screen closes.
 */
package com.obbero.travelcompanionyouke.mine.persion;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.model.MsmBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.Md5Utils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

public class InfoPhoneActivity extends BaseNoActivity implements View.OnClickListener {
    @Bind(R.id.phone_codeOk)
    EditText phone_codeOk;
    @Bind(R.id.login_msgOk)
    TextView login_msgOk;
    @Bind(R.id.cancel_iv)
    ImageView cancel_iv;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.oldphone)
    TextView oldphone;
    @Bind(R.id.phoneEt)
    EditText phoneEt;
    @Bind(R.id.phonecodeEt)
    EditText phonecodeEt;
    @Bind(R.id.infoname_send)
    TextView infoname_send;
    @Bind(R.id.login_msgEt)
    TextView login_msgEt;
    @Bind(R.id.mine_info_oldcode)
    RelativeLayout mine_info_oldcode;
    @Bind(R.id.mine_info_code)
    RelativeLayout mine_info_code;
    /**
     * validateCode reads this field rather than only its argument, so every caller assigns it
     * first.
     */
    private String inputCode = "";//输入的验证码
    /**
     * Starts as the stored phone from UserInfoBean. In step "3" it is replaced by the phoneEt text
     * when a code is requested, and that value is what both the update request and setTm_phone
     * use.
     */
    private String phoneNumber = "";//手机号码
    /**
     * Code parsed from the latest SMS reply. It stays empty until a reply arrives, and each new
     * send overwrites it.
     */
    private String serverCode = "";//服务器返回的验证码
    private CodeCountDownTimer countDownTimer;
    /**
     * "2" while the current number is being verified, "3" once its code has matched. It is also
     * passed to sendSms, and it tells the timer which button to update.
     */
    private String step = "2";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_phone;
    }

    @Override
    protected void initData() {
        super.initData();
        phoneNumber = UserInfoBean.getInstance().getTm_phone();
        oldphone.setText(phoneNumber);
        // 60000 ms in total with 1000 ms ticks gives about sixty per-second updates. The timer is
        // created here but only started from onDataLoaded.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
    }

    @Override
    protected void initListener() {
        super.initListener();
        cancel_iv.setOnClickListener(this);
        infoname_send.setOnClickListener(this);
        login_msgEt.setOnClickListener(this);
        login_msgOk.setOnClickListener(this);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_iv:
                finish();
                break;
            case R.id.infoname_send:
                // Stage 2 switches the layout only when the old-number code matches. On a mismatch
                // the toast shows validateCode's message, which is computed a second time for the
                // toast.
                if ("2".equals(step)) {
                    inputCode = phonecodeEt.getText().toString();
                    String information = validateCode(inputCode);
                    if (TextUtils.isEmpty(information)) {
                        // Hides the old-number row and its code row, shows the new-number input
                        // and its code row, and stops the countdown that was running for the old
                        // number.
                        step = "3";
                        cancel.setText(getResources().getString(R.string.mine_info_newphone));
                        infoname_send.setText(getResources().getString(R.string.appraise_send) + "");
                        oldphone.setVisibility(View.GONE);
                        phoneEt.setVisibility(View.VISIBLE);
                        mine_info_oldcode.setVisibility(View.GONE);
                        mine_info_code.setVisibility(View.VISIBLE);
                        countDownTimer.cancel();
                    } else {
                        ToastUtil.showToast(appContext, validateCode(inputCode));
                    }
                } else if ("3".equals(step)) {
                    // Stage 3 reads the code typed for the new number from phone_codeOk. If it
                    // matches serverCode, it submits update type "3" with phoneNumber and that
                    // code; the reply comes back to onDataLoaded as 10000018.
                    inputCode = phone_codeOk.getText().toString();
                    String information = validateCode(inputCode);
                    if (TextUtils.isEmpty(information)) {
                        if (!"".equals(inputCode)) {
                            TouristApi.updateTourist(appContext, this, "3", new String[]{phoneNumber + "", inputCode});
                        } else {
                            ToastUtil.showToast(appContext, "请输入新手机号码");
                        }
                    } else {
                        ToastUtil.showToast(appContext, validateCode(inputCode));
                    }
                }
                break;
            case R.id.login_msgEt:
            case R.id.login_msgOk:
                // Both send buttons share this branch. In stage 3 a non-empty phoneEt becomes
                // phoneNumber before sending, so the code goes to the new number; stage 2 sends to
                // the stored number.
                if ("3".equals(step)) {
                    if (!"".equals(phoneEt.getText().toString())) {
                        phoneNumber = phoneEt.getText().toString();
                        String timestamp = DateUtil.getCurrentTimeMillis();
                        // The signature is the MD5 of a fixed key, the current timestamp and the
                        // phone number, concatenated in that order. The same timestamp is passed
                        // alongside it.
                        String sign = Md5Utils.md5("YOUR_SMS_SIGN_KEY" + timestamp + phoneNumber);
                        TouristApi.sendSms(appContext, this, phoneNumber + "", step, sign, timestamp + "");
                    } else {
                        ToastUtil.showToast(appContext, "请输入新手机号码");
                    }

                } else {
                    String timestamp = DateUtil.getCurrentTimeMillis();
                    String sign = Md5Utils.md5("YOUR_SMS_SIGN_KEY" + timestamp + phoneNumber);
                    TouristApi.sendSms(appContext, this, phoneNumber + "", step, sign, timestamp + "");
                }

                break;
        }
    }

    /**
     * Returns an empty string when the code passes and a message otherwise. The mismatch check
     * runs after the empty check and overwrites its message. Example: serverCode "1234" with typed
     * "1234" returns an empty string, while typed "12" returns 验证码输入错误.
     */
    private String validateCode(String inputCode) {
        String result = "";

        if (TextUtils.isEmpty(inputCode)) {
            result = "请输入您的验证码";
        }

        if (!this.inputCode.equals(serverCode)) {
            result = "验证码输入错误";
        }

        return result;
    }

    @Override
    protected void onDataLoaded(String json, int requestCode) {
        super.onDataLoaded(json, requestCode);
        switch (requestCode) {
            // SMS reply: keeps the returned code for validateCode and starts the countdown, which
            // locks whichever button the current step selects.
            case 1000013:
                MsmBean msgCode = JsonUtils.fromJson(json, MsmBean.class);
                serverCode = msgCode.code;
                countDownTimer.start();
                ToastUtil.showToast(appContext, "验证码发送成功");


                break;
            // Only here is the new number written to UserInfoBean, so PersonInfoActivity's
            // onResume shows it once this screen finishes.
            case 10000018://修改个人信息
                UserInfoBean.getInstance().setTm_phone(phoneNumber);
                ToastUtil.showToast(appContext, "修改成功");
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps its callbacks from changing views after the activity is
        // destroyed.
        countDownTimer.cancel();
    }

    /**
     * Declared as an inner class so it can read step and the two send buttons of the enclosing
     * activity.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45200 ms remaining shows 45秒. The button is set
            // unclickable on every tick.
            if ("2".equals(step)) {
                login_msgEt.setClickable(false);
                login_msgEt.setText(millisUntilFinished / 1000 + "秒");
            } else {
                login_msgOk.setClickable(false);
                login_msgOk.setText(millisUntilFinished / 1000 + "秒");
            }
        }

        //倒计时完成后调用
        @Override
        public void onFinish() {
            // Restores the resend label and re-enables the button that matches the current step.
            if ("2".equals(step)) {
                login_msgEt.setText("重新发送");
                login_msgEt.setClickable(true);
            } else {
                login_msgOk.setText("重新发送");
                login_msgOk.setClickable(true);
            }
        }
    }

    /**
     * No extras are needed, because initData reads the number from UserInfoBean.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, InfoPhoneActivity.class));
    }


}
