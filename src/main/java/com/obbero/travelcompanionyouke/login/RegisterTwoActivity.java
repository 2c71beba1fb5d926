/*
 * Second registration step: the user sets a password twice, and the screen registers the account
 * and signs in to the Hyphenate chat server. The starting intent carries the SMS code under "data"
 * and the phone under "datatwo", both read in initView. A valid, matching password sends its MD5
 * with phone and code, and backSuccess parses the UserBean and calls loginHX. On success, loginHX
 * stores the user, sets the push alias, closes this screen, the login screen and the first
 * registration screen, and then opens the nickname screen.
 */
package com.obbero.travelcompanionyouke.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.DemoDBManager;
import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.jpush.JPushUtils;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.util.ActivityStack;
import com.obbero.util.EMChatUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.Md5Utils;
import com.obbero.travelcompanionyouke.util.NetworkUtils;
import com.obbero.util.StringUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

public class RegisterTwoActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.edit_text_pwd)
    EditText mEditTextPwd;
    @Bind(R.id.edit_text_pwd2)
    EditText mEditTextPwd2;
    @Bind(R.id.btn_next)
    Button btn_next;
    private String pwd2;
    private String phone;
    private String code;
    /**
     * Filled from the register reply. loginHX reads its nickname and id, so it may only run after
     * backSuccess.
     */
    private UserBean userbean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_registertwo;
    }

    @Override
    protected void initView() {
        super.initView();
        mView2.updateTitle("密码设定", true,1, R.mipmap.back_left, false, 0, R.string.empty);
        code=getIntent().getStringExtra("data");
        phone=getIntent().getStringExtra("datatwo");
    }

    @Override
    protected void initListener() {
        super.initListener();
        registerBack();
        btn_next.setOnClickListener(this);

    }

    public void register(String pwd) {
        showWaitDialog();
        // Only the MD5 digest of the password is sent, together with the phone and code taken from
        // the intent.
        HttpMethodUtil.register(ctx,this,Md5Utils.md5(pwd),phone,code);
    }

    /**
     * True only for a non-empty password that passes StringUtils.isRange with bounds 6 and 12.
     */
    public boolean checkData(String pwd) {
        return TextUtils.isEmpty(pwd) ?  false: StringUtils.isRange(pwd, 6, 12);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * The extra keys must match the ones read in initView.
     */
    public static void startActivity(Context c,String code,String phone) {
        Intent i=new Intent(c,RegisterTwoActivity.class);
        i.putExtra("data",code);
        i.putExtra("datatwo",phone);
        c.startActivity(i);
    }

    @Override
    protected void backSuccess(String data, int method) {
        switch (method) {
            case UrlConfig.HTTP_REGISTER:
                userbean= JsonUtils.fromJson(data,UserBean.class);
                // The dialog opens again because every path of loginHX dismisses it, whether
                // offline, on success or on error.
                showWaitDialog();
                loginHX();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                String pwd = mEditTextPwd.getText() + "";
                pwd2 = mEditTextPwd2.getText() + "";
                // The validity check comes before the equality check, so an invalid password gets
                // the invalid message even when both fields match.
                if (checkData(pwd)) {
                    if (pwd.equals(pwd2)) {
                        register(pwd);
                    }else {
                        ToastUtil.showToast(ctx, "两次密码不一致");
                    }
                }else {
                    ToastUtil.showToast(ctx, "密码不合法");
                }
                break;
        }
    }

    /**
     * 环信登录
     */
    public void loginHX() {
        // With no network, the account is already registered but no chat login is tried, and the
        // dialog from backSuccess is dismissed.
        if (!NetworkUtils.isNetworkAvailable(ctx)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            dismissWaitDialog();
            return;
        }
        DemoDBManager.getInstance().closeDB();
        DemoHelper.getInstance().setCurrentUserName(userbean.tm_nickname);
        Log.d(TAG, "EMClient.getInstance().login");
        // 调用sdk登陆方法登陆聊天服务器
        EMClient.getInstance().login(EMChatUtils.hxId(userbean.tm_id), EMChatUtils.hxId(userbean.tm_id), new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "login: onSuccess");
                dismissWaitDialog();
                // ** manually load all local conversations
                EMClient.getInstance().chatManager().loadAllConversations();
                boolean updatenick = EMClient.getInstance().updateCurrentUserNick(userbean.tm_nickname);
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                // The user is stored before the push alias is set and before the screens close.
                // The first registration screen is finished through its static instance only while
                // that instance is still set.
                UserInfoBean.getInstance().setAccess(userbean);
                JPushUtils.setBieMing();
                finish();
                ActivityStack.getInstance().finishActivity(LoginActivity.class);
                if (RegisterFirstActivity.instance != null) RegisterFirstActivity.instance.finish();
                SetNickNameActivity.startActivity(ctx);
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d(TAG, "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                Log.d(TAG, "login: onError: " + code);
                // The dialog and toast are posted through runOnUiThread because they must run on
                // the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        dismissWaitDialog();
                        Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message,Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }


}
