/*
 * Edits one text field of the tourist's profile, chosen by an int type in the intent, with the
 * current value filled in. initView sets the title and hint from the type, and rightDoWhat checks
 * the new text and sends it through HttpMethodUtil.tourist_upt. backSuccess then updates the
 * cached nickname for type 0 and closes the screen.
 */
package com.obbero.travelcompanionyouke.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.util.ToastUtil;

public class EditContentActivity extends BaseActivity {


    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.et_content)
    EditText et_content;

    private String title;
    private String hinit;
    private int type;
    private String content;
    private String nickname;


    /**
     * Empty text only shows a prompt, and unchanged text closes the screen without a request; any
     * other text is sent to the server.
     */
    @Override
    protected void rightDoWhat() {
        super.rightDoWhat();
        nickname = et_content.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showToast(this, "请输入反馈内容");
        } else if (nickname.equals(content)) {
            finish();
        } else {
            showWaitDialog();
            HttpMethodUtil.tourist_upt(ctx, this, 1, nickname);
        }

    }


    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("data", 0);
        content = getIntent().getStringExtra("datatwo");

        // Only types 0 and 4 are handled; any other type leaves title and hint null.
        switch (type) {
            case 0:
                title = "昵称";
                hinit = "请输入昵称.";
                break;
            case 4:
                title = "邮箱";
                hinit = "请输入邮箱.";
                break;
        }
        et_content.setHint(hinit);
        et_content.setText(content);

        mView2.updateTitle(title, true, 1, R.mipmap.back_left, true, 0, "提交");
        registerBack();
        rightDo();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_activity_editcontent;
    }


    public static void startActivity(Context c, int type, String content) {
        Intent i = new Intent(c, EditContentActivity.class);
        i.putExtra("data", type);
        i.putExtra("datatwo", content);
        c.startActivity(i);
    }


    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            case UrlConfig.HTTP_TOURIST_UPT:

                // Only type 0 writes the new value to UserInfoBean as the nickname; type 4 just
                // closes the screen.
                switch (type) {
                    case 0:
                        UserInfoBean.getInstance().setTm_nickname(nickname);
                        break;
                }

                finish();

                break;
        }

    }
}
