/*
 * Shows one guide's details: header, photo strip and three content tabs. The guide id comes from
 * the "data" extra set by startActivity, and every fragment and request uses it. refresh asks for
 * the guide detail, and backSuccess fills the header, the photo list, the background and the
 * collect state from the reply. The tabs swap fragments held in one array. The first fragment is
 * made in initData, and the other two are made on their first click. The collect icon sends an add
 * or delete request, and the reply flips isCollected. initView must run before initListener,
 * because it builds mTabs.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.customview.HorizontalListView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.viewpager.ViewPagerActivity;
import com.obbero.travelcompanionyouke.adapter.PicAdpter;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.GuideBean;
import com.obbero.travelcompanionyouke.model.JsonOneBean;
import com.obbero.travelcompanionyouke.model.PicBean;
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.ImageLoaderUtil;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.util.StringUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 导游详情
 */

public class GuideDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_one)
    TextView mTvOne;
    @Bind(R.id.tv_two)
    TextView mTvTwo;
    @Bind(R.id.tv_three)
    TextView mTvThree;
    private Fragment f1, f2, f3;
    private Fragment[] fragments;
    /**
     * Tab chosen by the latest click; currentTabIndex is the one on screen, and both start at 0 to
     * match the fragment shown first.
     */
    private int index;
    private TextView[] mTabs;
    private int currentTabIndex;
    @Bind(R.id.iv_bg)
    ImageView iv_bg;
    @Bind(R.id.iv_title_right)
    ImageView iv_title_right;
    @Bind(R.id.iv_title_right2)
    ImageView iv_title_right2;
    @Bind(R.id.iv_headerpic)
    ImageView mIvHeaderpic;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_tro)
    TextView mTvTro;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.hlv_content)
    HorizontalListView mHlvContent;

    private PicAdpter adapter;
    private List<PicBean> pbs;
    private String guidid;
    @Bind(R.id.sv_one)
    ScrollView sv_one;
    /**
     * Collect state shown by iv_title_right2; tc_id is the record id that a delete request needs.
     */
    private boolean isCollected;
    private String tc_id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guidedetail;
    }

    @Override
    protected void initView() {
        super.initView();
        // Sets the photo strip's height to the item width DisplayUtil computes from these
        // arguments, minus 5 dp.
        mHlvContent.getLayoutParams().height = DisplayUtil.calculateItemWidth(ctx, 10, 2, 10) - DisplayUtil.dpToPx(ctx, 5);

        // Slot order matches the fragments array, so index 0 means tv_one and its service list
        // fragment.
        mTabs = new TextView[3];
        mTabs[0] = mTvOne;
        mTabs[1] = mTvTwo;
        mTabs[2] = mTvThree;
        mTabs[0].setSelected(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        registerBack();
        mHlvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, final long id) {
                // Opens the pager on the URLs of all loaded photos, starting at the tapped
                // position.
                ViewPagerActivity.start(ctx, StringUtils.getPicUrls(pbs), position);
            }
        });

        mTabs[0].setOnClickListener(this);
        mTabs[1].setOnClickListener(this);
        mTabs[2].setOnClickListener(this);
        iv_title_right.setOnClickListener(this);
        iv_title_right2.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Read before super.initData, so any code reached from there already sees the id.
        guidid = getIntent().getStringExtra("data");
        super.initData();
        // After recreation the manager may already hold a ServiceListFragment in this container;
        // reusing it avoids a second one.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.contentt);
        f1 = restored instanceof ServiceListFragment ? restored : ServiceListFragment.newInstance(guidid);

        // Slots 1 and 2 start null, because f2 and f3 are never set; onClick fills them before it
        // switches tabs.
        fragments = new Fragment[]{f1, f2, f3};
        // 添加显示第一个fragment，已恢复的则直接复用
        if (f1 != restored) {
            getSupportFragmentManager().beginTransaction().replace(R.id.contentt, f1).show(f1).commit();
        }

        // The adapter keeps this list, so the later addAll followed by notifyDataSetChanged
        // updates the strip.
        pbs = new ArrayList<>();
        adapter = new PicAdpter(this, pbs);
        mHlvContent.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        sv_one.smoothScrollTo(0, 0);
    }

    public static void startActivity(Context c, String guide_id) {
        Intent i = new Intent(c, GuideDetailActivity.class);
        i.putExtra("data", guide_id);
        c.startActivity(i);
    }

    /**
     * Needs fragments[whitch] to be non-null. Example: from tab 0, a click on tv_two hides f1,
     * adds the calendar fragment the first time only, then shows it and marks tab 1. A click on
     * the tab already shown skips the transaction and just marks the tab again.
     */
    private void setSelectTab(int whitch) {
        index = whitch;
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.contentt, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_one:
                index = 0;
                setSelectTab(index);
                break;
            case R.id.tv_two:
                index = 1;
                // Created only on first use, so the later hide and show reuse the same instance.
                if (fragments[index] == null) {
                    fragments[index] = CanlendarFragment.newInstance(guidid);
                }
                setSelectTab(index);
                break;
            case R.id.tv_three:
                index = 2;
                if (fragments[index] == null) {
                    fragments[index] = CommentFragment.newInstance(guidid);
                }
                setSelectTab(index);
                break;
            case R.id.iv_title_right:
                ToastUtil.showToast(ctx, "消息");
                break;
            case R.id.iv_title_right2:
                showWaitDialog();
                // The request only starts the change; isCollected flips in backSuccess when the
                // reply arrives. Delete needs tc_id, while add uses the guide id.
                if (isCollected) {
                    HttpMethodUtil.collect_del(ctx, this, tc_id);
                } else {
                    HttpMethodUtil.collect_add(ctx, this, guidid);
                }

                break;
        }
    }

    /**
     * The reply returns through backSuccess as HTTP_GUIDE_DETAIL.
     */
    @Override
    protected void refresh() {
        super.refresh();
        showWaitDialog();
        HttpMethodUtil.guide_detail(ctx, this, guidid);
    }

    /**
     * Called only after an add or delete reply, so the icon follows the server result, not the
     * tap.
     */
    private void setColected() {
        isCollected = !isCollected;
        iv_title_right2.setSelected(isCollected);
    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            case UrlConfig.HTTP_GUIDE_DETAIL:
                GuideBean gb = JsonUtils.fromJson(data, GuideBean.class);

                // Photos are appended to the shared list; the first one, if any, becomes the
                // background.
                pbs.addAll(gb.life_photos);
                adapter.notifyDataSetChanged();
                if (!pbs.isEmpty()) {
                    ImageLoaderUtil.displayImage(StringUtils.getYuanPicUrl(pbs.get(0).af_file_url), iv_bg);
                }
                ImageLoaderUtil.displayHeaderImage(gb.gm_head_pic_url, mIvHeaderpic);
                mTvName.setText(String.format(ResourceUtils.getString(this, R.string.guide_name),
                        gb.gm_name, gb.gm_guide_service_year, gb.gm_guide_grade_name, gb.gm_guide_appraise));
                mTvTro.setText(gb.gm_signature);
                mTvContent.setText(gb.gm_common);
                // "1" means collected and supplies tc_id for a later delete, and "2" means not
                // collected. Any other value leaves the current state as it is.
                if ("1".equals(gb.is_collect)) {
                    isCollected = true;
                    tc_id = gb.tc_id;
                } else if ("2".equals(gb.is_collect)) {
                    isCollected = false;
                }
                iv_title_right2.setSelected(isCollected);
                break;
            case UrlConfig.HTTP_COLLECT_ADD:
                JsonOneBean job = JsonUtils.fromJson(data, JsonOneBean.class);
                // The new record id is kept so the next tap can delete it.
                tc_id = job.tc_id;
                // falls through to toggle the collected state
            case UrlConfig.HTTP_COLLECT_DEL:
                setColected();
                break;
        }


    }

    /**
     * Returns the guide id from the intent; it is null before initData runs or if the extra was
     * absent.
     */
    public String getId() {
        return guidid;
    }
}
