/*
 * Shows collected tickets as a paged vertical list with pull-to-refresh and a load-more footer,
 * reusing the hotel layout with item_ticket rows. initView reads the type value into dataParam,
 * and initData wraps a CollectTicketAdapter over ticketList in a LoadMoreWrapper. loadData
 * requests page 1 and loadMore requests the next page through TouristApi.getCollectList.
 * onDataLoaded replaces or extends ticketList according to pageNum and also reports like replies
 * as a toast. onUserInvalid shows a placeholder image on errors, and onDestroyView clears and
 * drops the list.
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
import com.obbero.travelcompanionyouke.model.PraiseaddBean;
import com.obbero.travelcompanionyouke.model.TicketBean;
import com.obbero.travelcompanionyouke.model.TicketListBean;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述 收藏门票Fragment
 */
public class CollectTicketFragment extends BaseFragment implements TextCallback,ErrorCallback{
    @Bind(R.id.srfresh) SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.null_iv) ImageView null_iv;

    /**
     * Backing list for the adapter; it is set to null in onDestroyView, after which onDataLoaded
     * adds no rows.
     */
    private List<TicketBean> ticketList;
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper wrapperAdapter;
    private com.zhy.adapter.recyclerview.CommonAdapter<TicketBean> ticketAdapter;
    private String dataParam = "";
    /**
     * Page of the latest request, starting at 1; a reply clears the list only while this is still
     * 1.
     */
    private int pageNum = 1;

    /**
     * Stores the int as a string under "data". initView reads it back, so the fragment must be
     * created here or getArguments() returns null there.
     */
    public static CollectTicketFragment newInstance(int data) {
        Bundle bundle = new Bundle();
        bundle.putString("data",data + "");
        CollectTicketFragment fragment = new CollectTicketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // The ticket list reuses the hotel layout, so that layout must hold srfresh, recyclerView
        // and null_iv for the binder's lookups.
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
        srfresh.setOnRefreshListener(new TicketRefreshListener(this));
    }

    @Override
    protected void initData() {
        super.initData();
        ticketList = new ArrayList<>();
        // The adapter gets this fragment and the same ticketList instance that onDataLoaded fills.
        ticketAdapter = new CollectTicketAdapter(this,activity, R.layout.item_ticket, ticketList);
        setupAdapter();
    }

    private void setupAdapter(){
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(ticketAdapter);//为已有的adapter增加加载更多
        wrapperAdapter.setOnLoadMoreListener(new TicketLoadMoreListener(this));
        // The RecyclerView is given the wrapper rather than ticketAdapter, so the footer row and
        // all change notifications go through the wrapper.
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }
    @Override
    protected void loadData() {
        super.loadData();
        // Resetting pageNum before the request makes the reply clear ticketList instead of
        // appending to it.
        pageNum = 1;
        TouristApi.getCollectList(activity,this,dataParam,pageNum);//数据请求方法
    }

    /**
     * 加载下一页
     */
    final void loadMore() {
        // While a pull refresh is showing, paging is skipped so the page-1 reply rebuilds the list
        // alone; otherwise pageNum 1 becomes 2 and page 2 is requested.
        if (srfresh != null && srfresh.isRefreshing()) return;
        pageNum ++;
        TouristApi.getCollectList(activity,this,dataParam,pageNum);//数据请求方法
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
                TicketListBean ticketListBean = JsonUtils.fromJson(data, TicketListBean.class);
                // Only a page-1 reply empties the list and stops the refresh indicator; replies
                // for later pages keep the existing rows.
                if (pageNum == 1){
                    if (ticketList != null) ticketList.clear();
                    if (srfresh != null){
                        if (srfresh.isRefreshing()) srfresh.setRefreshing(false);
                    }
                }
                //是否为最后一页
                if (ticketListBean.isLastPage == 2) {
                    // A layout id of 0 removes the load-more footer, so no further page is asked
                    // for; any other isLastPage value restores the default_loading footer.
                    wrapperAdapter.setLoadMoreView(0);
                }else{
                    wrapperAdapter.setLoadMoreView(R.layout.default_loading);
                }
                // A null or empty first page hides the list and shows the placeholder.
                if (ticketListBean.collectList != null && ticketListBean.collectList.size() > 0) {
                    if (ticketList != null){
                        ticketList.addAll(ticketListBean.collectList);
                        recyclerView.setVisibility(View.VISIBLE);
                        null_iv.setVisibility(View.GONE);
                    }
                } else if (ticketList != null && pageNum == 1) {//无数据
                    recyclerView.setVisibility(View.GONE);
                    null_iv.setVisibility(View.VISIBLE);
                    null_iv.setBackgroundResource(R.mipmap.null_collect);
                }
                // The wrapper is notified even when only the footer changed.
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
        // The binder's unbind sets these views to null, so an error arriving after that stops
        // here.
        if (recyclerView == null || null_iv == null) return;
        recyclerView.setVisibility(View.GONE);
        null_iv.setVisibility(View.VISIBLE);
        // Every error type hides the list; 4002 shows null_net, 4001 and 4003 show null_collect,
        // and any other type keeps the current background.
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

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing and nulling the list makes any later reply skip the addAll, since onDataLoaded
        // checks ticketList for null.
        if (ticketList != null){
            ticketList.clear();
            ticketList = null;
        }
    }
}
