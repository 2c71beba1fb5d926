/*
 * Runs password recovery: the user enters a phone number, requests an SMS code, then types that
 * code to move on to SetPwdActivity with the phone and code. The send request goes through
 * HttpMethodUtil, and its reply comes back through backSuccess. backSuccess stores the server's
 * code and starts a countdown that blocks the send link until the countdown ends. The entered code
 * is checked locally against that stored value, so the next button works only after a successful
 * send on this screen.
 */
package com.obbero.travelcompanionyouke.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.CodeBean;
import com.obbero.util.Constant;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.StringUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

/**
 * 找回密码
 */
public class FindPwdActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.edit_text_phone)
    EditText mEditTextPhone;
    @Bind(R.id.tv_sendcode)
    TextView mTvSendcode;
    @Bind(R.id.edit_text_code)
    EditText mEditTextCode;
    @Bind(R.id.btn_next)
    Button btn_next;
    private String phone;
    /**
     * Code returned by the server for the last SMS sent. It stays null until a send succeeds, so
     * before then every entry fails the check.
     */
    private String code;

    /**
     * Set in initView and cleared in onDestroy, so it is non-null only while this screen exists.
     */
    public static FindPwdActivity instance;
    private TimeCount timeCount;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_findpwd;
    }

    @Override
    protected void initView() {
        super.initView();
        mView2.updateTitle("找回密码", true, 1, R.mipmap.back_left, false, 0, R.string.empty);
        registerBack();
        instance = this;
    }

    @Override
    protected void initData() {
        super.initData();
        timeCount = new TimeCount(Constant.GETCODETIME, 1000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        // Stops the countdown so its ticks no longer relabel the send link after the screen is
        // gone.
        timeCount.cancel();
    }

    @Override
    protected void initListener() {
        super.initListener();
        btn_next.setOnClickListener(this);
        mTvSendcode.setOnClickListener(this);

    }

    private void sendMsg() {
        showWaitDialog();
        HttpMethodUtil.send_sms(ctx, this, phone, "2");
    }

    public boolean checkData(String phone) {
        return !TextUtils.isEmpty(phone)
                && StringUtils.isPhoneNumber(phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Appending "" turns the Editable into a String.
                phone = mEditTextPhone.getText() + "";
                String codee = mEditTextCode.getText() + "";
                if (!checkData(phone)) {
                    ToastUtil.showToast(ctx, R.string.wrong);
                    return;
                }
                // A wrong code and no code received yet both end in the same toast.
                if (!TextUtils.isEmpty(codee) && codee.equals(code)) {
                    SetPwdActivity.startActivity(ctx, code, phone);
                } else {
                    ToastUtil.showToast(ctx, "验证码有误");
                }
                break;
            case R.id.tv_sendcode:
                phone = mEditTextPhone.getText() + "";
                if (!checkData(phone)) {
                    ToastUtil.showToast(ctx, R.string.wrong);
                    return;
                }
                sendMsg();
                break;
            default:
                break;
        }

    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FindPwdActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            // Only the SMS send result is handled here; other methods get only the base handling.
            case UrlConfig.HTTP_SEND_SMS:
                CodeBean codeBean = JsonUtils.fromJson(data, CodeBean.class);
                code = codeBean.code;
                // The timer starts on a successful reply, not on click, so a failed request leaves
                // the send link usable.
                timeCount.start();
                ToastUtil.showToast(ctx, "已发送成功");
                break;
        }

    }

    /**
     * Counts down from Constant.GETCODETIME in one-second steps. Each tick relabels the send link
     * with the seconds left and blocks clicks until onFinish restores it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mTvSendcode.setText("重新发送");
            mTvSendcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            mTvSendcode.setClickable(false);
            // Integer division drops the fraction; for example, 59500 ms left shows "59秒".
            mTvSendcode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}
