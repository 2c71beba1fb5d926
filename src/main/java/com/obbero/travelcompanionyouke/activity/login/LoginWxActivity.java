/*
 * Signs in through WeChat. initData creates the shared API in Constants.WeChatHolder and registers
 * it, and the login button sends an authorization request to WeChat. When the screen resumes with
 * a non-empty authCode in the holder, that code goes to the server. The reply with tag 1000011
 * either sends the user on to phone binding or stores the returned login info, and in every case
 * the screen then closes.
 */
package com.obbero.travelcompanionyouke.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.jpush.JPushManager;
import com.obbero.travelcompanionyouke.model.DataBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.Constants;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginWxActivity extends BaseNoActivity implements View.OnClickListener {
    @Bind(R.id.cancel_iv)
    ImageView cancel_iv;
    @Bind(R.id.login_btn)
    LinearLayout login_btn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        super.initData();
        Constants.WeChatHolder.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        Constants.WeChatHolder.api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initListener() {
        super.initListener();
        login_btn.setOnClickListener(this);
        cancel_iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_iv:
                finish();
                break;
            case R.id.login_btn:
                // Asks for the "snsapi_userinfo" scope, and uses the current time in milliseconds
                // as the request's state value.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = String.valueOf(System.currentTimeMillis());
                Constants.WeChatHolder.api.sendReq(req);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty string means no code is pending. The code is cleared right after the request,
        // so a later resume does not send the same code again.
        if (!"".equals(Constants.WeChatHolder.authCode)) {
            TouristApi.wxLogin(appContext, this, Constants.WeChatHolder.authCode);
            Constants.WeChatHolder.authCode = "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(className, "onCreate: ");
    }

    @Override
    protected void onDataLoaded(String jsonStr, int requestTag) {
        super.onDataLoaded(jsonStr, requestTag);
        switch (requestTag) {
            case 1000011: // WeChat login
                DataBean bean = JsonUtils.fromJson(jsonStr, DataBean.class);
                if (bean != null) {
                    String is_binding_phone = bean.is_binding_phone;
                    UserInfoBean.getInstance().setTwl_id(bean.twl_id);
                    // twl_id is stored for every non-null reply before this branch. "0" opens
                    // LoginPhoneActivity to bind a number. "1" with tmInfo saves the session. Any
                    // other value, or "1" without tmInfo, stores only twl_id.
                    if ("0".equals(is_binding_phone)) {
                        LoginPhoneActivity.start(this);
                    } else if ("1".equals(is_binding_phone)) {
                        if (bean.tmInfo != null) {
                            UserInfoBean.getInstance().setAccess(bean.tmInfo);
                            ToastUtil.showToast(this, "登录成功");
                            JPushManager.registerTags();
                        }
                    }
                }
                // Runs even when parsing returned null, so any reply to this request closes the
                // screen.
                finish();
                break;
            default:
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginWxActivity.class);
        context.startActivity(intent);
    }
}
