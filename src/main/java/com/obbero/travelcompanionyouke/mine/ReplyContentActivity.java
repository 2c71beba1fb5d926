/*
 * A single text-entry screen whose type, initial text and length limit come from the starting
 * intent, with the type choosing the title and hint. A counter below the field shows how many
 * characters remain, and the title's right button submits. Only type 0 sends a request,
 * suggestion_feedback, and backSuccess closes the screen when that request or HTTP_TOURIST_UPT
 * succeeds.
 */
package com.obbero.travelcompanionyouke.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.util.StringUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

/**
 * 文字内容输入页：0 意见反馈，6 个人简介
 */
public class ReplyContentActivity extends BaseActivity {


    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.tv_textnum)
    TextView tv_textnum;
    /**
     * content holds the starting text for the unchanged-text check, content2 the text at submit
     * time, and hinit the hint chosen by type.
     */
    private String content, content2, hinit;
    private int type;
    private String title;
    /**
     * Maximum number of characters; initView replaces it with the intent value, which itself
     * defaults to 50.
     */
    private int length = 50;


    @Override
    protected void rightDoWhat() {
        super.rightDoWhat();
        content2 = et_content.getText().toString();
        // Empty text is refused, and text equal to the starting content closes the screen without
        // a request. A null starting content never matches, so any text counts as changed.
        if (TextUtils.isEmpty(content2)) {
            ToastUtil.showToast(this, "请输入反馈内容");
        } else if (content2.equals(content)) {
            finish();
        } else {
            showWaitDialog();
            switch (type) {
                case 0:
                    HttpMethodUtil.suggestion_feedback(ctx, this, content2);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remaining count is the limit minus the current length: with a limit of 150
                // and 12 characters typed, the counter reads 138/150.
                int sum = et_content.getText().length();
                String strnum = (length - sum) + "/" + length;
                tv_textnum.setText(strnum);
            }
        });
    }

    @Override
    protected void initView() {
        // These extra keys must match the ones written in startActivity.
        type = getIntent().getIntExtra("data", 0);
        content = getIntent().getStringExtra("datatwo");
        length = getIntent().getIntExtra("datathree", 50);
        // The limit is applied to the field before the counter starts at full, for example
        // 150/150.
        StringUtils.setMaxLenght(et_content, length);
        tv_textnum.setText(length + "/" + length);
        // Types other than 0 and 6 leave title and hint null.
        switch (type) {
            case 0:
                title = "意见反馈";
                hinit = "请提出您的宝贵意见，我们将极力改进...";
                break;
            case 6:
                title = "个人简介";
                hinit = "请输入你的个人简介";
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
        return R.layout.layout_activity_reply;
    }

    /**
     * @param type   对应类型
     * @param content 内容
     * @param length 最大字数
     */
    public static void startActivity(Context c, int type, String content, int length) {
        Intent i = new Intent(c, ReplyContentActivity.class);
        i.putExtra("data", type);
        i.putExtra("datatwo", content);
        i.putExtra("datathree", length);

        c.startActivity(i);
    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            case UrlConfig.HTTP_SUGGESTION_FEEDBACK:
                ToastUtil.showToast(ctx, "反馈成功");
                finish();
                break;
            case UrlConfig.HTTP_TOURIST_UPT:
                // An HTTP_TOURIST_UPT success closes the screen without a toast.
                finish();
                break;
        }
    }
}
