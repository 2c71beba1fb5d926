/*
 * Shows one guide's profile: head pictures, name, rating line, daily price, signature, a
 * horizontal strip of life photos, and three tabbed fragments that each receive the guide id.
 * initData reads the id and builds the tabs and the photo adapter. refresh requests the detail,
 * and backSuccess fills gb, the photo list and the text views from the response. The collect icon
 * adds or removes the guide, using tc_id for removal, and reports the new state through the
 * activity result. getCity and getLang need gb, which stays null until the detail arrives; toChat
 * returns early in that case.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.viewpager.ViewPagerActivity;
import com.obbero.travelcompanionyouke.adapter.MyFragmentPagerAdapter;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.GuideBean;
import com.obbero.travelcompanionyouke.model.JsonOneBean;
import com.obbero.travelcompanionyouke.model.PicBean;
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.util.DividerItemDecorationUtil;
import com.obbero.util.EMChatUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.ImageLoaderUtil;
import com.obbero.travelcompanionyouke.util.ColorUtils;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.util.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GuideDetail2Activity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    private MyFragmentPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fts;

    private String guide_id;
    /**
     * Collection record id used to delete the collection; set when the detail reports the guide as
     * collected, or when an add succeeds.
     */
    private String tc_id;
    /**
     * Tab labels, in the same order as the three fragments added in initData.
     */
    private String[] titles = {"服务", "日历", "评价"};
    GuideBean gb;
    @Bind(R.id.iv_headerpic)
    ImageView mIvHeaderpic;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_jibieyearfen)
    TextView tv_jibieyearfen;
    @Bind(R.id.tv_dayprice)
    TextView tv_dayprice;
    @Bind(R.id.tv_tro)
    TextView mTvTro;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<PicBean> pbs;
    private CommonAdapter<PicBean> cbs;
    @Bind(R.id.iv_bg)
    ImageView iv_bg;
    @Bind(R.id.iv_title_right2)
    ImageView iv_title_right2;

    @Override
    protected void initView() {
        super.initView();
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle("导游详情");

        // A horizontal layout keeps the photos in one sideways-scrolling row; the divider uses the
        // allbg color with distanse3 spacing.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(DividerItemDecorationUtil.getColor(ctx,
                ColorUtils.getColor(ctx, R.color.allbg), R.dimen.distanse3));

    }

    @Override
    protected void initData() {
        // The guide id is read first because each of the three fragments is created with it.
        guide_id = getIntent().getStringExtra("data");

        super.initData();
        fts = new ArrayList<>();
        fts.add(ServiceListFragment.newInstance(guide_id));
        fts.add(CanlendarFragment.newInstance(guide_id));
        fts.add(CommentFragment.newInstance(guide_id));
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fts, titles);
        mViewPager.setAdapter(pagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        pbs=new ArrayList<>();
        cbs=new CommonAdapter<PicBean>(ctx,R.layout.item_pic,pbs) {
            @Override
            protected void convert(ViewHolder holder, final PicBean o, final int position) {
                ViewGroup.LayoutParams layoutParams = holder.getView(R.id.iv_pic).getLayoutParams();
                // Each thumbnail is square: its width comes from calculateItemWidth minus 5dp, and
                // its height is copied from the width.
                layoutParams.width = DisplayUtil.calculateItemWidth(ctx,10,2,10)-DisplayUtil.dpToPx(ctx,5);
                layoutParams.height=layoutParams.width;

                ImageLoaderUtil.displayImage(StringUtils.getYuanPicUrl(o.af_file_url),
                        (ImageView) holder.getView(R.id.iv_pic));
                // Tapping a thumbnail opens ViewPagerActivity with the URLs of every photo in pbs,
                // starting at the tapped position.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewPagerActivity.start(ctx,
                                StringUtils.getPicUrls(pbs),
                                position);
                    }
                });
            }
        };
        recyclerView.setAdapter(cbs);

    }

    @Override
    protected void initListener() {
        super.initListener();
        registerBack();
        iv_title_right2.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guidedetail2;
    }

    /**
     * The screen is started for a result with request code 200, so c must be an Activity; the
     * caller gets is_collect and gm_id back once the collect toggle has been used.
     */
    public static void startActivity(Context c, String id) {
        Intent i = new Intent(c, GuideDetail2Activity.class);
        i.putExtra("data", id);
        ((Activity) c).startActivityForResult(i, 200);
    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            case UrlConfig.HTTP_GUIDE_DETAIL:
                Log.d("GuideDetail2", data.toString());
                gb = JsonUtils.fromJson(data, GuideBean.class);
                pbs.addAll(gb.life_photos);
                cbs.notifyDataSetChanged();
                // When there are photos, the large head picture fills iv_bg; when there are none,
                // the strip's height is set to one thumbnail size.
                if(pbs.size()>0){
                    ImageLoaderUtil.displayHeaderImage(gb.gm_big_head_pic_url,iv_bg);
                }else{
                    recyclerView.getLayoutParams().height=
                            DisplayUtil.calculateItemWidth(ctx,10,2,10)-DisplayUtil.dpToPx(ctx,5);
                }
                ImageLoaderUtil.displayHeaderImage(ctx, gb.gm_head_pic_url, mIvHeaderpic);
                mTvName.setText(gb.gm_name);
                tv_jibieyearfen.setText(String.format(ResourceUtils.getString(this,R.string.guide_name1),
                        "级别",gb.gm_guide_service_year,gb.gm_guide_appraise));
                tv_dayprice.setText("￥" + gb.gm_service_default_price + "元/天");
                // getEmptyData turns missing values into a placeholder; when the signature maps to
                // it, a default line is shown instead.
                if (StringUtils.getEmptyData(gb.gm_signature).equals("暂无数据")) {
                    mTvTro.setText("跟着我，看看不一样的世界");
                } else {
                    mTvTro.setText(gb.gm_signature);
                }
                mTvContent.setText(StringUtils.getEmptyData(gb.gm_common));
                // tc_id is kept only for a collected guide ("1"), so a later tap can delete that
                // record; "2" leaves it unchanged.
                if ("1".equals(gb.is_collect)) {
                    tc_id = gb.tc_id;
                } else if ("2".equals(gb.is_collect)) {

                }
                // The icon's selected state mirrors is_collect, and onClick reads it to choose
                // between delete and add.
                iv_title_right2.setSelected(gb.is_collect.equals("1"));
                break;
            case UrlConfig.HTTP_COLLECT_ADD:
                JsonOneBean job = JsonUtils.fromJson(data, JsonOneBean.class);
                Log.i("wangbo", job.toString());
                // The new record id replaces tc_id, so the next tap on the now-selected icon
                // deletes this record.
                tc_id = job.tc_id;
                break;
        }
    }

    @Override
    protected void refresh() {
        super.refresh();
        // The result arrives in backSuccess under HTTP_GUIDE_DETAIL.
        showWaitDialog();
        HttpMethodUtil.guide_detail(ctx, this, guide_id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_right2:
                // Taps are ignored until the detail has loaded, because the collect state and
                // tc_id come from it.
                if (gb == null) {
                    break;
                }
                Log.i("wangbo", gb.toString());
                showWaitDialog();
                if (iv_title_right2.isSelected()) {
                    HttpMethodUtil.collect_del(ctx, this, tc_id);
                } else {
                    HttpMethodUtil.collect_add(ctx, this, guide_id);
                }
                //取反处理
                iv_title_right2.setSelected(!iv_title_right2.isSelected());
                // The icon is flipped as soon as the request is sent, without waiting for the
                // response. The result then reports the flipped state ("1" collected, "2" not)
                // with the guide id as gm_id, so the caller receives the state after the last tap.
                Intent intent = new Intent();
                String is_collect = iv_title_right2.isSelected() ? "1" : "2";
                intent.putExtra("is_collect", is_collect);
                intent.putExtra("gm_id", guide_id);
                setResult(RESULT_OK, intent);
                break;
            case R.id.iv_title_right:
                toChat();
                break;
        }
    }

    public String getCity() {
        // Reads gb without a null check, so callers must wait for the detail response.
        return gb.gm_city_name;
    }

    public String getLang() {
        return gb.gm_language_names;
    }

    public void toChat() {
        if (gb == null) return;
        // The chat target id is the fixed prefix followed by guide_id; the name and head picture
        // shown come from gb.
        EMChatUtils.toChat(ctx, "hxyoubgm" + guide_id, gb.gm_name, gb.gm_head_pic_url);
    }

}
