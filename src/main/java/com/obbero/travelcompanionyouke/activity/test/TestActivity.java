/*
 * Test menu made of text entries, each of which opens another screen. initListener registers this
 * activity as the click listener on eleven of the bound views. onClick chooses the target screen
 * from the clicked view's id. Where the target's start method takes arguments, it passes fixed
 * sample values.
 */
package com.obbero.travelcompanionyouke.activity.test;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.guide.GmActivity;
import com.obbero.travelcompanionyouke.activity.image.ImageActivity;
import com.obbero.travelcompanionyouke.activity.share.ShareViewActivity;
import com.obbero.travelcompanionyouke.activity.trip.TripUserActivity;
import com.obbero.travelcompanionyouke.activity.video.VideoActivity;
import com.obbero.travelcompanionyouke.activity.video.VideoDetailActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.calendar.MyTimesSquareActivity;
import com.obbero.travelcompanionyouke.scenic.ScenicActivity;
import com.obbero.travelcompanionyouke.wxapi.WXEntryActivity;

public class TestActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.wx_rl)
    TextView wx_rl;

    @Bind(R.id.pay)
    TextView pay;

    @Bind(R.id.wx_login)
    TextView wx_login;

    @Bind(R.id.wx_fx)
    TextView wx_fx;

    @Bind(R.id.video)
    TextView video;

    @Bind(R.id.imageLoader)
    TextView imageLoader;

    @Bind(R.id.viewpager)
    TextView viewpager;

    @Bind(R.id.scenic)
    TextView scenic;

    @Bind(R.id.guide)
    TextView guide;

    @Bind(R.id.hotel)
    TextView hotel;

    @Bind(R.id.city)
    TextView city;

    @Bind(R.id.textvi)
    TextView textvi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initListener() {
        super.initListener();
        // All views below share one listener, and onClick tells them apart by id.
        wx_rl.setOnClickListener(this);
        pay.setOnClickListener(this);
        wx_login.setOnClickListener(this);
        wx_fx.setOnClickListener(this);
        video.setOnClickListener(this);
        imageLoader.setOnClickListener(this);
        viewpager.setOnClickListener(this);
        scenic.setOnClickListener(this);
        guide.setOnClickListener(this);
        hotel.setOnClickListener(this);
        city.setOnClickListener(this);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
    }



    @Override
    public void onClick(View v) {
        // Most targets are started through their own static helpers with the application context.
        // Only the WeChat entry builds an explicit Intent from this activity.
        switch (v.getId()) {
            case R.id.wx_rl:

                MyTimesSquareActivity.launch(appContext);
                break;
            case R.id.pay:
                // Fixed sample arguments; what they select is up to TripUserActivity.start.
                TripUserActivity.start(appContext, "1", "");

                break;
            case R.id.wx_login:
                startActivity(new Intent(this, WXEntryActivity.class));

                break;
            case R.id.wx_fx:
                ShareViewActivity.launch(appContext);
                break;
            case R.id.video:
                VideoActivity.start(appContext);
                break;
            case R.id.imageLoader:
                ImageActivity.start(appContext);
                break;
            case R.id.viewpager:
                // Opens the auto-scrolling video and image pager defined in this package.
                TestViewPagerActivity.launch(appContext);
                break;
            case R.id.scenic:
                ScenicActivity.start(appContext, "1", "272");
                break;
            case R.id.guide:
                GmActivity.start(appContext, "1", "2");
                break;
            case R.id.city:
                VideoDetailActivity.start(appContext, "", "");
                break;
            // hotel has a listener but no case, so its clicks land here and do nothing, as do any
            // other unmatched ids.
            default:
                break;
        }
    }
}
