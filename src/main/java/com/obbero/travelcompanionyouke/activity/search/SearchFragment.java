/*
 * Shows one paged list of search results whose kind is fixed by the "data" argument: "1" guides,
 * "2" scenic spots in a three-column grid, "3" hotels, "4" cities. initViews() builds the layout
 * managers and adapters and requests page 1, and setupRecycler() wraps the adapter for that kind
 * in a LoadMoreWrapper. reload() and loadMore() share the page counter, and both call
 * TouristApi.searchIndex with this fragment as the receiver. onDataLoaded() parses each response,
 * resets the lists on page 1, toggles the load-more footer and hands the data to showResult().
 * Item clicks come back through StatusCallback and open detail screens.
 */
package com.obbero.travelcompanionyouke.activity.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.guide.GmDetailActivity;
import com.obbero.travelcompanionyouke.activity.video.VideoDetailActivity;
import com.obbero.travelcompanionyouke.adapter.search.CityAdapter2;
import com.obbero.travelcompanionyouke.adapter.search.SearchGuideAdapter;
import com.obbero.travelcompanionyouke.adapter.search.SearchHotelAdapter;
import com.obbero.travelcompanionyouke.adapter.search.SearchScAdapter;
import com.obbero.travelcompanionyouke.base.BaseLoadFragment;
import com.obbero.travelcompanionyouke.callback.StatusCallback;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.obbero.travelcompanionyouke.model.CfBean;
import com.obbero.travelcompanionyouke.model.GmBean;
import com.obbero.travelcompanionyouke.model.HotelBean;
import com.obbero.travelcompanionyouke.model.ScenicBean;
import com.obbero.travelcompanionyouke.model.SearchListBean;
import com.obbero.travelcompanionyouke.scenic.ScenicDetailActivity;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表
 */
public class SearchFragment extends BaseLoadFragment  implements StatusCallback{
    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager hotelLayoutManager;
    private LinearLayoutManager guideLayoutManager;
    private LinearLayoutManager cfLayoutManager;

    private LoadMoreWrapper wrapperAdapter;
    private SearchScAdapter scAdapter;
    private SearchHotelAdapter hotelAdapter;
    private SearchGuideAdapter guideAdapter;
    private CityAdapter2 cfAdapter;

    private List<CfBean> cfList;
    private List<GmBean> guideList;
    private List<ScenicBean> scenicList;
    private List<HotelBean> hotelList;

