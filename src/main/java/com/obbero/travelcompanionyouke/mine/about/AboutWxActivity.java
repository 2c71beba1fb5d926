/*
 * Shows a small screen with a close image and a text row. initListener routes clicks on both views
 * to onClick. There, the close image finishes the activity and the text row runs the
 * AppUtils.isWxInstalled check. The remaining lifecycle overrides only call their base versions.
 */
package com.obbero.travelcompanionyouke.mine.about;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.util.AppUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

/**
 * Description：关于-微信
 */
public class AboutWxActivity extends BaseNoActivity implements View.OnClickListener {

    @Bind(R.id.cancel_iv)
    ImageView cancel_iv;
    @Bind(R.id.mine_wx)
    TextView mine_wx;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_wx;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        cancel_iv.setOnClickListener(this);
        mine_wx.setOnClickListener(this);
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
            case R.id.mine_wx:
                // Only a false result from the check has an effect here, a toast. A true result
                // leaves this branch without doing anything.
                if (!AppUtils.isWxInstalled(appContext)) {
                    ToastUtil.showToast(appContext, "检查到您手机没有安装微信");
                }
                break;
        }
    }

    /**
     * Opens this screen from any Context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AboutWxActivity.class);
        context.startActivity(starter);
    }
}
