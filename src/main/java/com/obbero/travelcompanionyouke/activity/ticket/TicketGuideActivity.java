/*
 * Screen listing guide experiences for a city in a paged, swipe-to-refresh list. launch passes the
 * data id and city id as extras, initData reads them, and initComponents wraps a
 * TicketGuideAdapter in a LoadMoreWrapper. loadData and loadNextPage request pages through
 * TouristApi with this activity as callback. onDataLoaded sorts replies by request code: it resets
 * the list on page 1, appends each page and hides the load-more footer on the last page. The
 * adapter and the praise, refresh and load-more listeners all reach back into this activity's
 * fields.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.PraiseaddBean;
import com.obbero.travelcompanionyouke.model.TicketBean;
import com.obbero.travelcompanionyouke.model.TicketListBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.obbero.travelcompanionyouke.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 门票 更多导赏
 */

public class TicketGuideActivity extends BaseActivity {

    @Bind(R.id.titleView)
    TitleView titleView;
    @Bind(R.id.search_left)
    ImageView searchLeft;
    @Bind(R.id.scenic_search_et)
    EditText scenicSearchEt;
    @Bind(R.id.search_clean_iv)
    ImageView searchCleanIv;
    @Bind(R.id.scenic_search)
    TextView scenicSearch;
    @Bind(R.id.ticket_search)
    LinearLayout ticketSearch;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced while the screen lives.
     */
    private List<TicketBean> ticketList;
    private com.zhy.adapter.recyclerview.CommonAdapter<TicketBean> adapter;
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper wrapperAdapter;
    /**
     * Set to true by TicketGuideRefreshListener so loadData skips the progress dialog while the
     * swipe spinner is already showing.
     */
    boolean refreshing = false;
    /**
     * One-based page counter: loadData resets it to 1 and loadNextPage increments it before each
     * request. onDataLoaded therefore treats the reply as this page and clears the list only when
     * it is 1.
     */
    private int page = 1;
    private String cityId = "";
    String dataId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_guide;
    }

    @Override
    protected void initData() {
        super.initData();
        titleView.updateTitle("更多讲者体验", true, 1, R.mipmap.back_left, false, 0, "");
        Intent intent = getIntent();
        dataId = intent.getStringExtra("data");
        cityId = intent.getStringExtra("name");
        bindTitleLeft();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        ticketList = new ArrayList<>();
        // The adapter gets this activity so its row listeners can read dataId and use the activity
        // as the praise request callback.
        adapter = new TicketGuideAdapter(this,
                appContext,
                R.layout.item_ticket,
                ticketList);
        setupAdapter();
    }

    private void setupAdapter() {
        // The wrapper adds a footer row; when that row is reached it calls
        // TicketGuideLoadMoreListener, which fetches the next page.
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(adapter);
        wrapperAdapter.setOnLoadMoreListener(new TicketGuideLoadMoreListener(this));
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        super.initListener();
        srfresh.setColorSchemeResources(R.color.color_3DC6FD,
                R.color.color_ffb719,
                R.color.color_3DC6FD,
                R.color.color_ffb719);
        srfresh.setOnRefreshListener(new TicketGuideRefreshListener(this));
    }

    @Override
    protected void loadData() {
        super.loadData();
        // During a swipe refresh the spinner already shows progress, so the dialog is shown only
        // for ordinary loads.
        if (!refreshing) {
            showProgress();
        }
        page = 1;
        TouristApi.getQualityList(appContext, this, cityId, page);
    }

    final void loadNextPage() {
        page++;
        TouristApi.getQualityList(appContext, this, cityId, page);
    }

    @Override
    protected void onDataLoaded(String data, int requestCode) {
        super.onDataLoaded(data, requestCode);
        hideProgress();
        switch (requestCode) {
            // 1000081 carries a page of TicketListBean; 10000173 carries the praise reply, whose
            // text is shown as a toast.
            case 1000081:
                TicketListBean ticketListBean = JsonUtils.fromJson(data, TicketListBean.class);
                // On page 1 the old rows are dropped before the new ones are added, and the
                // refresh spinner is stopped. If srfresh is null it is first looked up again from
                // contentView.
                if (page == 1) {
                    if (ticketList != null) {
                        ticketList.clear();
                    }
                    if (srfresh != null) {
                        if (srfresh.isRefreshing()) {
                            srfresh.setRefreshing(false);
                        }
                    } else {
                        srfresh = ViewFinder.findViewById(contentView, R.id.srfresh);
                        srfresh.setRefreshing(false);
                    }
                }
                // isLastPage of 2 sets the footer layout to 0, which hides the loading row so no
                // further page is requested. Any other value keeps the loading footer.
                if (ticketListBean.isLastPage == 2) {
                    wrapperAdapter.setLoadMoreView(0);
                } else {
                    wrapperAdapter.setLoadMoreView(R.layout.default_loading);
                }
                // A reply with a null list adds nothing, but the adapter is still notified so
                // footer changes show.
                if (ticketListBean.list != null && ticketList != null) {
                    ticketList.addAll(ticketListBean.list);
                }
                wrapperAdapter.notifyDataSetChanged();
                break;
            case 10000173:
                PraiseaddBean praiseadd = JsonUtils.fromJson(data, PraiseaddBean.class);
                ToastUtil.showToast(appContext, praiseadd.con);
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared list also empties the adapter's data before the reference is
        // dropped.
        if (ticketList != null) {
            ticketList.clear();
            ticketList = null;
        }
    }

    /**
     * data becomes dataId, which is passed on to the detail screen; cityId goes to getQualityList.
     */
    public static void launch(Context context, String data, String cityId) {
        Intent intent = new Intent(context, TicketGuideActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("name", cityId);
        context.startActivity(intent);
    }
}
