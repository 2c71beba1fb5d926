/*
 * A second version of the profile page, using fragment_mine2 instead of a title bar. Settings is
 * its own image view handled in onClick, rather than a title action through rightDoWhat as in
 * MineFragment. Profile values come from the UserInfoBean singleton in onResume, so they update
 * each time the fragment is shown again. Taps on the header picture and on the three list entries
 * open the matching activities.
 */
package com.obbero.travelcompanionyouke.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.Base2Fragment;
import com.obbero.travelcompanionyouke.mine.requiredorder.MyDemandActivity;
import com.obbero.travelcompanionyouke.mine.serviceorder.MyServiceActivity;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.util.ImageLoaderUtil;
import com.obbero.travelcompanionyouke.mine.persion.PersonInfoActivity;

public class MineFragment2 extends Base2Fragment implements View.OnClickListener {



    @Bind(R.id.iv_headerpic1)
    ImageView mIvHeaderpic1;
    @Bind(R.id.tv_name1)
    TextView mTvName1;
    @Bind(R.id.tv_settings)
    ImageView mTvSettings;
    @Bind(R.id.tv_collet)
    TextView mTvCollet;
    @Bind(R.id.tv_service)
    TextView mTvService;
    @Bind(R.id.tv_demand)
    TextView mTvDemand;
    @Bind(R.id.tv_wzgx)
    TextView tv_wzgx;


    /**
     * A public no-argument constructor is required so the system can recreate the fragment.
     */
    public MineFragment2() {
    }

    @Override
    public int getContentViewLayout() {
        // This layout must contain every id that MineFragment2$$ViewBinder looks up.
        return R.layout.fragment_mine2;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The nickname and header picture are re-read on each resume, so edits made on another
        // screen appear on return.
        mTvName1.setText(UserInfoBean.getInstance().getTm_nickname());
        // "1" (male) selects the name view; "2" or none leaves it unselected.
        mTvName1.setSelected("1".equals(UserInfoBean.getInstance().getTm_sex()));
        ImageLoaderUtil.displayHeaderImage(ctx, UserInfoBean.getInstance().getTm_pic_head_url(), mIvHeaderpic1);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Here the header picture, not a surrounding layout, opens PersonInfoActivity, and
        // settings is registered as a plain view click.
        mIvHeaderpic1.setOnClickListener(this);
        mTvCollet.setOnClickListener(this);
        mTvDemand.setOnClickListener(this);
        mTvService.setOnClickListener(this);
        mTvSettings.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The switch matches view ids, so each registered view needs its own case here. Any other
        // id does nothing.
        switch (v.getId()) {
            case R.id.tv_collet:
                MyCollectListActivity.startActivity(ctx);
                break;
            case R.id.tv_demand:
                MyDemandActivity.startActivity(ctx);
                break;
            case R.id.tv_service:
                MyServiceActivity.startActivity(ctx);
                break;
            case R.id.iv_headerpic1:
                PersonInfoActivity.start(ctx);
                break;
            case R.id.tv_settings:
                SettingActivity.startActivity(ctx);
                break;

        }
    }
}
