/*
 * Opens a payment screen with the "支付" title and a back action; so far it only sets up the title
 * bar.
 */
package com.obbero.travelcompanionyouke.mine;

import android.content.Context;
import android.content.Intent;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;

public class PayActivity extends BaseActivity {


    @Bind(R.id.view2)
    TitleView mView2;

    @Override
    protected void initView() {
        super.initView();

        mView2.updateTitle("支付", true, 1, R.mipmap.back_left, false, 0, "");
        // registerBack hooks up the back action for the title bar set up on the previous line.
        registerBack();

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected int getLayoutResId() {
        // The about-us layout is reused here, and it must contain view2 for the binder to succeed.
        return R.layout.activity_aboutus;
    }

    /**
     * Starts PayActivity from any context with no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PayActivity.class);
        context.startActivity(intent);
    }
}
