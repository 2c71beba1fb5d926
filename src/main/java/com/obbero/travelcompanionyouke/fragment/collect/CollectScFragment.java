/*
 * Shows collected scenic spots in a three-column grid with pull-to-refresh and a load-more footer.
 * refresh() runs in onResume, so page 1 is requested each time the fragment resumes; loadMore asks
 * for the next page unless a refresh is showing. Both go through TouristApi.getCollectList with
 * dataParam and pageNum, and onDataLoaded replaces or extends scenicList depending on whether
 * pageNum is 1. onItemAction opens ScenicDetailActivity for an item, and onDestroyView clears and
 * drops the list.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.base.BaseFragment;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.callback.TextCallback;
import com.obbero.travelcompanionyouke.model.ScenicBean;
import com.obbero.travelcompanionyouke.model.ScenicListBean;
import com.obbero.travelcompanionyouke.scenic.ScenicDetailActivity;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述 收藏景区Fragment
 */
public class CollectScFragment extends BaseFragment implements View.OnClickListener, TextCallback, ErrorCallback{

    @Bind(R.id.srfresh) SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.null_iv) ImageView null_iv;

    private GridLayoutManager layoutManager;
    /**
     * Backing list for the adapter; it is set to null in onDestroyView, after which onDataLoaded
     * adds no rows.
     */
    private List<ScenicBean> scenicList;
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper wrapperAdapter;
    private com.zhy.adapter.recyclerview.CommonAdapter<ScenicBean> scenicAdapter;
    private String dataParam = "";
    /**
     * Page of the latest request, starting at 1; a reply clears the list only while this is still
     * 1.
     */
    private int pageNum = 1;
    /**
     * Stores the int as a string under "data", so 2 becomes "2". initView reads it back, so the
     * fragment must be created through this method.
     */
    public static CollectScFragment newInstance(int data) {
        Bundle bundle = new Bundle();
        bundle.putString("data",data + "");
        CollectScFragment fragment = new CollectScFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume means that returning to this screen reloads page 1 and, when
        // the reply arrives, replaces the current rows.
        refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sc;
    }

    @Override
    protected void initView() {
        super.initView();
        dataParam = getArguments().getString("data");
        layoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initListener() {
        super.initListener();
        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719,
                R.color.color_3DC6FD, R.color.color_ffb719);
        srfresh.setOnRefreshListener(new ScenicRefreshListener(this));
    }

    @Override
    protected void initData() {
        super.initData();
        scenicList = new ArrayList<>();
        scenicAdapter = new CollectScenicAdapter(this,activity, R.layout.scenic_item, scenicList);
        setupAdapter();
    }

    private void setupAdapter(){
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(scenicAdapter);//为已有的adapter增加加载更多
        wrapperAdapter.setOnLoadMoreListener(new ScenicLoadMoreListener(this));
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * 收藏景区数据查询
     */
    final void refresh() {
        // pageNum is reset before the request, so the reply clears scenicList rather than
        // appending to it.
        pageNum = 1;
        TouristApi.getCollectList(activity,this,dataParam,pageNum);//数据请求方法
    }

    /**
     * 加载下一页
     */
    final void loadMore() {
        // While a pull refresh is showing, paging is skipped so the page-1 reply rebuilds the list
        // alone; otherwise pageNum 2 becomes 3 and page 3 is requested.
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
            case 10000174: //数据请求成功(刷新界面)
                ScenicListBean scenicListBean = JsonUtils.fromJson(data, ScenicListBean.class);
                // Only a page-1 reply empties the list and stops the refresh indicator; later
                // pages keep the existing rows.
                if (pageNum == 1){
                    if (scenicList != null) scenicList.clear();
                    // srfresh is null-checked because the binder's unbind may have cleared it
                    // before the reply arrives.
                    if (srfresh != null){
                        if (srfresh.isRefreshing()) srfresh.setRefreshing(false);
                    }
                }
                // As in the hotel and ticket lists, isLastPage 2 (the last page) removes the footer.
                wrapperAdapter.setLoadMoreView(scenicListBean.isLastPage == 2 ? 0 : R.layout.default_loading);
                // A null or empty first page hides the list and shows the placeholder.
                if (scenicListBean.collectList != null && scenicListBean.collectList.size() > 0) {
                    if (scenicList != null){
                        scenicList.addAll(scenicListBean.collectList);
                        recyclerView.setVisibility(View.VISIBLE);
                        null_iv.setVisibility(View.GONE);
                    }
                } else if (scenicList != null && pageNum == 1) {//无数据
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
        // Every error type hides the grid; 4002 shows null_net, 4001 and 4003 show null_collect,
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
        // Expects at least one value: values[0] is passed after the activity, followed by the
        // fixed strings "1" and "0"; an empty values array throws ArrayIndexOutOfBoundsException.
        ScenicDetailActivity.start(activity,"" + values[0],"1","0");
    }

    @Override
    public void onText(String text) {
        // Only the text "2" produces a toast; every other value is ignored.
        if ("2".equals(text)){
            ToastUtil.showToast(activity,"景区");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing and nulling the list makes any later reply skip the addAll, since onDataLoaded
        // checks scenicList for null.
        if (scenicList != null){
            scenicList.clear();
            scenicList = null;
        }
    }
}
