/*
 * Shows a paged, pull-to-refresh list of order messages fetched through TouristApi.getOrderNews
 * with "2" as its third argument. refreshData sets pageNo to 1 and loadMore increments it. On a
 * 1000741 reply, onDataLoaded reads that same counter to decide between replacing msgList and
 * appending to it, then shows either the RecyclerView or the null_iv image. A 1000744 reply opens
 * an order detail screen for orderType "1", "2" or "3". onUserInvalid stops the spinner and swaps
 * the list for an image chosen by error code.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseFragment;
import com.obbero.travelcompanionyouke.model.MsgBean;
import com.obbero.travelcompanionyouke.model.MsgListBean;
import com.obbero.travelcompanionyouke.order.HotelOrderDetailActivity;
import com.obbero.travelcompanionyouke.order.MyOrderDetailActivity;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 客栈订单
 */
public class MsgHotelOrderFragment extends BaseFragment{
    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built in setupAdapter around msgAdapter. The reply handler calls notifyDataSetChanged() on it
     * after every change to msgList.
     */
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper wrapperAdapter;
    /**
     * Passed to the adapter in initComponents and filled by onDataLoaded. onDestroyView sets it to
     * null, so each use guards against null.
     */
    private List<MsgBean> msgList;
    private com.zhy.adapter.recyclerview.CommonAdapter<MsgBean> msgAdapter;
    @Bind(R.id.null_iv)
    ImageView null_iv;
    private int dataType;
    /**
     * Page number of the most recent request. It is read when a reply arrives, so a value of 1
     * marks that reply as a fresh first page.
     */
    private int pageNo =0;
    /**
     * Package-private and never set in this class. Both are read only by the 1000744 case.
     */
    String orderType;
    String orderId;
    /**
     * Every resume reloads from page 1, so rows loaded earlier are replaced when the reply comes
     * in.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }
    @Override
    public int getLayoutId(){return R.layout.layout_hotel;}

    @Override
    protected void initData() {
        super.initData();
        // Relies on arguments from newInstance, because getArguments() is used without a null
        // check.
        dataType = getArguments().getInt("data");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void initListener() {
        super.initListener();
        srfresh.setColorSchemeResources(
                R.color.color_3DC6FD, R.color.color_ffb719,
                R.color.color_3DC6FD, R.color.color_ffb719);
        srfresh.setOnRefreshListener(new MsgHotelOrderRefreshListener(this));
    }

    @Override
    protected void initComponents(){
        super.initComponents();
        msgList = new ArrayList<MsgBean>();
        // Uses the same msg_guideitem row layout that the guide order list uses.
        msgAdapter = new MsgHotelOrderAdapter(this,activity,R.layout.msg_guideitem,msgList);
        setupAdapter();
    }
    private void setupAdapter() {
        // The footer row and its load-more listener come from this wrapper. Whether a footer is
        // shown is set again on each 1000741 reply.
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper(msgAdapter);
        wrapperAdapter.setOnLoadMoreListener(new MsgHotelOrderLoadMoreListener(this));
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }
    /**
     * MsgOrderFragment creates this fragment with type 1, which initData reads back under "data".
     */
    public static MsgHotelOrderFragment newInstance(int type){
        Bundle b = new Bundle();
        b.putInt("data",type);
        MsgHotelOrderFragment fragment = new MsgHotelOrderFragment();
        fragment.setArguments(b);
        return fragment;
    }
    /**
     * Setting pageNo to 1 before the call makes the reply clear msgList and stop the spinner.
     */
    final void refreshData(){
        pageNo = 1;
        TouristApi.getOrderNews(activity,this,"2",pageNo);
    }
    final void loadMore(){
        // Skipped during a pull refresh so pageNo stays at 1 and the refresh reply still replaces
        // the list. Otherwise, for example, pageNo 2 becomes 3 and page 3 is requested.
        if(srfresh!=null&&srfresh.isRefreshing())return;
        pageNo++;
        TouristApi.getOrderNews(activity,this,"2",pageNo);
    }
    @Override
    protected void onDataLoaded(String data, int requestCode) {
        super.onDataLoaded(data, requestCode);
        switch (requestCode){
            case 1000741:
                MsgListBean bean = JsonUtils.fromJson(data,MsgListBean.class);
                // Only the first page drops the previous rows, and only the first page stops the
                // refresh spinner.
                if(pageNo==1){
                    if(msgList!=null)msgList.clear();
                    if(srfresh!=null&&srfresh.isRefreshing())srfresh.setRefreshing(false);
                }
                // Layout id 0 removes the loading footer, while any other isLastPage value shows
                // default_loading.
                if(bean.isLastPage==2){//没有更多数据
                    wrapperAdapter.setLoadMoreView(0);
                }else{//有更多数据
                    wrapperAdapter.setLoadMoreView(R.layout.default_loading);
                }
                if(bean.ton_list!=null&&bean.ton_list.size()>0){
                    if(msgList!=null){
                        msgList.addAll(bean.ton_list);
                        recyclerView.setVisibility(View.VISIBLE);
                        null_iv.setVisibility(View.GONE);
                    }
                }else if(msgList!=null&&msgList.isEmpty()){
                    recyclerView.setVisibility(View.GONE);
                    null_iv.setVisibility(View.VISIBLE);
                    null_iv.setBackgroundResource(R.mipmap.null_msg);
                }
                // The wrapper is notified even when nothing was added, so the footer change above
                // is applied.
                wrapperAdapter.notifyDataSetChanged();
                break;
            case 1000744:
                // A null or other orderType opens nothing, because equals is called on the
                // literals.
                if("1".equals(orderType)||"3".equals(orderType)){
                    MyOrderDetailActivity.start(activity,orderId);
                }else if("2".equals(orderType)){//酒店订单
                    HotelOrderDetailActivity.start(activity,orderId);
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onUserInvalid(int errorType, int requestType, String message) {
        super.onUserInvalid(errorType, requestType, message);
        // Each view is null-checked because the ViewBinder's unbind sets these fields to null.
        if(srfresh!=null&&srfresh.isRefreshing())srfresh.setRefreshing(false);
        if(recyclerView!=null)recyclerView.setVisibility(View.GONE);
        if(null_iv!=null)null_iv.setVisibility(View.VISIBLE);
        // Codes other than 4001, 4002 and 4003 leave null_iv's background unchanged.
        switch (errorType){
            case 4001:
                if(null_iv!=null)null_iv.setBackgroundResource(R.mipmap.null_msg);
                break;
            case 4002:
                if(null_iv!=null)null_iv.setBackgroundResource(R.mipmap.null_net);
                break;
            case 4003:
                if(null_iv!=null)null_iv.setBackgroundResource(R.mipmap.null_msg);
                break;
        }
    }
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Later replies then skip adding rows, because onDataLoaded checks msgList for null.
        if(msgList!=null){
            msgList.clear();
            msgList = null;
        }
    }
}
