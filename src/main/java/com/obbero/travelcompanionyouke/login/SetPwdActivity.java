/*
 * Completes password recovery. The user types a new password twice, and it is checked, MD5-hashed
 * and sent with the phone number and code received as extras. On success the recovery screen, if
 * still open, and this one are closed and the login screen is shown.
 */
package com.obbero.travelcompanionyouke.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.util.Md5Utils;
import com.obbero.util.StringUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

public class SetPwdActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.edit_text_pwd)
    EditText mEditTextPwd;
    @Bind(R.id.edit_text_pwd2)
    EditText mEditTextPwd2;
    @Bind(R.id.btn_sure)
    Button btn_sure;

    private String code;

    private String phone;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setpwd;
    }
    @Override
    protected void initView() {
        super.initView();

        mView2.updateTitle("重设密码", true, 1, R.mipmap.back_left, false, 0, R.string.empty);
        // These keys match the extras written by startActivity below: "data" carries the code and
        // "datatwo" the phone.
        code = getIntent().getStringExtra("data");
        phone = getIntent().getStringExtra("datatwo");
    }

    @Override
    protected void initListener() {
        super.initListener();
        registerBack();
        btn_sure.setOnClickListener(this);
    }

    /**
     * 确认新密码
     */
    public void save_password(String password){
        showWaitDialog();
        // Only the Md5Utils.md5 digest is sent, not the typed text.
        HttpMethodUtil.save_password(ctx, this, Md5Utils.md5(password), phone, code);
    }

    /**
     * Returns false for an empty string; otherwise it returns the result of StringUtils.isRange
     * with bounds 6 and 12.
     */
    public boolean checkData(String pwd){
        if (TextUtils.isEmpty(pwd)) {
            return false;
        }else{
            return StringUtils.isRange(pwd, 6, 12);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    public static void startActivity(Context c,String code,String phone){
        Intent i = new Intent(c,SetPwdActivity.class);
        i.putExtra("data", code);
        i.putExtra("datatwo", phone);
        c.startActivity(i);
    }

    @Override
    protected void backSuccess(String result, int method) {
        super.backSuccess(result, method);
        switch (method) {
            case UrlConfig.HTTP_SAVE_PASSWORD:
                // The static instance may be null, so it is checked before finishing that screen.
                if(FindPwdActivity.instance != null){
                    FindPwdActivity.instance.finish();
                }
                LoginActivity.startActivity(ctx);
                finish();

                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_sure:
                //1   输入判重

                String pwd1 = mEditTextPwd.getText()+"";
                String pwd2 = mEditTextPwd2.getText()+"";

                //验证，密码位数
                if(checkData(pwd1)){
                    if(pwd1.equals(pwd2)){
                        save_password(pwd1);
                    }else{
                        ToastUtil.showToast(ctx, "两次密码不一致");
                    }
                }
                else
                {
                    ToastUtil.showToast(ctx, "密码不合法");
                }
                break;
        }
    }
}