    /**
     * Result kind code from the arguments; it selects the layout, the adapter and the response
     * list, and it is sent with every request.
     */
    private String type = "";
    /**
     * Page to request; reload() resets it to 1 and loadMore() raises it, and onDataLoaded reads it
     * to decide whether to clear the lists.
     */
    private int page = 1;
    /**
     * Sent with each searchIndex request alongside type and page.
     */
    private String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_order;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // The fragment must be created with arguments. A missing "data" entry leaves type null,
        // which matches none of the four codes.
        type = getArguments().getString("data");
        gridLayoutManager = new GridLayoutManager(activity, 3);
        hotelLayoutManager = new LinearLayoutManager(activity);
        hotelLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        guideLayoutManager = new LinearLayoutManager(activity);
        guideLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cfLayoutManager = new LinearLayoutManager(activity);
        cfLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        scAdapter = new SearchScAdapter(activity);
        hotelAdapter = new SearchHotelAdapter(activity);
        guideAdapter = new SearchGuideAdapter(activity);
        cfAdapter = new CityAdapter2(activity);
        // Requests page 1 as soon as the views exist; onDataLoaded handles the response.
        reload();
    }

    @Override
    protected void initData() {
        super.initData();
        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719, R.color.color_3DC6FD,
                R.color.color_ffb719);
        srfresh.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    protected void initListener() {
        super.initListener();
        cfList = new ArrayList<>();
        guideList = new ArrayList<>();
        scenicList = new ArrayList<>();
        hotelList = new ArrayList<>();

        // The fragment itself is the click callback for all four adapters, so clicks arrive in the
        // StatusCallback methods below.
        scAdapter.setItemClickListener(this);
        hotelAdapter.setItemClickListener(this);
        guideAdapter.setItemClickListener(this);
        cfAdapter.setItemClickListener(this);
        setupRecycler();
    }

    /**
     * Only the adapter matching type is wrapped; the other three adapters and layout managers stay
     * unused in this fragment.
     */
    private void setupRecycler() {
        if ("1".equals(type)) {
            recyclerView.setLayoutManager(guideLayoutManager);
            wrapperAdapter = new LoadMoreWrapper<>(guideAdapter);
        } else if ("2".equals(type)) {
            recyclerView.setLayoutManager(gridLayoutManager);
            wrapperAdapter = new LoadMoreWrapper<>(scAdapter);
        } else if ("3".equals(type)) {
            recyclerView.setLayoutManager(hotelLayoutManager);
            wrapperAdapter = new LoadMoreWrapper<>(hotelAdapter);
        } else if ("4".equals(type)) {
            recyclerView.setLayoutManager(cfLayoutManager);
            wrapperAdapter = new LoadMoreWrapper<>(cfAdapter);
        }
        // The wrapper calls LoadMoreListener, and so loadMore(), when its footer comes into view.
        wrapperAdapter.setOnLoadMoreListener(new LoadMoreListener(this));
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * Starts over at page 1; the response handler then clears the lists and stops the refresh
     * spinner.
     */
    final void reload() {
        page = 1;
        TouristApi.searchIndex(activity, this, type, keyword, page);
    }

    /**
     * Raises page before requesting. Example: after reload (page 1), two footer triggers request
     * pages 2 and 3, and each response is appended because page is no longer 1.
     */
    final void loadMore() {
        page += 1;
        TouristApi.searchIndex(activity, this, type, keyword, page);
    }

    @Override
    protected void onDataLoaded(String data, int what) {
        super.onDataLoaded(data, what);
        switch (what) {
            // Responses with this code carry one page of results for type.
            case 1000027:
                SearchListBean listBean = JsonUtils.fromJson(data, SearchListBean.class);
                // Tested against the page field when the response is handled, so a first page
                // replaces the previous results instead of adding to them.
                if (page == 1) {
                    if (scenicList != null)
                        scenicList.clear();
                    if (guideList != null)
                        guideList.clear();
                    if (cfList != null)
                        cfList.clear();
                    if (hotelList != null)
                        hotelList.clear();
                    if (srfresh != null) {
                        if (srfresh.isRefreshing()) {
                            srfresh.setRefreshing(false);
                        }
                    } else {
                        // If the bound field has been cleared, the view is found again from
                        // rootView before the spinner is stopped.
                        srfresh = ViewFinder.findViewById(rootView, R.id.srfresh);
                        srfresh.setRefreshing(false);
                    }
                }
                // A load-more view of 0 removes the footer, so no further page is requested;
                // otherwise the loading layout is shown and can trigger loadMore.
                if (listBean.isLastPage == 2) {//没有下一页
                    wrapperAdapter.setLoadMoreView(0);
                } else {
                    wrapperAdapter.setLoadMoreView(R.layout.default_loading);
                }
                showResult(listBean);
                break;
        }
    }

    /**
     * Appends the new page to the list for type and gives that list to its adapter. It then
     * refreshes both the inner adapter and the wrapper, so the footer position updates too. A null
     * list in the response only triggers a refresh with the items already shown.
     */
    private void showResult(SearchListBean bean) {
        switch (type) {
            case "1":
                if (bean.GACList != null) {
                    guideList.addAll(bean.GACList);
                    guideAdapter.setBeans(guideList);
                }
                guideAdapter.notifyDataSetChanged();
                break;
            case "2":
                if (bean.smList != null) {
                    scenicList.addAll(bean.smList);
                    scAdapter.setScenics(scenicList);
                }
                scAdapter.notifyDataSetChanged();
                break;
            case "3":
                break;
            case "4":
                if (bean.cf_list != null) {
                    cfList.addAll(bean.cf_list);
                    cfAdapter.setCities(cfList);
                }
                cfAdapter.notifyDataSetChanged();
                break;
        }
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * Item clicks arrive through StatusCallback. onScenicItem opens scenic detail, onGuideItem opens
     * guide detail and onCityItem opens video detail, each with values[0]. values needs at least one
     * element.
     */
    @Override
    public void onScenicItem(int position, String... values) {
       ScenicDetailActivity.start(activity,values[0],"1","0");
    }

    @Override
    public void onHotelItem(int position, String... values) {

    }

    @Override
    public void onGuideItem(int position, String... values) {
        GmDetailActivity.start(activity,values[0],"1");
    }

    @Override
    public void onCityItem(int position, String... values) {
        VideoDetailActivity.start(activity,values[0],"1");
    }

    @Override
    public void onDestroy() {
        // Empties and releases the four result lists after the base teardown.
        super.onDestroy();
        if (cfList != null) {
            cfList.clear();
            cfList = null;
        }
        if (guideList != null) {
            guideList.clear();
            guideList = null;
        }
        if (scenicList != null) {
            scenicList.clear();
            scenicList = null;
        }
        if (hotelList != null) {
            hotelList.clear();
            hotelList = null;
        }
    }
}
