/*
 * Shows the user's collected cities as a paged list with pull-to-refresh. Each resume and each
 * pull set page to 1 and call TouristApi.getCollectList with the category taken from the
 * arguments. The load-more footer of the wrapper adapter increments page and requests the next
 * one. Responses arrive in onDataLoaded, which reads the shared page field to decide whether to
 * clear cityList before appending, and switches between the list and the empty image.
 * onUserInvalid shows an error image instead. The view fields come from the ViewBinder and are
 * null after its unbind.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseFragment;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.callback.TextCallback;
import com.obbero.travelcompanionyouke.model.CfBean;
import com.obbero.travelcompanionyouke.model.CfListBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *@描述: 城市收藏列表
 */
public class CollectCityFragment extends BaseFragment implements View.OnClickListener,
        TextCallback, ErrorCallback {

    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.null_iv)
    ImageView null_iv;

    /**
     * The collect category as a string, read from the "data" argument that newInstance writes, and
     * passed unchanged to every getCollectList call.
     */
    private String category;
    /**
     * The same instance backs cityAdapter, so responses change it in place. onDestroyView sets it
     * to null, and later responses then skip the clear and the add.
     */
    private List<CfBean> cityList;
    private com.zhy.adapter.recyclerview.CommonAdapter<CfBean> cityAdapter;
    /**
     * This wrapper, not cityAdapter, is the adapter set on recyclerView, so change notifications
     * must go through it.
     */
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper wrapperAdapter;
    /**
     * The page of the latest request. onDataLoaded reads it when a response arrives, not the page
     * that response was requested for.
     */
    private int page = 1;
    ImageView likeButton;

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_city;
    }

    @Override
    protected void initData() {
        super.initData();
        // Requires creation through newInstance, because it reads the "data" argument; the int
        // category comes back here as text, e.g. 3 arrives as "3".
        category = getArguments().getString("data");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void initListener() {
        super.initListener();
        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719, R.color.color_3DC6FD, R.color.color_ffb719);
        srfresh.setOnRefreshListener(new CollectCityRefreshListener(this));
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        cityList = new ArrayList<>();
        // The adapter gets the very list held in cityList, so clearing or appending to that list
        // changes what it shows.
        cityAdapter = new CollectCityAdapter(this, activity, R.layout.collect_item_city, cityList);
        setupAdapter();
    }

    private void setupAdapter() {
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(cityAdapter);
        wrapperAdapter.setOnLoadMoreListener(new CollectCityLoadMoreListener(this));
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * Package-private so classes in this package, such as the listeners built with this fragment,
     * can call it. Resetting page first makes the response clear the old items.
     */
    final void refreshList() {
        page = 1;
        TouristApi.getCollectList(activity, this, category, page);
    }


    /**
     * Does nothing while the pull-to-refresh spinner is showing, so a next-page request cannot
     * overlap a page-1 reload. Otherwise page goes 1 to 2, 2 to 3 and so on.
     */
    final void loadNextPage() {
        if (srfresh != null && srfresh.isRefreshing()) return;
        page++;
        TouristApi.getCollectList(activity, this, category, page);
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemAction(int position, String... values) {
    }

    @Override
    public void onText(String text) {
        Log.e("@@@", "%%%%%%%%%%%%%%%OnSetClick:" + text);
        if ("4".equals(text)) {
            ToastUtil.showToast(activity, "特色来啦");
        }
    }

    @Override
    protected void onDataLoaded(String content, final int requestCode) {
        super.onDataLoaded(content, requestCode);
        switch (requestCode) {
            case 10000173:
                if (likeButton.isSelected()){
                    likeButton.setSelected(false);
                    ToastUtil.showToast(activity, "取消点赞");
                }else {
                    likeButton.setSelected(true);
                    ToastUtil.showToast(activity, "点赞成功");
                }

                break;
            // Request code 10000174 carries one page of the collect list, parsed into CfListBean.
            case 10000174:
                CfListBean cfListBean = JsonUtils.fromJson(content, CfListBean.class);

                // 下拉刷新第一页数据时，再清空
                if (page == 1) {
                    if (cityList != null) {
                        cityList.clear();
                    }
                    if (srfresh != null) {
                        if (srfresh.isRefreshing()) {
                            srfresh.setRefreshing(false);
                        }
                    }
                }
                // When isLastPage equals 2, the footer layout id becomes 0 and the wrapper shows
                // no loading footer. Any other value keeps R.layout.default_loading for further
                // pages.
                wrapperAdapter.setLoadMoreView(cfListBean.isLastPage == 2 ? 0 : R.layout.default_loading);
                // A missing or empty list hides the RecyclerView and shows the empty-collect image
                // on the first page.
                if (cfListBean.collectList!=null&&cfListBean.collectList.size()>0){
                    // The null test skips the add once onDestroyView has dropped the list.
                    if (cityList != null) {
                        cityList.addAll(cfListBean.collectList);
                        recyclerView.setVisibility(View.VISIBLE);
                        null_iv.setVisibility(View.GONE);
                    }
                }else if (cityList != null && page == 1) {
                    recyclerView.setVisibility(View.GONE);
                    null_iv.setVisibility(View.VISIBLE);
                    null_iv.setBackgroundResource(R.mipmap.null_collect);
                }

                wrapperAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onUserInvalid(int errorType, int requestType, String message) {
        super.onUserInvalid(errorType, requestType, message);
        // Stops the spinner first, so a failed pull does not leave it turning.
        if (srfresh != null) {
            if (srfresh.isRefreshing()) {
                srfresh.setRefreshing(false);
            }
        }
        // Stops here when the views have been unbound.
        if (recyclerView == null || null_iv == null) return;
        recyclerView.setVisibility(View.GONE);
        null_iv.setVisibility(View.VISIBLE);
        // 4001 and 4003 show the empty-collect image and 4002 shows the network image. Any other
        // code keeps the background null_iv already had.
        switch (errorType) {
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
    public void onDestroyView() {
        super.onDestroyView();
        if (cityList!=null){
            cityList.clear();
            cityList=null;
        }

    }

    /**
     * Stores the category as text under "data", the key initData reads; e.g. newInstance(2) stores
     * "2".
     */
    public static CollectCityFragment newInstance(int category) {
        Bundle b = new Bundle();
        b.putString("data", "" + category);
        CollectCityFragment collectCityFragment = new CollectCityFragment();
        collectCityFragment.setArguments(b);
        return collectCityFragment;
    }
}
