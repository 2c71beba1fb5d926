/*
 * Shows the praise-message list with swipe refresh and paging. initComponents builds the list,
 * adapter and LoadMoreWrapper; initData sets the layout manager and requests page 1; initListener
 * attaches the refresh listener. refreshData and loadNextPage both call TouristApi.getPraiseNews
 * with the shared page counter. Results come back through onDataLoaded, which clears the list on
 * page 1, appends rows, picks the load-more footer and switches between the list and the null_iv
 * image. onUserInvalid shows an error image instead.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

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
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息--赞
 */
public class MsgZanFragment extends BaseFragment {

    /**
     * Set by MsgZanFragment$$ViewBinder and nulled again in its unbind.
     */
    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.null_iv)
    ImageView null_iv;

    private List<MsgBean> msgList;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Page counter shared by refreshData, loadNextPage and onDataLoaded; when a response arrives
     * with page at 1, it replaces the list instead of extending it.
     */
    private int page = 1;

    private CommonAdapter<MsgBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg_zan;
    }

    @Override
    protected void initData() {
        super.initData();
        //初始化recycleview
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The first load takes the same path as a pull to refresh, so page starts at 1 and the
        // progress indicator is shown.
        refreshData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        //加入swipeRefreshLayout事件
        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719, R.color.color_3DC6FD, R.color.color_ffb719);
        srfresh.setOnRefreshListener(new MsgZanRefreshListener(this));


    }

    @Override
    protected void initComponents() {
        super.initComponents();
        // msgList is handed to the adapter below. onDataLoaded later changes it in place and
        // notifies the wrapper rather than giving the adapter a new list.
        msgList = new ArrayList<>();
        //构造adapter
        adapter = new MsgZanAdapter(this, activity, R.layout.msg_zanitem, msgList);
        // setupAdapter calls recyclerView.setAdapter, so the bound views must already exist when
        // initComponents runs.
        setupAdapter();
    }

    private void setupAdapter() {
        // The recycler shows the wrapper rather than the adapter, so the wrapper can add its
        // footer row and fire MsgZanLoadMoreListener; every later update notifies the wrapper.
        loadMoreWrapper = new LoadMoreWrapper<MsgBean>(adapter);
        loadMoreWrapper.setOnLoadMoreListener(new MsgZanLoadMoreListener(this));
        recyclerView.setAdapter(loadMoreWrapper);
        loadMoreWrapper.notifyDataSetChanged();
    }

    final void refreshData() {
        showProgress();
        // Resetting page before the request makes onDataLoaded treat the response as the first
        // page and drop the old rows.
        page = 1;
        TouristApi.getPraiseNews(activity, this, page);
    }

    final void loadNextPage() {
        // Skipped while a pull to refresh is running, so page is not advanced past the 1 that
        // refreshData just set.
        if (srfresh != null && srfresh.isRefreshing()) return;
        // Incremented before the request: from page 1 a load-more asks for page 2, and
        // onDataLoaded then appends because page is no longer 1.
        page++;
        TouristApi.getPraiseNews(activity, this, page);
    }

    @Override
    protected void onDataLoaded(String result, int requestType) {
        super.onDataLoaded(result, requestType);
        // Hidden for every request type; it pairs with showProgress in refreshData, while
        // loadNextPage never calls showProgress.
        hideProgress();
        switch (requestType) {
            // Only request type 1000742 is handled here; other types fall through to the empty
            // default.
            case 1000742://赞
                MsgListBean bean = JsonUtils.fromJson(result, MsgListBean.class);
                // On page 1 the old rows are dropped and the refresh spinner is stopped; later
                // pages keep the existing rows.
                if (page == 1) {
                    if (msgList != null) {
                        msgList.clear();
                    }
                    if (srfresh.isRefreshing()) {
                        srfresh.setRefreshing(false);
                    }
                }
                // Only an isLastPage of 2 passes 0 to setLoadMoreView; every other value uses
                // default_loading as the footer layout.
                if (bean.isLastPage == 2) {//null
                    loadMoreWrapper.setLoadMoreView(0);
                } else {//default_loading
                    loadMoreWrapper.setLoadMoreView(R.layout.default_loading);
                }

                // A missing or empty info with no rows listed hides the list and shows the null_msg image.
                if (bean.info != null && bean.info.size() > 0) {
                    // Each page is appended: page 1 with 10 rows and then page 2 with 10 rows
                    // leaves 20 in msgList.
                    if (msgList != null) {
                        msgList.addAll(bean.info);
                        recyclerView.setVisibility(View.VISIBLE);
                        null_iv.setVisibility(View.GONE);
                    }
                } else if (msgList != null && msgList.isEmpty()) {
                    // Reached only while msgList is still empty, so an empty later page leaves the
                    // earlier rows on screen.
                    recyclerView.setVisibility(View.GONE);
                    null_iv.setVisibility(View.VISIBLE);
                    null_iv.setBackgroundResource(R.mipmap.null_msg);
                }
                // One notify on the wrapper covers the clear, the append and the footer change.
                loadMoreWrapper.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onUserInvalid(int errorType, int requestType, String message) {
        super.onUserInvalid(errorType, requestType, message);
        // The spinner is stopped before the view checks, so a failed refresh stops spinning even
        // when the list views are gone.
        if (srfresh != null && srfresh.isRefreshing()) {
            srfresh.setRefreshing(false);
        }
        // The bound views are null after unbind, so an error that arrives then returns here.
        if (recyclerView == null || null_iv == null) return;
        recyclerView.setVisibility(View.GONE);
        null_iv.setVisibility(View.VISIBLE);
        //根据错误码显示对应的空页面图片
        switch (errorType) {
            // Codes 4001 and 4003 both use null_msg, and 4002 uses null_net. Any other code still
            // hides the list, but null_iv keeps its previous background.
            case 4001:
                null_iv.setBackgroundResource(R.mipmap.null_msg);
                break;
            case 4002:
                null_iv.setBackgroundResource(R.mipmap.null_net);
                break;
            case 4003:
                null_iv.setBackgroundResource(R.mipmap.null_msg);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // msgList becomes null here; onDataLoaded checks it for null before clearing or appending.
        if (msgList != null) {
            msgList.clear();
            msgList = null;
        }
    }
}
