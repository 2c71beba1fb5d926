/*
 * Handles the second step of profile setup. The user toggles between two options, and next sends
 * the choice as 1 or 2 through HttpMethodUtil.tourist_upt. After the server succeeds, the value is
 * saved in UserInfoBean and MainActivity opens.
 */
package com.obbero.travelcompanionyouke.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.UserInfoBean;

public class SetSexActivity extends BaseActivity {

    /**
     * True selects the boy option; initView marks it selected at start, and setSex keeps both
     * views in step with it.
     */
    private boolean isBoy = true;

    @Bind(R.id.view2) TitleView mView2;
    @Bind(R.id.tv_sex_boy)
    TextView mTvSexBoy;
    @Bind(R.id.tv_sex_girl)
    TextView mTvSexGirl;

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        mView2.updateTitle("性别（2/2）", true, 1, R.mipmap.back_left, true, 0, "");
        registerBack();
        mTvSexBoy.setSelected(isBoy);
    }

    @OnClick(R.id.btn_next)
    public void next(View v){
        showWaitDialog();
        // Stored in the field so that backSuccess saves the same code that was sent: 1 when isBoy,
        // else 2.
        sex = isBoy ? 1 : 2;

        HttpMethodUtil.tourist_upt(ctx,this,2,sex+"");
    }
    @OnClick(R.id.tv_sex_boy)
    public void boy(View v){
        // Tapping the option already chosen does nothing, because setSex flips the state rather
        // than setting it.
        if (!isBoy) setSex();
    }

    @OnClick(R.id.tv_sex_girl)
    public void girl(View v){
        if (isBoy) setSex();
    }

    public void setSex(){
        // Flips the flag and marks exactly one of the two views as selected.
        isBoy = !isBoy;
        mTvSexBoy.setSelected(isBoy);
        mTvSexGirl.setSelected(!isBoy);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setsex;
    }

    public static void startActivity(Context c) {
        Intent i = new Intent(c, SetSexActivity.class);
        c.startActivity(i);
    }

    private int sex;

    @Override
    protected void backSuccess(String result, int method) {
        super.backSuccess(result, method);
        switch (method){
            case UrlConfig.HTTP_TOURIST_UPT:
                UserInfoBean.getInstance().setTm_sex(sex+"");
                finish();
                MainActivity.start(ctx);
                break;
        }
    }
}
