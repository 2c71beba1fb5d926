/*
 * Edits the nickname held in the shared UserInfoBean. initData puts the current nickname into the
 * text field. On send, onClick stores the text in nickname and checkNickname validates it; valid
 * input goes to TouristApi.updateTourist. When requestType 10000018 reaches onDataLoaded, a toast
 * confirms and the screen closes.
 */
package com.obbero.travelcompanionyouke.mine.persion;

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
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.ToastUtil;

/**
 * Description：个人昵称
 */
public class InfoNameActivity extends BaseNoActivity implements View.OnClickListener {
    @Bind(R.id.cancel_iv)
    ImageView cancel_iv;
    @Bind(R.id.infoname_et)
    EditText infoname_et;
    @Bind(R.id.infoname_iv)
    ImageView infoname_iv;
    @Bind(R.id.infoname_send)
    TextView infoname_send;
    /**
     * Holds the text from the last send, so onDataLoaded saves the submitted value even if the
     * field changes afterwards.
     */
    private String nickname = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_name;
    }

    @Override
    protected void initData() {
        super.initData();
        // Starting from the current name is what lets checkNickname report an unsubmitted change.
        infoname_et.setText(UserInfoBean.getInstance().getTm_nickname());
    }

    @Override
    protected void initListener() {
        super.initListener();
        cancel_iv.setOnClickListener(this);
        infoname_iv.setOnClickListener(this);
        infoname_send.setOnClickListener(this);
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
            case R.id.infoname_iv:
                infoname_et.setText("");
                break;
            case R.id.infoname_send:
                nickname = infoname_et.getText().toString();
                if (!TextUtils.isEmpty(checkNickname(nickname))) {
                    ToastUtil.showToast(appContext, checkNickname(nickname));
                } else {
                    // The nickname travels as a one-element array next to the "1" argument.
                    TouristApi.updateTourist(appContext, this, "1", new String[]{nickname});
                }
                break;
        }
    }

    /**
     * Returns "" when the name may be sent, otherwise a message. The empty and length checks
     * exclude each other, but the unchanged check runs after both and overwrites either. Example:
     * with stored name "Tom", input "Tom" gives 您的昵称没有修改. A 9-char input gives 您的昵称最多8个字. A
     * different name of 1 to 8 chars gives "".
     */
    private String checkNickname(String nickName) {

        String error = "";

        if (TextUtils.isEmpty(nickName)) {
            error = "请输入您的昵称";
        } else if (nickName.length() > 8) {
            error = "您的昵称最多8个字";
        }

        if (UserInfoBean.getInstance().getTm_nickname().equals(nickName)) {
            error = "您的昵称没有修改";
        }

        return error;
    }

    @Override
    protected void onDataLoaded(String result, int requestType) {
        super.onDataLoaded(result, requestType);
        switch (requestType) {
            case 10000018:
                ToastUtil.showToast(appContext, "修改昵称成功");
                // The shared UserInfoBean takes the new name only when this requestType arrives.
                UserInfoBean.getInstance().setTm_nickname(nickname);
                finish();
                break;
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, InfoNameActivity.class);
        context.startActivity(starter);
    }
}
