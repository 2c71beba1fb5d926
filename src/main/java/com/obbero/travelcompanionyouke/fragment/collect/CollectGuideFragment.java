/*
 * Shows the user's collected guides as a paged list with pull-to-refresh. Resume and pull reset
 * page to 1; the wrapper's load-more footer advances it. Both paths call TouristApi.getCollectList
 * with the argument category. onDataLoaded parses each response and uses the current page to
 * decide between replacing guideList and appending to it, then shows either the list or the empty
 * image. onUserInvalid swaps in an error image. View fields are filled by the ViewBinder and are
 * null after its unbind.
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
import com.obbero.travelcompanionyouke.base.BaseFragment;
import com.obbero.travelcompanionyouke.model.GmListBean;
import com.obbero.travelcompanionyouke.model.GuideBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *@描述: 攻略列表 收藏
 */
public class CollectGuideFragment extends BaseFragment {
    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.null_iv)
    ImageView null_iv;

    /**
     * Starts empty and is replaced in initData by the "data" argument that newInstance stores.
     */
    private String category = "";
    /**
     * Shared with guideAdapter; onDestroyView nulls it, and later responses then skip clearing and
     * adding.
     */
    private List<GuideBean> guideList;
    private com.zhy.adapter.recyclerview.CommonAdapter<GuideBean> guideAdapter;
    /**
     * Set as recyclerView's adapter in place of guideAdapter, so it must receive change
     * notifications.
     */
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper wrapperAdapter;
    /**
     * onDataLoaded reads the current value when a response arrives, not the page the request was
     * sent with.
     */
    private int page = 1;
    ImageView likeButton;

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, replacing whatever was listed.
        refreshList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initData() {
        super.initData();
        // Works only for instances made by newInstance, since it reads the "data" argument; e.g.
        // category 5 is read back as "5".
        category = getArguments().getString("data");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }


    @Override
    protected void initListener() {
        super.initListener();
        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719, R.color.color_3DC6FD, R.color.color_ffb719);
        srfresh.setOnRefreshListener(new CollectGuideRefreshListener(this));
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        guideList = new ArrayList<>();
        // The adapter draws directly from guideList, so list edits show after the wrapper is
        // notified.
        guideAdapter = new CollectGuideAdapter(this, activity, R.layout.gm_item, guideList);
        setupAdapter();
    }

    private void setupAdapter() {
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(guideAdapter);
        wrapperAdapter.setOnLoadMoreListener(new GuideLoadMoreListener(this));
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * Package-private so classes in this package, such as the listeners built with this fragment,
     * can call it; page 1 tells onDataLoaded to clear first.
     */
    final void refreshList() {
        page = 1;
        TouristApi.getCollectList(activity, this, category, page);
    }


    /**
     * Skipped while the refresh spinner runs, so paging never overlaps a reload; otherwise page
     * advances by one before the request.
     */
    final void loadNextPage() {
        if (srfresh != null && srfresh.isRefreshing()) return;
        page++;
        TouristApi.getCollectList(activity, this, category, page);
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
            case 10000174:
                // Request code 10000174 carries one page of collected guides.
                GmListBean guidesBean = JsonUtils.fromJson(content, GmListBean.class);
                // 下拉刷新第一页数据时，再清空
                if (page == 1) {
                    if (guideList != null) {
                        guideList.clear();
                    }
                    if (srfresh != null) {
                        if (srfresh.isRefreshing()) {
                            srfresh.setRefreshing(false);
                        }
                    }
                }
                // An isLastPage of 2 sets the footer layout id to 0, so no loading footer is
                // shown; other values keep the default loading layout.
                wrapperAdapter.setLoadMoreView(guidesBean.isLastPage == 2 ? 0 : R.layout.default_loading);
                // A missing or empty list hides the RecyclerView and shows the empty-collect image
                // on page 1.
                if (guidesBean.collectList != null && guidesBean.collectList.size() > 0) {
                    // Skips the add when onDestroyView has already dropped the list.
                    if (guideList != null) {
                        guideList.addAll(guidesBean.collectList);
                        recyclerView.setVisibility(View.VISIBLE);
                        null_iv.setVisibility(View.GONE);
                    }
                } else if (guideList != null && page == 1) {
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
        // The spinner is stopped first, so a failed pull does not leave it turning.
        if (srfresh != null) {
            if (srfresh.isRefreshing()) {
                srfresh.setRefreshing(false);
            }
        }
        // Each view is checked separately, so a partly unbound view set is handled.
        if (recyclerView != null && null_iv != null) {
            recyclerView.setVisibility(View.GONE);
            null_iv.setVisibility(View.VISIBLE);
        }
        // 4001 and 4003 show the empty-collect image and 4002 the network image; other codes leave
        // the background as it was.
        switch (errorType) {
            case 4001:
                if (null_iv != null) {
                    null_iv.setBackgroundResource(R.mipmap.null_collect);
                }
                break;
            case 4002:
                if (null_iv != null) {
                    null_iv.setBackgroundResource(R.mipmap.null_net);
                }
                break;
            case 4003:
                if (null_iv != null) {
                    null_iv.setBackgroundResource(R.mipmap.null_collect);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (guideList!=null){
            guideList.clear();
            guideList=null;
        }
    }

    /**
     * Writes the category as text under "data" for initData; e.g. newInstance(1) stores "1".
     */
    public static CollectGuideFragment newInstance(int category) {
        Bundle b = new Bundle();
        b.putString("data", "" + category);
        CollectGuideFragment collectGuideFragment = new CollectGuideFragment();
        collectGuideFragment.setArguments(b);
        return collectGuideFragment;
    }
}
