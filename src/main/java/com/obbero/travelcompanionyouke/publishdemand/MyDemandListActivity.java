/*
 * Lists the demands the tourist has published, one page at a time, in a RecyclerView inside a
 * pull-to-refresh layout. refresh() restarts at page 1, and the load-more footer requests the next
 * page. Both replies arrive in backSuccess, which replaces the list on page 1 and appends on later
 * pages, so page and loadingMore are shared across these paths. Tapping a row opens
 * DemandDetailActivity for a result, and a RESULT_OK reply removes that demand locally.
 */
package com.obbero.travelcompanionyouke.publishdemand;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.DemandBean;
import com.obbero.travelcompanionyouke.model.ListBean;
import com.obbero.util.DividerItemDecorationUtil;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ColorUtils;
import com.obbero.util.StringUtils;
import com.obbero.util.TimeUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class MyDemandListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Rows shown by demandAdapter; cleared on page 1 and appended to for later pages.
     */
    private List<DemandBean> dbs;
    private CommonAdapter<DemandBean> demandAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_recyclerviewtitle;
    }

    @Bind(R.id.view2)
    TitleView mView2;

    @Override
    protected void initView() {
        super.initView();
        mView2.updateTitle("已发需求", true, 1, R.mipmap.back_left, false, 0, R.string.empty);
        // Needs recyclerView and srl_content to be bound before initView runs.
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.addItemDecoration(DividerItemDecorationUtil.getColor(ctx, ColorUtils.getColor(ctx, R.color.allbg), R.dimen.distanse10));
        srl_content.setColorSchemeResources(R.color.titlebg, R.color.othermaincolor, R.color.titlebg, R.color.othermaincolor);
    }

    @Override
    protected void initListener() {
        super.initListener();
        registerBack();
        // A pull restarts paging at page 1 through refresh(); the spinner stops when the list
        // reply arrives.
        srl_content.setOnRefreshListener(new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    @Override
    protected void rightDoWhat() {
        super.rightDoWhat();
    }

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.srl_content)
    SwipeRefreshLayout srl_content;

    private LoadMoreWrapper mLoadMoreWrapper;

    @Override
    protected void initData() {
        super.initData();
        dbs = new ArrayList<>();
        demandAdapter = new CommonAdapter<DemandBean>(ctx, R.layout.item_demand, dbs) {
            @Override
            public void convert(ViewHolder holder, final DemandBean o, int pos) {
                holder.setText(R.id.tv_time, TimeUtil.toDate(o.tr_add_datetime, 4));
                holder.setText(R.id.tv_date, TimeUtil.toDate(o.tr_start_time, 6) + "-" + TimeUtil.toDate(o.tr_end_time, 6));
                holder.setText(R.id.tv_city, o.tr_place_cityname);
                holder.setText(R.id.tv_language, o.tr_language_name);
                holder.setText(R.id.tv_price, "￥" + o.tr_forecast);
                holder.setText(R.id.tv_tro, o.tr_content);
                holder.setText(R.id.tv_state, StringUtils.getState(o.tr_state));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembers the opened demand so onActivityResult knows which row to drop;
                        // request code 100 pairs with the check made there.
                        selectDB = o;
                        Intent i = new Intent(ctx, DemandDetailActivity.class);
                        i.putExtra("data", selectDB.tr_id);
                        startActivityForResult(i, 100);
                    }
                });

            }

        };
        // Builds the wrapper only after demandAdapter exists, because the wrapper wraps that
        // adapter.
        initHeaderAndFooter();
    }

    private void initHeaderAndFooter() {
        mLoadMoreWrapper = new LoadMoreWrapper<>(demandAdapter);
        // Layout 0 keeps the footer hidden until the first reply says more pages exist.
        mLoadMoreWrapper.setLoadMoreView(0);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        recyclerView.setAdapter(mLoadMoreWrapper);
    }

    private void loadMore() {
        // Ignores repeat triggers while a page request is in flight; the flag is cleared when the
        // list reply or a failure arrives.
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // The page is advanced before the request, for example from 1 to 2, so backSuccess sees
        // page != 1 and appends.
        page++;
        HttpMethodUtil.rqmt_tourist_list(ctx, this, page);
    }

    public static void startActivity(Context c) {
        Intent i = new Intent(c, MyDemandListActivity.class);
        c.startActivity(i);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private int page = 1;
    private boolean loadingMore;
    private DemandBean selectDB;

    @Override
    protected void refresh() {
        super.refresh();
        // Resetting page makes the next reply clear dbs, and clearing loadingMore lets a later
        // load-more start again from page 2.
        page = 1;
        loadingMore = false;
        showWaitDialog();
        HttpMethodUtil.rqmt_tourist_list(ctx, this, page);
    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            case UrlConfig.HTTP_RQMT_TOURIST_LIST:
                loadingMore = false;
                if (srl_content.isRefreshing()) {
                    srl_content.setRefreshing(false);
                }
                ListBean glb = JsonUtils.fromJson(data, ListBean.class);
                // Only page 1 replaces the list; after refresh, page is 1, so old rows are dropped
                // before the new ones are added.
                if (page == 1) {
                    dbs.clear();
                    if (srl_content.isRefreshing()) {
                        srl_content.setRefreshing(false);
                    }
                }
                // is_last_page == 2: no further pages, hide the load-more footer
                if (2 == glb.is_last_page) {
                    mLoadMoreWrapper.setLoadMoreView(0);
                } else {
                    mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
                }
                dbs.addAll(glb.rqmts);
                // The wrapper is notified rather than demandAdapter, because the wrapper is the
                // RecyclerView's adapter and the footer position depends on the row count.
                mLoadMoreWrapper.notifyDataSetChanged();
                break;


        }
    }


    @Override
    protected void backFail(String data, int method, String message) {
        super.backFail(data, method, message);
        // Reset on any failure so that a later scroll can request again.
        loadingMore = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // DemandDetailActivity sets RESULT_OK only after deleting the demand, so the row is
        // removed without fetching the list again.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 100:
                    dbs.remove(selectDB);
                    mLoadMoreWrapper.notifyDataSetChanged();
                    break;
            }
        }
    }
}
