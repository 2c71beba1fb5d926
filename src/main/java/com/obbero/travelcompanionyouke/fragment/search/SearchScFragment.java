/*
 * Shows scenic search results in a three-column grid with pull-to-refresh, paging and an
 * empty-state image. A keyword arrives as a broadcast of type "2" and goes through
 * ScenicMessageHandler to loadData, which requests page 1. The load-more footer calls loadMore,
 * and a refresh restarts at page 1. Each response reaches onDataLoaded, which uses the shared page
 * counter to choose between replacing and appending rows in scenicList. The TestBroadCast
 * registration made in initData is removed in onDestroyView.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseFragment;
import com.obbero.travelcompanionyouke.broadcast.TestBroadCast;
import com.obbero.travelcompanionyouke.model.ScenicBean;
import com.obbero.travelcompanionyouke.model.ScenicListBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索景点
 */
public class SearchScFragment extends BaseFragment {

    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.null_iv)
    ImageView null_iv;
    private GridLayoutManager layoutManager;
    private com.zhy.adapter.recyclerview.CommonAdapter<ScenicBean> scenicAdapter;
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper wrapperAdapter;
    /**
     * The list handed to scenicAdapter; onDataLoaded changes it in place and then notifies the
     * wrapper.
     */
    private List<ScenicBean> scenicList;
    /**
     * Last keyword from a broadcast, written by ScenicMessageHandler and read by every request.
     */
    String keyword = "";
    /**
     * Page of the latest request: loadData and refresh set it to 1, loadMore increments it before
     * sending, and onDataLoaded treats 1 as replacing the list.
     */
    int page = 1;
    /**
     * messageHandler is declared below but is read only when a broadcast arrives, after field
     * initialisation has finished.
     */
    private TestBroadCast.BroadCastListener broadcastListener = new TestBroadCast.BroadCastListener() {
        @Override
        public void onBroadcast(String type, String keyword) {
            if ("2".equals(type)) {
                Message msg = new Message();
                msg.arg1 = 0;
                msg.obj = keyword + "";
                // Posting instead of calling loadData directly makes the load run when the handler
                // processes the message on the looper thread that created it.
                messageHandler.sendMessage(msg);
            }
        }
    };
    Handler messageHandler = new ScenicMessageHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sc;
    }

    @Override
    protected void initData() {
        super.initData();
        TestBroadCast.getInstance().addListener(broadcastListener);
        layoutManager=new GridLayoutManager(activity,3);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initListener() {
        super.initListener();
        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719, R.color.color_3DC6FD, R.color.color_ffb719);
        srfresh.setOnRefreshListener(new ScenicRefreshListener(this));
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        scenicList = new ArrayList<>();
        // Each bind sets both icons explicitly so a recycled row never keeps an earlier item's
        // state; concatenation shows null fields as "null".
        scenicAdapter = new com.zhy.adapter.recyclerview.CommonAdapter<ScenicBean>(activity, R.layout.scenic_item, scenicList) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder viewHolder, final ScenicBean item, int position) {
                SimpleDraweeView simpleDraweeView = viewHolder.getView(R.id.simpleDraweeView);
                DraweeUtils.loadImage(simpleDraweeView, item.sm_cover_image + "");
                viewHolder.setText(R.id.scenic_item_name, item.sm_name + "");
                viewHolder.setText(R.id.sc_city, item.sm_city_name + "");
                ImageView videoImageView = viewHolder.getView(R.id.city_video);
                if ("0".equals(item.is_video)) {
                    videoImageView.setVisibility(View.GONE);
                } else {
                    videoImageView.setVisibility(View.VISIBLE);
                }
                ImageView zanIv = viewHolder.getView(R.id.city_zan);
                if ("1".equals(item.praiseIsShow)) {
                    zanIv.setSelected(true);
                } else {
                    zanIv.setSelected(false);
                }
                viewHolder.getConvertView().setOnClickListener(new ScenicClickListener(SearchScFragment.this, item));
            }
        };
        bindAdapter();
    }

    private void bindAdapter() {
        // The wrapper adds a footer after the scenic rows; when that footer is bound, the listener
        // below asks for the next page.
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(scenicAdapter);
        wrapperAdapter.setOnLoadMoreListener(new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Progress is shown here but not on pull-to-refresh; onDataLoaded hides it for any request
        // code.
        showProgress();
        page = 1;
        TouristApi.searchIndex(activity, this, "2", keyword, page);
    }

    final void loadMore() {
        // Incremented before sending, so after loadData the first footer request asks for page 2,
        // and onDataLoaded appends that page.
        page++;
        TouristApi.searchIndex(activity, this, "2", keyword, page);
    }

    @Override
    protected void onDataLoaded(String json, int requestCode) {
        super.onDataLoaded(json, requestCode);
        hideProgress();
        switch (requestCode) {
            // Response to the scenic search; any other code only hides progress.
            case 1000027:
                ScenicListBean scenicListBean = JsonUtils.fromJson(json, ScenicListBean.class);
                // Page 1 means a fresh search or refresh, so old rows are dropped and the spinner
                // stopped before new rows are added.
                if (page == 1) {
                    if (scenicList != null) {
                        scenicList.clear();
                    }
                    if (srfresh != null && srfresh.isRefreshing()) {
                        srfresh.setRefreshing(false);
                    }
                }
                // Non-empty results are appended. An empty page 1 swaps the grid for the
                // null_search image, while an empty later page leaves the rows shown. For example,
                // after pages 1 and 2, an empty page 3 keeps all earlier rows.
                if (scenicListBean.smList != null && scenicListBean.smList.size() > 0) {
                    if (scenicList != null) {
                        scenicList.addAll(scenicListBean.smList);
                        if (recyclerView != null) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        if (null_iv != null) {
                            null_iv.setVisibility(View.GONE);
                        }
                    }
                } else if (page == 1) {
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }
                    if (null_iv != null) {
                        null_iv.setVisibility(View.VISIBLE);
                        null_iv.setBackgroundResource(R.mipmap.null_search);
                    }
                }
                // An isLastPage of 2 sets the footer layout id to 0; any other value keeps the
                // default_loading footer, whose binding requests another page.
                if (scenicListBean.isLastPage == 2) {
                    wrapperAdapter.setLoadMoreView(0);
                } else {
                    wrapperAdapter.setLoadMoreView(R.layout.default_loading);
                }
                wrapperAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onUserInvalid(int errorType, int requestType, String message) {
        super.onUserInvalid(errorType, requestType, message);
        // The grid is hidden whatever page was loading. The image follows errorType: 4001 and 4003
        // show null_search, 4002 shows null_net, and other codes keep the previous background.
        if (srfresh != null && srfresh.isRefreshing()) {
            srfresh.setRefreshing(false);
        }

        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (null_iv != null) {
            null_iv.setVisibility(View.VISIBLE);
            switch (errorType) {
                case 4001:
                    null_iv.setBackgroundResource(R.mipmap.null_search);
                    break;
                case 4002:
                    null_iv.setBackgroundResource(R.mipmap.null_net);
                    break;
                case 4003:
                    null_iv.setBackgroundResource(R.mipmap.null_search);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops broadcasts from reaching messageHandler once the views are gone;
        // with scenicList nulled, onDataLoaded adds no rows from a late response.
        TestBroadCast.getInstance().removeListener(broadcastListener);
        if (scenicList != null) {
            scenicList.clear();
            scenicList = null;
        }
    }
}
