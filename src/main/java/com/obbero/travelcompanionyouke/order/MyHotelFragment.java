/*
 * Shows one status tab of orders as a paged list with pull-to-refresh and a load-more footer. The
 * status number arrives through newInstance's arguments and is sent with every page request.
 * Results come back through onDataLoaded, which fills the list shared with the adapter, and
 * failures come back through onUserInvalid. Both paths share the page counter: loads move it
 * forward, and a failed later page moves it back.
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
import com.obbero.travelcompanionyouke.model.HotelListBean;
import com.obbero.travelcompanionyouke.model.HotelOrderBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class MyHotelFragment extends BaseFragment {


    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.null_iv)
    ImageView null_iv;

    /**
     * The same list object is handed to the adapter, so adding to or clearing it changes what the
     * adapter shows once notifyDataSetChanged runs; it is nulled in onDestroy, which is why the
     * callbacks check it.
     */
    private List<HotelOrderBean> orders;
    private CommonAdapter<HotelOrderBean> adapter;
    private LoadMoreWrapper wrapperAdapter;

    /**
     * page is the last requested page, starting from 1; status is the tab's filter, read from the
     * arguments.
     */
    private int page, status;

    public static MyHotelFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        // The key "data" must match the one initData reads back.
        bundle.putInt("data", status);
        MyHotelFragment fragment = new MyHotelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hotel;
    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on the fragment being created through newInstance; otherwise there are no
        // arguments to read.
        status = getArguments().getInt("data");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void onResume() {
        super.onResume();
        showProgress();
        // Runs on every resume, so returning to the tab reloads from page 1 instead of keeping the
        // earlier pages.
        loadFirstPage();
    }

    @Override
    protected void initListener() {
        super.initListener();
        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719, R.color.color_3DC6FD, R.color.color_ffb719);
        srfresh.setOnRefreshListener(new MyHotelRefreshListener(this));
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        orders = new ArrayList<>();
        adapter = new MyHotelOrderAdapter(this,activity, R.layout.order_hotelitem, orders);

        setupAdapter();
    }

    private void setupAdapter() {
        // The wrapper adds the load-more footer around the plain adapter, and the RecyclerView
        // gets the wrapper, so changes must be announced on the wrapper to reach the footer too.
        wrapperAdapter = new LoadMoreWrapper<>(adapter);
        wrapperAdapter.setOnLoadMoreListener(new MyHotelLoadMoreListener(this));
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * Package-visible so other classes in this package can trigger a reload; status is sent as
     * text, e.g. 5 becomes "5".
     */
    final void loadFirstPage() {
        page = 1;
        TouristApi.getHomestayOrderList(activity, this, status + "", page);
    }

    final void loadNextPage() {
        // The counter rises before the request, so a failed request must undo it, which
        // onUserInvalid does.
        page++;
        TouristApi.getHomestayOrderList(activity, this, status + "", page);
    }

    @Override
    protected void onDataLoaded(String result, int code) {
        super.onDataLoaded(result, code);
        hideProgress();
        switch (code) {
            case 1000718:{
                ToastUtil.showToast(activity,"预定成功");
                loadFirstPage();
                wrapperAdapter.notifyDataSetChanged();
            }
            break;

            case 1000721: {
                HotelListBean bean = JsonUtils.fromJson(result, HotelListBean.class);
                // Page 1 replaces rather than appends: the old orders are dropped and a running
                // pull-to-refresh spinner is stopped.
                if (page == 1) {
                    if (orders != null) {
                        orders.clear();
                    }
                    if (srfresh != null && srfresh.isRefreshing()) {
                        srfresh.setRefreshing(false);
                    }
                }
                // 2 marks the last page: no load-more footer
                if (bean.isLastPage == 2) {
                    wrapperAdapter.setLoadMoreView(0);
                } else {
                    wrapperAdapter.setLoadMoreView(R.layout.default_loading);
                }
                // On page 1, a null or empty order list hides the RecyclerView and shows the
                // empty-order image instead.
                if(bean.ho_list!=null&&bean.ho_list.size()>0) {
                    if (orders != null) {
                        orders.addAll(bean.ho_list);
                        recyclerView.setVisibility(View.VISIBLE);
                        null_iv.setVisibility(View.GONE);
                    }
                }else if (recyclerView != null && page == 1) {
                    recyclerView.setVisibility(View.GONE);
                    null_iv.setVisibility(View.VISIBLE);
                    null_iv.setBackgroundResource(R.mipmap.null_order );
                }
                // Notifying the wrapper rather than the inner adapter updates both the rows and
                // the footer choice made above.
                wrapperAdapter.notifyDataSetChanged();
                break;
            }

            default:
                break;

        }
    }


    @Override
    protected void onUserInvalid(int errorType, int requestType, String message) {
        super.onUserInvalid(errorType, requestType, message);
        // Any failure stops the spinner; a first-page failure swaps the list for the image. State
        // codes not listed here keep whatever image was set before.
        if (srfresh != null && srfresh.isRefreshing()) {
            srfresh.setRefreshing(false);
        }
        // For a failed later page, e.g. page 3, the counter drops back to 2 so the next load-more
        // asks for page 3 again, and the rows already on screen stay visible.
        if (requestType == 1000721 && page > 1) {
            page--;
            return;
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (null_iv == null) return;
        null_iv.setVisibility(View.VISIBLE);
        // 4002 shows the network image; 4001 and 4003 show the empty-order image.
        switch (errorType) {
            case 4001:
                null_iv.setBackgroundResource(R.mipmap.null_order);
                break;

            case 4002:
                null_iv.setBackgroundResource(R.mipmap.null_net);
                break;

            case 4003:
                null_iv.setBackgroundResource(R.mipmap.null_order);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orders != null) {
            orders.clear();
            orders = null;
        }
    }
}
