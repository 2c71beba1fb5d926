/*
 * Shows a paged, pull-to-refresh list of search results for keyword, or shows an image in place of
 * the list when nothing comes back or a request fails. loadData starts again at page 1 and
 * loadNextPage asks for the next page. Both call TouristApi.searchIndex with the category argument
 * "4", and the answer comes back through onDataLoaded or onUserInvalid. Page 1 replaces the rows
 * in dataList and later pages add to it, and the wrapper adapter is told after each response. A
 * listener on the shared TestBroadCast instance is kept from initData until onDestroyView.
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
import com.obbero.travelcompanionyouke.model.CfBean;
import com.obbero.travelcompanionyouke.model.CfListBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class SearchCityFragment extends BaseFragment {

    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private CommonAdapter<CfBean> adapter;
    /**
     * This same list object is passed to the adapter in initComponents. onDestroyView clears it
     * and sets it to null, so the code that changes it checks for null first.
     */
    private List<CfBean> dataList;
    /**
     * Wraps adapter to add a loading footer at the end of the list, and each page response picks
     * which footer layout it uses.
     */
    private LoadMoreWrapper wrapperAdapter;
    /**
     * Registered with the shared TestBroadCast instance in initData and removed in onDestroyView.
     */
    private TestBroadCast.BroadCastListener broadcastListener = new CityBroadcastReceiver(this);
    /**
     * The page last requested. loadData resets it to 1 and loadNextPage adds one to it.
     * onDataLoaded reads it to tell a fresh first page from a page that is appended.
     */
    int pageNum = 1;
    /**
     * The search text sent with every request. It starts empty, and because it is package-private,
     * other classes in this package can set it.
     */
    String keyword = "";
    /**
     * The image whose selected state onDataLoaded flips for result code 10000173.
     */
    ImageView praiseIv;
    @Bind(R.id.null_iv)
    ImageView null_iv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_city;
    }

    @Override
    protected void initData() {
        super.initData();
        TestBroadCast.getInstance().addListener(broadcastListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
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
        srfresh.setOnRefreshListener(new CityRefreshListener(this));
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        dataList = new ArrayList<>();
        // dataList is created before the adapter so that the adapter receives the list that
        // onDataLoaded later clears and fills.
        adapter = new CityAdapter2(this, activity, R.layout.collect_item_city, dataList);
        initAdapter();
    }

    private void initAdapter() {
        // recyclerView shows the wrapper, not adapter itself, so changes are announced through
        // wrapperAdapter.
        wrapperAdapter = new LoadMoreWrapper<>(adapter);
        wrapperAdapter.setOnLoadMoreListener(new CityLoadMoreListener(this));
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // hideProgress is called at the top of onDataLoaded for every result code, which ends this
        // progress display.
        showProgress();
        // Resetting the page to 1 makes onDataLoaded clear the old rows instead of adding to them.
        // For example, after pages 1 to 3 are loaded, a refresh starts again from an empty list.
        pageNum = 1;
        TouristApi.searchIndex(activity,this,"4",keyword,pageNum);
    }

    /**
     * 加载更多
     */
    final void loadNextPage() {
        // The page number goes up before the request is sent, so onDataLoaded already sees the new
        // number. From 2 it asks for page 3, and those rows are added after the ones already
        // shown.
        pageNum += 1;
        TouristApi.searchIndex(activity,this,"4",keyword,pageNum);
    }

    @Override
    protected void onDataLoaded(String result, int code) {
        super.onDataLoaded(result, code);
        hideProgress();
        // Result code 1000027 is parsed as a page of CfBean rows, 10000173 flips praiseIv, and any
        // other code is ignored.
        switch (code) {
            case 1000027:
                final CfListBean bean = JsonUtils.fromJson(result, CfListBean.class);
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
                if(bean.isLastPage==2){
                    wrapperAdapter.setLoadMoreView(0);
                }else{
                    wrapperAdapter.setLoadMoreView(R.layout.default_loading);
                }
                // A null or empty first page hides the RecyclerView and shows the no-result image
                // instead.
                if (bean.cf_list != null && bean.cf_list.size() > 0) {
                    if(dataList!=null){
                        dataList.addAll(bean.cf_list);
                        if(recyclerView!=null) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        if(null_iv!=null) {
                            null_iv.setVisibility(View.GONE);
                        }
                    }
                } else if (pageNum == 1) {
                    if(recyclerView!=null) {
                        recyclerView.setVisibility(View.GONE);
                    }
                    if(null_iv!=null) {
                        null_iv.setVisibility(View.VISIBLE);
                        null_iv.setBackgroundResource(R.mipmap.null_search);
                    }
                }
                // This runs after every page response, even one that added nothing, so the footer
                // change is shown. On a later page with no rows, the list and the views stay as
                // they were.
                wrapperAdapter.notifyDataSetChanged();
                break;
            case 10000173:
                // Only the selected state and the toast text depend on the current state; the
                // response body is not read.
                if(praiseIv.isSelected()){
                    praiseIv.setSelected(false);
                    ToastUtil.showToast(activity,"取消点赞");
                }else{
                    praiseIv.setSelected(true);
                    ToastUtil.showToast(activity,"点赞成功");
                }

                break;
            default:
                break;
        }
    }

    Handler handler = new CityMessageHandler(this);

    @Override
    protected void onUserInvalid(int errorType, int requestType, String message) {
        super.onUserInvalid(errorType, requestType, message);
        // Stops a running refresh so a failed request does not leave the spinner going, then hides
        // the list in favour of null_iv.
        if (srfresh != null && srfresh.isRefreshing()) {
            srfresh.setRefreshing(false);
        }
        if(recyclerView!=null) {
            recyclerView.setVisibility(View.GONE);
        }
        if(null_iv!=null) {
            null_iv.setVisibility(View.VISIBLE);
        }
        // Every case in the switch below sets null_iv's background, so the method returns here if
        // null_iv is absent.
        if (null_iv == null) {
            return;
        }
        // 4002 shows the network image, and 4001 and 4003 share the no-result image. Any other
        // errorType keeps the previous background.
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
