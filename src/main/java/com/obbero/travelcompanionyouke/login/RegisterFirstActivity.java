/*
 * First step of phone registration: the user enters a phone number, asks for an SMS code, and
 * types that code before moving on to the password screen. Tapping the send link validates the
 * number with checkData and calls HttpMethodUtil.send_sms. The reply reaches backSuccess, which
 * stores the returned code and starts TimeCount to block resending. The register button compares
 * the typed code with the stored one and, on a match, passes code and phone to
 * RegisterTwoActivity. The static instance lets RegisterTwoActivity close this screen once its own
 * flow succeeds.
 */
package com.obbero.travelcompanionyouke.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.SpannableString;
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
import com.obbero.travelcompanionyouke.activity.webview.WebActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.CodeBean;
import com.obbero.util.Constant;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.MyClickableSpan;
import com.obbero.travelcompanionyouke.util.ColorUtils;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.util.StringUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

public class RegisterFirstActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.edit_text_phone)
    EditText mEditTextPhone;
    @Bind(R.id.edit_text_code)
    EditText edit_text_code;
    @Bind(R.id.tv_seragr)
    TextView mTvSeragr;
    @Bind(R.id.tv_hide)
    TextView mTvHide;
    @Bind(R.id.btn_register)
    Button btn_register;
    @Bind(R.id.tv_sendcode)
    TextView mTvSendcode;
    /**
     * Set in initView and cleared in onDestroy. RegisterTwoActivity checks it for null before
     * finishing this screen.
     */
    public static RegisterFirstActivity instance;
    private String phone;
    /**
     * Holds the code from the last successful send_sms reply. It is null until then, so the
     * register button reports a wrong code if no code was sent.
     */
    private String code;
    private SpannableString ssone;
    private SpannableString sstwo;
    /**
     * Created in initData and cancelled in onDestroy, so onDestroy relies on initData having run.
     */
    private TimeCount timeCount;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_registerone;
    }

    @Override
    protected void initView() {
        super.initView();
        mView2.updateTitle("注册账号", true, 1, R.mipmap.back_left, false, 0, R.string.empty);
        registerBack();
        instance = this;
    }

    @Override
    protected void initData() {
        super.initData();
        // Counts down Constant.GETCODETIME milliseconds and ticks once a second, so the send link
        // can show the remaining seconds.
        timeCount = new TimeCount(Constant.GETCODETIME, 1000);

    }

    @Override
    protected void initListener() {
        super.initListener();
        btn_register.setOnClickListener(this);
        mTvSendcode.setOnClickListener(this);
        setTvClick();
    }

    /**
     * Makes part of each agreement text a clickable span tinted with maincolor. The span runs from
     * offset 10 of the first string and offset 1 of the second, up to each string's end, so
     * editing those string resources means checking the offsets. The two links open the same web
     * page with type 1 and type 2.
     */
    private void setTvClick() {
        ssone = new SpannableString(ResourceUtils.getString(this, R.string.serviceagreen));
        sstwo = new SpannableString(ResourceUtils.getString(this, R.string.hidezhengce));
        MyClickableSpan.setClickableSpan(ssone, 10, ssone.length(), null, ColorUtils.getColor(ctx, R.color.maincolor), new MyClickableSpan.MyClickable() {
            @Override
            public void myClickable(Object map) {
                WebActivity.start(ctx, "服务协议", String.format("http://www.travelapp.example/app/index.php/Home/Common/get_html.html?type=%s", "1"));
            }
        });
        mTvSeragr.setText(ssone);
        MyClickableSpan.setClickeAndBgColor(ctx, mTvSeragr);

        MyClickableSpan.setClickableSpan(sstwo, 1, sstwo.length(), null, ColorUtils.getColor(ctx, R.color.maincolor), new MyClickableSpan.MyClickable() {
            @Override
            public void myClickable(Object map) {
                WebActivity.start(ctx, "隐私政策", String.format("http://www.travelapp.example/app/index.php/Home/Common/get_html.html?type=%s", "2"));
            }
        });
        mTvHide.setText(sstwo);
        MyClickableSpan.setClickeAndBgColor(ctx, mTvHide);
    }

    /**
     * The wait dialog opens before the request, and the reply comes back through backSuccess with
     * HTTP_SEND_SMS.
     */
    private void sendMsg() {
        showWaitDialog();
        HttpMethodUtil.send_sms(ctx, this, phone, "1");
    }


    /**
     * Returns an empty string for a valid number and an error message otherwise. The empty check
     * runs last, so an empty input always ends with the empty-number message, even if a format
     * message was set first.
     */
    public String checkData(String phone) {
        String msg = "";
        if (!StringUtils.isPhoneNumber(phone)) {
            msg = "手机号格式不对";
        }
        if (TextUtils.isEmpty(phone)) {
            msg = "手机号不能为空";
        }

        return msg;
    }

    //开启activity
    public static void startActivity(Context c) {
        Intent i = new Intent(c, RegisterFirstActivity.class);
        c.startActivity(i);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sendcode:
                // Appending "" turns the Editable into a String. The field keeps the number for
                // sendMsg.
                phone = mEditTextPhone.getText() + "";
                String errmsg = checkData(phone);
                if (TextUtils.isEmpty(errmsg)) {
                    sendMsg();
                } else {
                    ToastUtil.showToast(ctx, errmsg);
                }
                break;
            case R.id.btn_register:
                phone = mEditTextPhone.getText() + "";
                String codee = edit_text_code.getText() + "";
                String error = checkData(phone);
                if (TextUtils.isEmpty(error)) {
                    // The typed code must be non-empty and equal to the code stored from the
                    // send_sms reply. Only then are code and phone handed to the next screen.
                    if (!TextUtils.isEmpty(codee) && codee.equals(code)) {
                        RegisterTwoActivity.startActivity(ctx, code, phone);
                    } else {
                        ToastUtil.showToast(ctx, "验证码有误");
                    }

                } else {
                    ToastUtil.showToast(ctx, error);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing instance keeps RegisterTwoActivity from finishing a destroyed screen.
        // Cancelling the timer stops onTick and onFinish from touching the views afterwards.
        instance = null;
        timeCount.cancel();
    }


    @Override
    protected void backSuccess(String data, int method) {
        System.out.println("******************************************************************" + "    methodde的数据" + method);
        super.backSuccess(data, method);
        // Only HTTP_SEND_SMS is handled. Storing the code and starting the countdown happen
        // together, so resending stays disabled until onFinish.
        switch (method) {
            case UrlConfig.HTTP_SEND_SMS:
                CodeBean codeBean = JsonUtils.fromJson(data, CodeBean.class);
                code = codeBean.code;
                ToastUtil.showToast(ctx, "已发送成功");
                timeCount.start();
                break;
        }
    }


    /**
     * Drives the send link: each tick disables it and shows the whole seconds left, so 59500 ms
     * remaining shows 59 through integer division. onFinish sets a resend label and makes the link
     * clickable again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mTvSendcode.setText("重新发送");
            mTvSendcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvSendcode.setClickable(false);
            mTvSendcode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
