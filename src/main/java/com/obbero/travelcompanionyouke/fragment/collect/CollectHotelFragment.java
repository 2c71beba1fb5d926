/*
 * Shows a paged list of collected hotels with pull-to-refresh and a load-more footer. newInstance
 * stores a type value that initView copies into dataParam, and initData wraps a
 * CollectHotelAdapter over hotelList in a LoadMoreWrapper. loadData requests page 1 and loadMore
 * requests the next page through TouristApi.getCollectList, each with this fragment as the
 * callback. onDataLoaded clears the list when the reply is for page 1, appends the rows and
 * switches between the list and the null_iv placeholder. pageNum is the shared state deciding
 * replace versus append, and onUserInvalid swaps in a placeholder image on errors.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.base.BaseFragment;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.callback.TextCallback;
import com.obbero.travelcompanionyouke.model.HotelBean;
import com.obbero.travelcompanionyouke.model.HotelListBean;
import com.obbero.travelcompanionyouke.model.PraiseaddBean;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述 收藏酒店Fragment
 */
public class CollectHotelFragment extends BaseFragment implements View.OnClickListener, TextCallback, ErrorCallback{

    @Bind(R.id.srfresh) SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.null_iv) ImageView null_iv;

    /**
     * Backing list for the adapter; onDataLoaded clears it on a page-1 reply and appends each
     * page's collectList to it.
     */
    private List<HotelBean> hotelList;
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper wrapperAdapter;
    private com.zhy.adapter.recyclerview.CommonAdapter<HotelBean> hotelAdapter;
    /**
     * Type value from the "data" argument, sent with every collect-list request; it stays empty
     * until initView runs.
     */
    private String dataParam = "";
    /**
     * Page of the latest request, starting at 1; onDataLoaded compares it with 1 to choose between
     * clearing and appending, so it must be set before each request goes out.
     */
    private int pageNum = 1;

    /**
     * Stores the int as a string under "data", so 3 becomes "3". initView reads it back, so the
     * fragment must be created here or getArguments() returns null there.
     */
    public static CollectHotelFragment newInstance(int data) {
        Bundle bundle = new Bundle();
        bundle.putString("data",data + "");
        CollectHotelFragment fragment = new CollectHotelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hotel;
    }


    @Override
    protected void initView() {
        super.initView();
        dataParam = getArguments().getString("data");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void initListener() {
        super.initListener();
        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719,
                R.color.color_3DC6FD, R.color.color_ffb719);
        srfresh.setOnRefreshListener(new HotelRefreshListener(this));
    }

    @Override
    protected void initData() {
        super.initData();
        hotelList = new ArrayList<>();
        // The adapter gets this fragment and the same hotelList instance that onDataLoaded fills.
        hotelAdapter = new CollectHotelAdapter(this,activity, R.layout.hotel_item, hotelList);
        setupAdapter();
    }

    private void setupAdapter(){
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(hotelAdapter);//为已有的adapter增加加载更多
        wrapperAdapter.setOnLoadMoreListener(new HotelLoadMoreListener(this));
        // The RecyclerView is given the wrapper rather than hotelAdapter, so the footer row and
        // all change notifications go through the wrapper.
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Resetting pageNum before the request makes the reply clear hotelList instead of
        // appending to it.
        pageNum = 1;
        TouristApi.getCollectList(activity,this,dataParam,pageNum);//数据请求方法
    }

    /**
     * 加载下一页
     */
    final void loadMore() {
        // While a pull refresh is running no further page is requested, so the page-1 reply
        // rebuilds the list alone; otherwise pageNum 1 becomes 2, page 2 is requested, and its
        // rows are later appended.
        if (srfresh != null && srfresh.isRefreshing()) return;
        pageNum ++;
        TouristApi.getCollectList(activity,this,dataParam,pageNum);//数据请求方法
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDataLoaded(String data, int tag) {
        super.onDataLoaded(data, tag);
        switch (tag){
            // The reply is parsed as a PraiseaddBean and only its con text is shown as a toast;
            // the list itself is left unchanged.
            case 10000173:
                PraiseaddBean delBean = JsonUtils.fromJson(data, PraiseaddBean.class);
                ToastUtil.showToast(activity,delBean.con);
                break;
            case 10000174: //数据请求成功(刷新界面)
                HotelListBean hotelListBean = JsonUtils.fromJson(data, HotelListBean.class);
                // Only a page-1 reply empties the list and stops the refresh indicator; replies
                // for later pages keep the existing rows.
                if (pageNum == 1){
                    if (hotelList != null) hotelList.clear();
                    if (srfresh.isRefreshing()) srfresh.setRefreshing(false);
                }
                //是否为最后一页
                if (hotelListBean.isLastPage == 2) {
                    // A layout id of 0 removes the load-more footer, so no further page is asked
                    // for; any other isLastPage value restores the default_loading footer.
                    wrapperAdapter.setLoadMoreView(0);
                }else{
                    wrapperAdapter.setLoadMoreView(R.layout.default_loading);
                }
                // A null or empty page hides the list and shows the placeholder only when no rows
                // are loaded.
                if (hotelListBean.collectList != null && hotelListBean.collectList.size() > 0) {
                    if (hotelList != null){
                        hotelList.addAll(hotelListBean.collectList);
                        recyclerView.setVisibility(View.VISIBLE);
                        null_iv.setVisibility(View.GONE);
                    }
                } else if (hotelList == null || hotelList.isEmpty()) {//无数据
                    recyclerView.setVisibility(View.GONE);
                    null_iv.setVisibility(View.VISIBLE);
                    null_iv.setBackgroundResource(R.mipmap.null_collect);
                }
                // The wrapper is notified in every case, including an empty page where only the
                // footer changed.
                wrapperAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    protected void onUserInvalid(int errorType, int requestType, String message) {
        super.onUserInvalid(errorType, requestType, message);
        if (srfresh != null){
            if (srfresh.isRefreshing()) srfresh.setRefreshing(false);
        }
        // The binder's unbind sets these views to null, so an error arriving after that stops here
        // without touching them.
        if (recyclerView == null || null_iv == null) return;
        recyclerView.setVisibility(View.GONE);
        null_iv.setVisibility(View.VISIBLE);
        // Every error type hides the list; 4002 shows the null_net image, 4001 and 4003 show
        // null_collect, and any other type keeps the current background.
        switch (errorType){//特殊处理
            case 4001:
                null_iv.setBackgroundResource(R.mipmap.null_collect);
                break;
            case 4002:
                null_iv.setBackgroundResource(R.mipmap.null_net);
                break;
            case 4003:
                null_iv.setBackgroundResource(R.mipmap.null_collect);
                break;
        }
    }

    @Override
    public void onItemAction(int position, String... values) {

    }

    @Override
    public void onText(String text) {
        // Only the text "3" produces a toast; every other value is ignored.
        if ("3".equals(text)){
            ToastUtil.showToast(activity,"民宿来啦");
        }
    }

}
