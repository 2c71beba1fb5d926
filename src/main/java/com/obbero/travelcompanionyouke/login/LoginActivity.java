/*
 * Signs the user in in two stages. First, the phone and the password run through Md5Utils.md5 go
 * to the app server. The user data returned in backSuccess then drives a second login to the chat
 * service through EMClient. Only when that chat login succeeds are the user details saved to
 * UserInfoBean, the push alias set and MainActivity opened. Any failure leaves the user on this
 * screen with a toast.
 */
package com.obbero.travelcompanionyouke.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.DemoDBManager;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.jpush.JPushUtils;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.util.EMChatUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.Md5Utils;
import com.obbero.travelcompanionyouke.util.NetworkUtils;
import com.obbero.util.StringUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.btn_login)
    Button mBtnLogin;
    @Bind(R.id.tv_register)
    TextView mTvRegister;
    @Bind(R.id.tv_forgetpwd)
    TextView mTvForgetpwd;
    //用户登录参数
    private String phone;
    private String password;

    /**
     * Filled from the server reply and read by the chat login callbacks; it is not saved until the
     * chat login succeeds.
     */
    private UserBean userbean;//登录成功后的用户信息


    @Override
    protected int getLayoutResId() {

        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        // The stored phone is read before clearUserinfo runs, so the field stays filled even
        // though the stored info of a logged-in user is cleared.
        mEtPhone.setText(UserInfoBean.getInstance().getTm_phone());
        if(UserInfoBean.getInstance().isLogin()){
            UserInfoBean.getInstance().clearUserinfo();

        }

    }

    protected void initListener() {
        super.initListener();
        mBtnLogin.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mTvForgetpwd.setOnClickListener(this);
    }





    /**
     * 用户登录,用phone 和 psd 去网络请求
     */
    private void login() {
        showWaitDialog();
        // The password goes through Md5Utils.md5 before the request, so the typed text itself is
        // not sent.
        HttpMethodUtil.login(ctx, this, Md5Utils.md5(password), phone);//去登录
    }

    public static void startActivity(Context context) {

        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected void backSuccess(String data, int method) {
        switch (method) {
            case UrlConfig.HTTP_LOGIN://用户登录
                userbean = JsonUtils.fromJson(data, UserBean.class);//解析用户信息
                // Shown again so a wait dialog covers the chat login that follows.
                showWaitDialog();
                // Tells the Umeng analytics agent which user signed in, keyed by tm_id.
                MobclickAgent.onProfileSignIn(userbean.tm_id);

                loginHX();//登录环信
                break;


        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                phone = mEtPhone.getText() + "";
                password = mEtPassword.getText() + "";
                // An empty or malformed phone stops here with a toast, before any request is made.
                if (TextUtils.isEmpty(phone)
                        || !StringUtils.isPhoneNumber(phone)) {
                    ToastUtil.showToast(ctx, "账号不合法");
                    return;
                }
                //判断密码
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(ctx, "密码不能为空");
                    return;
                }
                login();//去登录
                break;
            case R.id.tv_forgetpwd:
                FindPwdActivity.startActivity(ctx);
                break;
            case R.id.tv_register://去注册
                RegisterFirstActivity.startActivity(ctx);
                break;
        }

    }


    /**
     * 登录HX
     */
    public void loginHX() {
        //判断当前网络是否可用

        if (!NetworkUtils.isNetworkAvailable(ctx)) {
            // Without a network, the dialog is dismissed and the flow stops; the server login
            // already succeeded, but nothing is saved.
            dismissWaitDialog();
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // Closes the local chat database before the current user name changes.
        DemoDBManager.getInstance().closeDB();
        DemoHelper.getInstance().setCurrentUserName(userbean.tm_nickname);

        Log.d(TAG, "EMClient.getInstance().login");
        // The same derived value, EMChatUtils.hxId of tm_id, serves as both the chat user name and
        // the password.
        EMClient.getInstance().login(EMChatUtils.hxId(userbean.tm_id), EMChatUtils.hxId(userbean.tm_id), new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.d(TAG, "login: onSuccess");
                dismissWaitDialog();
                // load all local conversations
                EMClient.getInstance().chatManager().loadAllConversations();

                // update current user's nick
                boolean updatenick = EMClient.getInstance().updateCurrentUserNick(
                        userbean.tm_nickname);
                // A failed nick update is only logged, and the login goes on.
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }

                    // User info is saved only here, after both logins succeed, so a failed chat
                    // login stores nothing from this attempt.
                    UserInfoBean.getInstance().setAccess(userbean);//保存用户信息

                // JPush reads the alias from UserInfoBean, so this runs after the user info is
                // saved.
                JPushUtils.setBieMing();//保存别名
                Intent  intent=new Intent(LoginActivity.this,MainActivity.class);//跳转主界面
                startActivity(intent);
                // Finishing removes the login screen so back does not return to it.
                finish();
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d(TAG, "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                Log.d(TAG, "login: onError: " + code);
                // The error callback moves to the UI thread before dismissing the dialog and
                // showing a toast with the service's message.
                runOnUiThread(new Runnable() {
                    public void run() {
                        dismissWaitDialog();
                        Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }



}
