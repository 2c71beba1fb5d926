/*
 * Shows the signed-in user's profile page and sends taps on its entries to the other personal
 * screens. Profile values are read from the UserInfoBean singleton in onResume rather than once at
 * setup, so changes made on other screens show when the user comes back. A single onClick serves
 * every tappable entry and picks the target activity by view id. The title's right-hand action is
 * handled separately through rightDoWhat, which opens settings.
 */
package com.obbero.travelcompanionyouke.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.AppContext;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.Base2Fragment;
import com.obbero.travelcompanionyouke.message.LocationSourceActivity;
import com.obbero.travelcompanionyouke.mine.requiredorder.MyDemandActivity;
import com.obbero.travelcompanionyouke.mine.serviceorder.MyServiceActivity;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.util.ImageLoaderUtil;
import com.obbero.travelcompanionyouke.mine.persion.PersonInfoActivity;

public class MineFragment extends Base2Fragment implements View.OnClickListener {


    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.iv_headerpic)
    ImageView mIvHeaderpic;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.tv_collet)
    TextView mTvCollet;
    @Bind(R.id.rl_mine)
    RelativeLayout mRlMine;
    @Bind(R.id.tv_service)
    TextView mTvService;
    @Bind(R.id.tv_demand)
    TextView mTvDemand;
    @Bind(R.id.tv_wzgx)
    TextView tv_wzgx;
    @Bind(R.id.iv_sex)
    ImageView iv_sex;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay
     * even though it is empty.
     */
    public MineFragment() {
    }

    @Override
    public int getContentViewLayout() {
        // The layout named here must hold every id the binder above requires, or binding throws.
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();

        mView2.updateTitle("我的", false, 1, R.mipmap.back_left, true, 0, R.string.settings);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to this fragment, so the name, sex, city and picture are
        // refreshed each time, not only on first display.
        mTvName.setText(UserInfoBean.getInstance().getTm_nickname());
        // Sex is shown by selected state: "1" (male) selects both views, "2" or none leaves them unselected.
        iv_sex.setSelected("1".equals(UserInfoBean.getInstance().getTm_sex()));
        mTvName.setSelected("1".equals(UserInfoBean.getInstance().getTm_sex()));
        mTvCity.setText(UserInfoBean.getInstance().getCityName());
        // The header picture is loaded from the stored URL into the round header view through
        // ImageLoaderUtil.
        ImageLoaderUtil.displayHeaderImage(ctx, UserInfoBean.getInstance().getTm_pic_head_url(), mIvHeaderpic);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The right title action ends up in the rightDoWhat override below, which opens
        // SettingActivity.
        rightDo();
        // All these views share this fragment as their listener, so a new tappable view needs both
        // a registration here and a matching case in onClick.
        mRlMine.setOnClickListener(this);
        mTvCollet.setOnClickListener(this);
        mTvDemand.setOnClickListener(this);
        mTvService.setOnClickListener(this);
        tv_wzgx.setOnClickListener(this);
    }

    @Override
    protected void rightDoWhat() {
        super.rightDoWhat();
        SettingActivity.startActivity(ctx);
    }

    @Override
    public void onClick(View v) {
        // An id with no case falls through the switch and nothing happens.
        switch (v.getId()) {
            case R.id.rl_mine:
                PersonInfoActivity.start(ctx);
                break;
            case R.id.tv_collet:
                MyCollectListActivity.startActivity(ctx);
                break;
            case R.id.tv_demand:
                MyDemandActivity.startActivity(ctx);
                break;
            case R.id.tv_service:
                MyServiceActivity.startActivity(ctx);
                break;
            case R.id.tv_wzgx:
                // Besides the context, the location screen gets only the fixed id held in
                // AppContext.SharePositionHXid.
                LocationSourceActivity.startActivity(ctx, AppContext.SharePositionHXid);
                break;
        }
    }
}
