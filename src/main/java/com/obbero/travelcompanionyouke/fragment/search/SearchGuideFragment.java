/*
 * Shows a paged, pull-to-refresh list of GuideBean search results for keyword, or shows an image
 * in place of the list when nothing is held or a request fails. loadData starts again at page 1
 * and loadNextPage asks for the next page. Both call TouristApi.searchIndex with the category
 * argument "1", and the answer comes back through onDataLoaded or onUserInvalid. Page 1 replaces
 * the rows in dataList and later pages add to it, and the wrapper adapter is told after each
 * response. A listener on the shared TestBroadCast instance is kept from initData until
 * onDestroyView.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseFragment;
import com.obbero.travelcompanionyouke.broadcast.TestBroadCast;
import com.obbero.travelcompanionyouke.model.GmListBean;
import com.obbero.travelcompanionyouke.model.GuideBean;
import com.obbero.travelcompanionyouke.model.PraiseaddBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class SearchGuideFragment extends BaseFragment {

    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private CommonAdapter<GuideBean> adapter;
    /**
     * This same list object is passed to the adapter in initComponents. onDestroyView clears it
     * and sets it to null, so the code that changes it checks for null first.
     */
    private List<GuideBean> dataList;
    private LoadMoreWrapper wrapperAdapter;
    /**
     * Registered with the shared TestBroadCast instance in initData and removed in onDestroyView.
     */
    private TestBroadCast.BroadCastListener broadcastListener = new GuideBroadcastReceiver(this);
    /**
     * The page last requested. loadData resets it to 1 and loadNextPage adds one to it.
     * onDataLoaded reads it to decide whether to clear the old rows.
     */
    int pageNum = 1;
    /**
     * The search text sent with every request. It starts empty, and because it is package-private,
     * other classes in this package can set it.
     */
    String keyword = "";
    @Bind(R.id.null_iv)
    ImageView null_iv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initData() {
        super.initData();
        TestBroadCast.getInstance().addListener(broadcastListener);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        // Vertical is also the default orientation of LinearLayoutManager.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // SwipeRefreshLayout steps through these four colours in turn, so the spinner alternates
        // between the two shades.
        srfresh.setColorSchemeResources(
                R.color.color_3DC6FD,
                R.color.color_ffb719,
                R.color.color_3DC6FD,
                R.color.color_ffb719);
        srfresh.setOnRefreshListener(new GuideRefreshListener(this));
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        dataList = new ArrayList<>();
        // dataList is created before the adapter so that the adapter receives the list that
        // onDataLoaded later clears and fills.
        adapter = new GuideAdapter(this, activity, R.layout.gm_item, dataList);
        initAdapter();
    }

    private void initAdapter() {
        // recyclerView shows the wrapper, not adapter itself, so changes are announced through
        // wrapperAdapter.
        wrapperAdapter = new LoadMoreWrapper<>(adapter);
        wrapperAdapter.setOnLoadMoreListener(new GuideLoadMoreListener(this));
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        super.loadData();
        showProgress();
        // Resetting the page to 1 makes onDataLoaded clear the old rows instead of adding to them.
        pageNum = 1;
        TouristApi.searchIndex(activity,this,"1",keyword,pageNum);
    }

    /**
     * 加载更多
     */
    final void loadNextPage() {
        // The page number goes up before the request is sent, so onDataLoaded already sees the new
        // number. From 2 it asks for page 3, and those rows are added to the list.
        pageNum += 1;
        TouristApi.searchIndex(activity,this,"1",keyword,pageNum);
    }

    @Override
    protected void onDataLoaded(String result, int code) {
        super.onDataLoaded(result, code);

        // Ends the progress display from loadData for every result code, including codes that are
        // ignored.
        hideProgress();
        // Result code 1000027 is parsed as a page of GuideBean rows, 10000173 toasts the con text
        // of a PraiseaddBean, and any other code is ignored.
        switch (code) {
            case 1000027:
                final GmListBean bean = JsonUtils.fromJson(result, GmListBean.class);
                // Only page 1 clears the list and stops the refresh spinner, and this is how a
                // pull-to-refresh ends.
                if (pageNum == 1) {
                    if (dataList != null) {
                        dataList.clear();
                    }
                    if (srfresh != null && srfresh.isRefreshing()) {
                        srfresh.setRefreshing(false);
                    }
                }
                // When isLastPage is 2, the footer layout is set to 0, which leaves the wrapper
                // with no loading footer. Any other value keeps default_loading as the footer.
                if (bean.isLastPage == 2) {
                    wrapperAdapter.setLoadMoreView(0);
                } else {
                    wrapperAdapter.setLoadMoreView(R.layout.default_loading);
                }
                // A null or empty GACList with no rows held hides the list and shows the no-result image.
                if (bean.GACList != null && bean.GACList.size() > 0) {
                    if (dataList != null) {
                        dataList.addAll(bean.GACList);
                        if (recyclerView != null) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        if (null_iv != null) {
                            null_iv.setVisibility(View.GONE);
                        }
                    }
                } else if (dataList == null || dataList.isEmpty()) {
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }
                    if (null_iv != null) {
                        null_iv.setVisibility(View.VISIBLE);
                        null_iv.setBackgroundResource(R.mipmap.null_search);
                    }
                }
                // This runs after every page response, even one that added nothing, so the footer
                // change is shown.
                wrapperAdapter.notifyDataSetChanged();
                break;
            case 10000173:
                PraiseaddBean praiseResult = JsonUtils.fromJson(result, PraiseaddBean.class);
                ToastUtil.showToast(activity, praiseResult.con);
                break;
            default:
                break;
        }
    }

    Handler handler = new GuideMessageHandler(this);

    @Override
    protected void onUserInvalid(int errorType, int requestType, String message) {
        super.onUserInvalid(errorType, requestType, message);
        // Stops a running refresh so a failed request does not leave the spinner going.
        if (srfresh != null && srfresh.isRefreshing()) {
            srfresh.setRefreshing(false);
        }
        // The method returns before changing either view if one of them is absent. Otherwise, the
        // list is hidden and null_iv is shown.
        if (recyclerView == null || null_iv == null) return;
        recyclerView.setVisibility(View.GONE);
        null_iv.setVisibility(View.VISIBLE);
        // 4002 shows the network image, and 4001 and 4003 share the no-result image. Any other
        // errorType keeps the background null_iv already had.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TestBroadCast.getInstance().removeListener(broadcastListener);
        // After this runs, dataList is null, so any later response skips the list changes because
        // of the null checks in onDataLoaded.
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
    }
}
