/*
 * Shows a searchable, paged list of inns for one city. The city id and a type arrive as intent
 * extras. TouristApi.getInnList is sent the city, the current keyword and a page number, and
 * onDataLoaded fills the hotels list that HotelListAdapter draws through a LoadMoreWrapper. Search
 * and pull-to-refresh restart at page 1 via loadData, while loadNextPage advances one page. pageNo
 * ties responses to requests: only a response that arrives while it is 1 clears the list before
 * appending.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.HotelBean;
import com.obbero.travelcompanionyouke.model.HotelListBean;
import com.obbero.travelcompanionyouke.model.PraiseaddBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.obbero.travelcompanionyouke.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class HotelActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The same list object is passed to listAdapter in initComponents; onDataLoaded clears it and
     * appends to it in place, then notifies headerAdapter.
     */
    private List<HotelBean> hotels;
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper headerAdapter;
    private com.zhy.adapter.recyclerview.CommonAdapter<HotelBean> listAdapter;
    /**
     * Read from the "name" extra, which start() fills with the city id, and sent with every list
     * request.
     */
    private String cityId = "";
    String hotelType = "";
    @Bind(R.id.title)
    TitleView titleView;

    @Bind(R.id.scenic_search_et)
    EditText search_et;
    @Bind(R.id.search_clean_iv)
    ImageView clean_iv;
    @Bind(R.id.scenic_search)
    TextView search;
    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel;
    }

    @Override
    protected void initData() {
        super.initData();
        titleView.updateTitle("客栈", true, 1, R.mipmap.back_left, false, 0, "");
        Intent intent = getIntent();
        cityId = intent.getStringExtra("name");
        hotelType = intent.getStringExtra("type");

        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));

    }

    @Override
    protected void initListener() {
        super.initListener();
        bindTitleLeft();
        clean_iv.setOnClickListener(this);
        search.setOnClickListener(this);

        srfresh.setColorSchemeResources(R.color.color_3DC6FD,
                R.color.color_ffb719, R.color.color_3DC6FD,
                R.color.color_ffb719);
        srfresh.setOnRefreshListener(new HotelRefreshListener(this));

    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        hotels = new ArrayList<>();
        listAdapter = new HotelListAdapter(this, appContext, R.layout.hotel_item, hotels);
        // initAdapter wraps listAdapter, so listAdapter has to be created first.
        initAdapter();
    }

    private void initAdapter() {
        headerAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper(listAdapter);
        headerAdapter.setOnLoadMoreListener(new HotelReloadListener(this));
        recyclerView.setAdapter(headerAdapter);
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * Set by HotelRefreshListener before a pull-to-refresh so that loadData skips showProgress
     * while the swipe layout shows its own spinner.
     */
    boolean refreshing = false;

    @Override
    protected void loadData() {
        super.loadData();
        if (!refreshing) {
            showProgress();
        }
        // A search or pull-to-refresh goes back to page 1, which onDataLoaded takes as the sign to
        // clear the old rows.
        pageNo = 1;
        TouristApi.getInnList(appContext, this, cityId, searchKeyword, pageNo);
    }

    private String searchKeyword = "";

    private int pageNo = 1;

    /**
     * Advances pageNo before asking for it, so the response is appended: with page 1 shown, the
     * next call requests page 2 and onDataLoaded keeps the existing rows.
     */
    final void loadNextPage() {
        pageNo++;
        TouristApi.getInnList(appContext, this, cityId, searchKeyword, pageNo);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_clean_iv:
                // Only the text box is cleared; searchKeyword and the shown list stay as they are
                // until the next search.
                search_et.setText("");
                break;
            case R.id.scenic_search:

                String keyword = search_et.getText().toString();
                // An empty box only shows a toast and keeps the previous search; any other text
                // replaces searchKeyword, retitles the page and reloads from page 1.
                if (!"".equals(keyword)) {
                    searchKeyword = keyword;
                    titleView.setTextTitle(searchKeyword+"客栈");
                    loadData();
                } else {
                    ToastUtil.showToast(appContext, "请输入搜索内容");
                }
                break;
        }
    }

    @Override
    protected void onDataLoaded(String json, int requestId) {
        super.onDataLoaded(json, requestId);
        hideProgress();
        switch (requestId) {
            // 客栈列表
            case 1000061:
                // A response counts as the first page only while pageNo is 1. In that case the old
                // rows are dropped and the refresh spinner is stopped; later pages are appended.
                HotelListBean mHotelListBean = JsonUtils.fromJson(json,
                        HotelListBean.class);
                if (pageNo == 1) {
                    if (hotels != null) {
                        hotels.clear();
                    }
                    if (srfresh != null) {
                        if (srfresh.isRefreshing()) {
                            srfresh.setRefreshing(false);
                        }
                    } else {
                        // When the bound field is null, the layout is looked up again from
                        // contentView so the spinner can still be stopped.
                        srfresh = ViewFinder.findViewById(contentView, R.id.srfresh);
                        srfresh.setRefreshing(false);
                    }
                }
                // 有无下一页的判断
                if (mHotelListBean.isLastPage == 2) {
                    // isLastPage 2 marks the final page. A load-more layout id of 0 leaves the
                    // wrapper without a loading footer, while any other isLastPage value keeps
                    // default_loading shown.
                    headerAdapter.setLoadMoreView(0);
                } else {
                    headerAdapter.setLoadMoreView(R.layout.default_loading);
                }
                // A null hmList adds nothing, yet the adapter is still notified, so a cleared
                // first page with no results shows as empty.
                if (mHotelListBean.hmList != null && hotels != null)
                    hotels.addAll(mHotelListBean.hmList);

                headerAdapter.notifyDataSetChanged();
                break;
            // 点赞结果
            case 10000173:
                PraiseaddBean addBean = JsonUtils.fromJson(json, PraiseaddBean.class);
                ToastUtil.showToast(appContext, addBean.con);
                break;
        }
    }

    /**
     * Puts the city id under "name" and the type under "type", the keys initData reads back.
     */
    public static void start(Context context, String cityId, String type) {
        Intent intent = new Intent(context, HotelActivity.class);
        intent.putExtra("name", cityId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hotels != null) {
            hotels.clear();
            hotels = null;
        }
    }
}
