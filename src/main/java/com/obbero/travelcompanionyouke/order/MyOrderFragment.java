/*
 * Shows one list of the user's orders, paged from the server, with pull-to-refresh, a load-more
 * footer and an empty or error image. Each onResume, refresh and load-more calls
 * TouristApi.getOrderList with the order type from the arguments and pageNum, and the response
 * comes back through onDataLoaded as request 1000039. Page 1 replaces the rows in the shared
 * orderList and later pages append to it, with the LoadMoreWrapper around OrderAdapter notified
 * after each. Failures go to onUserInvalid, which either undoes a failed page step or swaps the
 * list for an image.
 */
package com.obbero.travelcompanionyouke.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseFragment;
import com.obbero.travelcompanionyouke.model.OrderBean;
import com.obbero.travelcompanionyouke.model.OrderListBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderFragment extends BaseFragment {

    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.null_iv)
    ImageView null_iv;//空界面

    private com.zhy.adapter.recyclerview.CommonAdapter<OrderBean> adapter;
    /**
     * Wraps adapter with the loading footer and is the adapter actually set on recyclerView, so
     * change notifications go to it.
     */
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper mHeaderAdapter;
    private List<OrderBean> orderList;
    /**
     * Read from the "data" argument and sent as a string with each page request.
     */
    private int orderType;
    /**
     * Page number of the last request sent; 1 marks a refresh.
     */
    private int pageNum;
    String emptyText = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_order;
    }

    @Override
    protected void initData() {
        super.initData();
        // Requires the arguments Bundle that newInstance sets.
        orderType = getArguments().getInt("data");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void initListener() {
        super.initListener();
        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719, R.color.color_3DC6FD
                , R.color.color_ffb719);
        srfresh.setOnRefreshListener(new MyOrderRefreshListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        //每次显示时更新界面数据
        showProgress();
        // Reloads page 1 behind a progress indicator every time the fragment resumes, so returning
        // from another screen shows fresh orders.
        loadFirstPage();
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        orderList = new ArrayList<>();
        // orderList is created before the adapter, so the adapter and onDataLoaded share one list.
        adapter = new OrderAdapter(this, activity, R.layout.order_item, orderList);
        setupAdapter();

    }

    private void setupAdapter() {
        // The wrapper adds the loading footer, and its load-more requests go to RefreshCallback.
        mHeaderAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(adapter);
        //加载更多
        mHeaderAdapter.setOnLoadMoreListener(new RefreshCallback(this));
        recyclerView.setAdapter(mHeaderAdapter);
        mHeaderAdapter.notifyDataSetChanged();
    }

    void loadFirstPage() {
        // Resets to page 1 before the request; onDataLoaded treats pageNum 1 as a refresh and
        // clears the list.
        pageNum = 1;
        TouristApi.getOrderList(activity, this, orderType + "", pageNum);
    }

    void loadNextPage() {
        // pageNum is raised before the request is sent. If the request fails, onUserInvalid lowers
        // it again: a failed page 3 leaves pageNum at 2, so the next call asks for 3 again.
        pageNum++;
        TouristApi.getOrderList(activity, this, orderType + "", pageNum);

    }

    @Override
    protected void onDataLoaded(String data, int what) {
        // hideProgress runs for every response, but only request type 1000039 is handled.
        super.onDataLoaded(data, what);
        hideProgress();
        switch (what) {
            case 1000039:
                OrderListBean orderListBean = JsonUtils.fromJson(data, OrderListBean.class);
                // A first-page response clears the old rows before adding new ones and stops the
                // pull-to-refresh spinner.
                if (pageNum == 1) {//刷新的时候
                    if (orderList != null) {
                        orderList.clear();
                    }
                    if (srfresh != null && srfresh.isRefreshing()) {
                        srfresh.setRefreshing(false);
                    }
                }
                // 判断是否加载完成
                if (orderListBean.isLastPage == 2) {

                    // An isLastPage of 2 sets layout id 0, which leaves the wrapper with no footer
                    // and so ends the load-more calls; any other value keeps default_loading.
                    mHeaderAdapter.setLoadMoreView(0);

                } else {

                    mHeaderAdapter.setLoadMoreView(R.layout.default_loading);
                }

                // A null or empty list shows the empty image only when no orders are already listed.
                if (orderListBean.order_lsit != null && orderListBean.order_lsit.size() > 0) {
                    // New rows are appended. orderList is null only after onDestroy, and then the
                    // response adds nothing.
                    if (orderList != null) {
                        orderList.addAll(orderListBean.order_lsit);
                        if (recyclerView != null) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        if (null_iv != null) {
                            null_iv.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (null_iv != null && (orderList == null || orderList.isEmpty())) {
                        null_iv.setVisibility(View.VISIBLE);
                        //空界面
                        null_iv.setBackgroundResource(R.mipmap.null_order);
                    }
                }

                // Notifies the wrapper, not the inner adapter, since the wrapper is what
                // recyclerView shows.
                mHeaderAdapter.notifyDataSetChanged();
                break;
        }


    }

    @Override
    protected void onUserInvalid(int errorType, int requestType, String message) {
        // Handles failed requests; the refresh spinner is stopped first, whatever the request was.
        super.onUserInvalid(errorType, requestType, message);
        // 刷新完成
        if (srfresh != null && srfresh.isRefreshing()) {
            srfresh.setRefreshing(false);
        }
        // A failed later page only steps pageNum back and keeps the rows already shown.
        if (requestType == 1000039 && pageNum > 1) {
            pageNum--;
            return;
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        // From here the list is hidden and null_iv shows an image per errorType: 4002 gets
        // null_net, 4001 and 4003 get null_order, and other codes keep whatever background it had.
        if (null_iv == null) {
            return;
        }
        null_iv.setVisibility(View.VISIBLE);
        switch (errorType) {
            case 4001:
                null_iv.setBackgroundResource(R.mipmap.null_order);
                break;
            case 4002:
                //无网络链接
                null_iv.setBackgroundResource(R.mipmap.null_net);
                break;
            case 4003:
                null_iv.setBackgroundResource(R.mipmap.null_order);
                break;
        }
    }

    /**
     * Puts the order type under "data", where initData reads it.
     */
    public static MyOrderFragment newInstance(int data) {
        Bundle bundle = new Bundle();
        bundle.putInt("data", data);
        MyOrderFragment myOrderFragment = new MyOrderFragment();
        myOrderFragment.setArguments(bundle);
        return myOrderFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the list dropped, later responses add no rows, since onDataLoaded checks orderList
        // for null.
        if (orderList != null) {
            orderList.clear();
            orderList = null;
        }
    }

}
