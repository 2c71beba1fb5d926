/*
 * Shows a paged, pull-to-refresh list of guides filtered by city, province, name, sex, year and
 * language. Results from the two screening activities arrive in onActivityResult, and each one
 * sets filters and calls loadData, which resets page to 1. The load-more footer calls
 * loadNextPage, which advances page. Both paths go through TouristApi.getMoreGuides with this
 * activity as callback, and onDataLoaded replaces the list on page 1 or appends later pages.
 * Praise responses also arrive in onDataLoaded.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.screen.ScreenCityActivity;
import com.obbero.travelcompanionyouke.activity.screen.ScreenGuideActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.GmListBean;
import com.obbero.travelcompanionyouke.model.GuideBean;
import com.obbero.travelcompanionyouke.model.PraiseaddBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.obbero.travelcompanionyouke.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class GmActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.title)
    TitleView titleView;
    @Bind(R.id.gm_city)
    TextView gm_city;
    @Bind(R.id.gm_sx)
    LinearLayout gm_sx;
    @Bind(R.id.gm_sxtv)
    TextView gm_sxtv;
    @Bind(R.id.gm_sxiv)
    ImageView gm_sxiv;

    /**
     * Page last requested; onDataLoaded reads it to choose between replacing and appending rows,
     * so it must be set before the request goes out.
     */
    int page = 1;

    /**
     * Filter values sent with each request. ScreenGuideActivity results overwrite them, and any
     * extra missing from that result makes its field null.
     */
    String filterName = "";
    String filterSex = "";
    String filterYear = "";
    String filterLanguage = "";
    // 城市
    String cityId = "";
    /**
     * cityId and provinceId travel together and both come from the ScreenCityActivity result;
     * cityId is also seeded from the name extra in initData.
     */
    String provinceId = "";
    /**
     * 城市名称
     */
    private String cityName = "";

    /**
     * Backing list shared with GmAdapter; rows change by mutating this list and then notifying
     * wrapperAdapter.
     */
    private List<GuideBean> guides;
    private LinearLayoutManager layoutManager;
    private com.zhy.adapter.recyclerview.CommonAdapter<GuideBean> adapter;
    /**
     * Wraps adapter to add the load-more footer; change notifications go to this wrapper, not to
     * adapter.
     */
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper wrapperAdapter;

    private String intentData;

    /**
     * initData reads both extras. "name" becomes the initial cityId filter, not the label shown
     * in gm_city.
     */
    public static void start(Context context, String id, String name) {
        Intent starter = new Intent(context, GmActivity.class);
        starter.putExtra("data", id);
        starter.putExtra("name", name);
        context.startActivity(starter);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_gm;
    }

    @Override
    protected void initData() {
        super.initData();
        titleView.updateTitle("导游", true, 1, R.mipmap.back_left, false, 0, "");
        Intent intent = getIntent();
        intentData = intent.getStringExtra("data");

        cityId = intent.getStringExtra("name");

        layoutManager = new LinearLayoutManager(GmActivity.this);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindTitleLeft();
        gm_city.setOnClickListener(this);
        gm_sx.setOnClickListener(this);
        // 设置下拉刷新进度条的颜色
        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719, R.color.color_3DC6FD, R.color.color_ffb719);
        // 下啦刷新listener
        srfresh.setOnRefreshListener(new GmRefreshListener(GmActivity.this));
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        guides = new ArrayList<GuideBean>();
        // guides must exist before the adapter is built, since the adapter is handed this same
        // list instance.
        adapter = new GmAdapter(GmActivity.this, appContext, R.layout.gm_item, guides);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The wrapper, not the inner adapter, goes on the RecyclerView, so the footer and
        // load-more callback are active.
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(adapter);
        wrapperAdapter.setOnLoadMoreListener(new GmLoadMoreListener(GmActivity.this));
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @Override
    protected void loadData() {
        super.loadData();
        showProgress();
        // Resetting page makes onDataLoaded clear guides before adding the first page, so rows are
        // replaced, not appended.
        page = 1;
        // Appending "" turns a null filter into the text "null". filterSex is passed unchanged.
        TouristApi.getMoreGuides(appContext, this, filterName + "",
                cityId + "", provinceId + "", filterSex, filterYear + "",
                filterLanguage + "", page);
    }

    /**
     * Called by the load-more footer. page is advanced before the request so the response is
     * appended; no progress bar is shown for later pages.
     */
    final void loadNextPage() {
        page++;
        TouristApi.getMoreGuides(appContext, this, filterName + "",
                cityId + "", provinceId + "", filterSex, filterYear + "",
                filterLanguage + "", page);
    }

    /**
     * 城市与筛选的点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Request code 200 routes the chosen city back to onActivityResult.
            case R.id.gm_city:
                // 所在城市
                startActivityForResult(new Intent(GmActivity.this,
                        ScreenCityActivity.class), 200);
                break;
            case R.id.gm_sx:
                // Arrow and label are toggled as a pair, and onActivityResult clears both after a
                // filter result; request code 100 returns the filter choices.
                if (gm_sxiv.isSelected()) {
                    gm_sxiv.setSelected(false);
                    gm_sxtv.setSelected(false);

                } else {
                    gm_sxiv.setSelected(true);
                    gm_sxtv.setSelected(true);
                }
                // 筛选
                startActivityForResult(new Intent(GmActivity.this,
                        ScreenGuideActivity.class), 100);
                break;
        }
    }

    @Override
    protected void onDataLoaded(String data, int requestCode) {
        super.onDataLoaded(data, requestCode);
        hideProgress();
        switch (requestCode) {
            case 1000041://导游
                GmListBean gmListBean = JsonUtils.fromJson(data, GmListBean.class);
                // Page 1 is a fresh load or refresh: old rows are cleared and the refresh spinner
                // is stopped before new rows are added.
                if (page == 1) {
                    if (guides != null) {
                        guides.clear();
                    }
                    if (srfresh != null) {
                        if (srfresh.isRefreshing()) {
                            srfresh.setRefreshing(false);
                        }
                    } else {
                        // If the bound field was cleared, the layout is looked up again from
                        // contentView so the spinner can still be stopped.
                        srfresh = ViewFinder.findViewById(contentView, R.id.srfresh);
                        srfresh.setRefreshing(false);
                    }
                }
                // An isLastPage of 2 sets the footer layout to 0; any other value sets
                // default_loading.
                if (gmListBean.isLastPage == 2) {
                    wrapperAdapter.setLoadMoreView(0);
                } else {
                    wrapperAdapter.setLoadMoreView(R.layout.default_loading);
                }
                // A null GACList adds no rows, yet on page 1 the old rows are already cleared, so
                // the list ends empty.
                if (gmListBean.GACList != null) {
                    if (guides != null) {
                        guides.addAll(gmListBean.GACList);
                    }
                }
                wrapperAdapter.notifyDataSetChanged();
                break;
            case 10000173://点赞;
                PraiseaddBean praiseaddBean = JsonUtils.fromJson(data,
                        PraiseaddBean.class);
                // A praise response only shows the returned con message; the list is not reloaded.
                ToastUtil.showToast(appContext, praiseaddBean.con);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || "".equals(data)) {
            return;
        }
        switch (requestCode) {
            case 100:
                if (getIntent().getExtras() != null) {
                    // The screening result maps data to sex, type to year, name to language and
                    // text to the name filter.
                    filterSex = data.getStringExtra("data");
                    filterYear = data.getStringExtra("type");
                    filterLanguage = data.getStringExtra("name");
                    filterName = data.getStringExtra("text");
                    // loadData restarts at page 1 with the new filters, then the filter arrow and
                    // label are deselected.
                    loadData();
                    gm_sxiv.setSelected(false);
                    gm_sxtv.setSelected(false);
                }
                break;
            case 200:
                if (getIntent().getExtras() != null) {
                    // The city result reuses the same keys: data for cityId, type for provinceId,
                    // name for the label.
                    cityId = data.getStringExtra("data");
                    provinceId = data.getStringExtra("type");
                    cityName = data.getStringExtra("name");
                    // An empty or null city name keeps the old label, but the ids are still
                    // replaced and the list reloads.
                    if (("").equals(cityName) || cityName == null) {
                    } else {
                        gm_city.setText(getResources().getString(
                                R.string.city_name)
                                + cityName);
                    }
                    loadData();
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // guides is cleared and nulled here; the null checks in onDataLoaded let a late response
        // skip the list.
        if (guides != null) {
            guides.clear();
            guides = null;
        }
    }
}
