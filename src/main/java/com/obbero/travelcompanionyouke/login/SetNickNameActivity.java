/*
 * Handles the first step of a two-step profile setup. The user enters a nickname and it is sent
 * with HttpMethodUtil.tourist_upt; only after the server succeeds is it stored in UserInfoBean and
 * SetSexActivity opened.
 */
package com.obbero.travelcompanionyouke.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.util.ToastUtil;

public class SetNickNameActivity extends BaseActivity {

    /**
     * Holds the nickname sent by next, so backSuccess stores exactly the text that was submitted
     * even if the field changes meanwhile.
     */
    private String content;

    @Bind(R.id.view2)
    TitleView mView2;

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        mView2.updateTitle("昵称（1/2）", true, 1, R.mipmap.back_left, true, 0, "");
        registerBack();
    }

    @OnClick(R.id.btn_next)
    public void next(View v){
        content = et_content.getText().toString();
        // Only a zero-length entry is rejected; spaces alone pass.
        if(TextUtils.isEmpty(content))
            ToastUtil.showToast(this,"请输入昵称");
        else {
            showWaitDialog();
            // Passes 1 ahead of the nickname, where SetSexActivity calls the same method with 2
            // and its sex code.
            HttpMethodUtil.tourist_upt(ctx,this,1,content);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setnickname;
    }

    public static void startActivity(Context c) {
        Intent i = new Intent(c, SetNickNameActivity.class);
        c.startActivity(i);
    }

    @Override
    protected void backSuccess(String result, int method) {
        super.backSuccess(result, method);
        switch (method){
            case UrlConfig.HTTP_TOURIST_UPT:

                UserInfoBean.getInstance().setTm_nickname(content);
                SetSexActivity.startActivity(ctx);
                // Finishing here removes the nickname step from the back stack once the sex step
                // opens.
                finish();

                break;
        }
    }

    @Bind(R.id.et_content) EditText et_content;
}
