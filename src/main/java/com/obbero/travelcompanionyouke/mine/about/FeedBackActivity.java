/*
 * Collects a contact string and a feedback text, validates them, and sends them through
 * TouristApi.submitSuggestion. onClick reads both fields, and checkInput returns either an empty
 * string or an error message. A message is shown as a toast instead of sending. The reply reaches
 * onDataLoaded.
 */
package com.obbero.travelcompanionyouke.mine.about;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.ToastUtil;

/**
 * Description：意见反馈
 */
public class FeedBackActivity extends BaseNoActivity implements View.OnClickListener {
    @Bind(R.id.cancel_iv)
    ImageView cancel_iv;
    @Bind(R.id.feed_et)
    EditText feed_et;
    @Bind(R.id.feed_iv)
    ImageView feed_iv;
    @Bind(R.id.feed_content)
    EditText feed_content;
    @Bind(R.id.feed_send)
    TextView feed_send;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        cancel_iv.setOnClickListener(this);
        feed_iv.setOnClickListener(this);
        feed_send.setOnClickListener(this);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_iv:
                finish();
                break;
            case R.id.feed_iv:
                // Clears only the contact field; the feedback text stays.
                feed_et.setText("");
                break;
            case R.id.feed_send:
                String contact = feed_et.getText().toString();
                String content = feed_content.getText().toString();
                // checkInput has no side effects, so the test and the toast get the same message.
                if (!TextUtils.isEmpty(checkInput(contact, content))) {
                    ToastUtil.showToast(appContext, checkInput(contact, content));
                } else {
                    // The argument order is content, then contact.
                    TouristApi.submitSuggestion(appContext, this, content, contact);
                }
                break;
        }
    }


    /**
     * Returns "" when both inputs pass, otherwise one message. The checks run in order and each
     * match overwrites the previous one, so the later rule wins. Example: contact "" with content
     * "abc" first sets the contact message, then the length 3 < 8 replaces it with the 8-150
     * message. Empty content always ends with 请输入您的反馈内容. Lengths of 8 to 150 chars pass.
     */
    private String checkInput(String contact, String content) {

        String result = "";

        if (TextUtils.isEmpty(contact)) {
            result = "请输入您的联系方式";
        }
        if (content.length() < 8) {
            result = "请输入8-150字反馈内容";
        }
        if (content.length() > 150) {
            result = "请输入8-150字";
        }
        if (TextUtils.isEmpty(content)) {
            result = "请输入您的反馈内容";
        }
        return result;
    }


    @Override
    protected void onDataLoaded(String result, int requestType) {
        super.onDataLoaded(result, requestType);
        switch (requestType) {
            // Only this requestType is acted on here: a toast, then the screen closes.
            case 10000181:
                ToastUtil.showToast(appContext, "意见反馈成功");
                finish();
                break;
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, FeedBackActivity.class);
        context.startActivity(starter);
    }

}
