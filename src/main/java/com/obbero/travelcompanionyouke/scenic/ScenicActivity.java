/*
 * Shows a three-column, paged grid of scenic spots for one city, with keyword search and
 * pull-to-refresh. initComponents builds the adapter over scenicList and wraps it in a load-more
 * wrapper, initData reads the intent extras and sets up the grid and the refresh colours, and
 * initListener wires up the search controls. loadData, loadMore, RefreshListener and
 * SearchKeyListener all call TouristApi.getScenicList with the shared page, keyword and cityId
 * fields. Replies come back through onDataLoaded, which clears the list on page 1, appends the new
 * items and turns the load-more footer on or off.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.ScenicBean;
import com.obbero.travelcompanionyouke.model.ScenicListBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.obbero.travelcompanionyouke.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class ScenicActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.title)
    TitleView titleView;
    @Bind(R.id.scenic_bottom_tv)
    TextView scenic_bottom_tv;

    @Bind(R.id.scenic_search_et)
    EditText scenic_search_et;
    @Bind(R.id.search_clean_iv)
    ImageView search_clean_iv;
    @Bind(R.id.scenic_search)
    TextView scenic_search;


    private GridLayoutManager layoutManager;
    private com.zhy.adapter.recyclerview.CommonAdapter<ScenicBean> scenicAdapter;
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper wrapperAdapter;
    private List<ScenicBean> scenicList;
    /**
     * Value from the start intent that is passed on unchanged to ScenicDetailActivity when a grid
     * item is clicked.
     */
    String data;
    String cityId = "";
    String keyword = "";
    /**
     * page is shared with RefreshListener and onDataLoaded; while it is 1, the next reply replaces
     * the list instead of extending it.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scenic;
    }

    @Override
    protected void initData() {
        super.initData();
        titleView.updateTitle("景区", true, 1, R.mipmap.back_left, false, 0, "");

        Intent intent = getIntent();
        data = intent.getStringExtra("data");
        // The city id travels under the extra key "name", which is the key start uses.
        cityId = intent.getStringExtra("name");

        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719, R.color.color_3DC6FD, R.color.color_ffb719);
        srfresh.setOnRefreshListener(new RefreshListener(this));

    }


    @Override
    protected void initListener() {
        super.initListener();
        bindTitleLeft();
        search_clean_iv.setOnClickListener(this);
        scenic_search.setOnClickListener(this);
        scenic_search_et.setOnKeyListener(new SearchKeyListener(this));

    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        scenicList = new ArrayList<>();
        // onDataLoaded changes scenicList in place rather than replacing it, and then notifies the
        // wrapper.
        scenicAdapter = new ScenicAdapter(this,appContext, R.layout.scenic_item, scenicList);


        initAdapter();
    }

    private void initAdapter() {
        // Change notifications go to the wrapper, because the wrapper is the adapter the
        // RecyclerView displays.
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(scenicAdapter);
        wrapperAdapter.setOnLoadMoreListener(new LoadMoreListener(this));
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        showProgress();
        page = 1;
        // Concatenating with "" passes a null keyword or cityId on as the text "null".
        TouristApi.getScenicList(appContext, this, page, keyword + "", cityId + "");
    }

    final void loadMore() {
        // page goes up before the request, so the reply for page 2 or later is appended to the
        // items already shown.
        page++;
        TouristApi.getScenicList(appContext, this, page, keyword + "", cityId + "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_clean_iv:
                scenic_search_et.setText("");
                break;
            case R.id.scenic_search:

                // The text box is read only when the search button is pressed; typing alone does
                // not change keyword.
                keyword= scenic_search_et.getText().toString();
                loadData();
                break;

        }
    }



    @Override
    protected void onDataLoaded(String json, int requestCode) {
        super.onDataLoaded(json, requestCode);
        hideProgress();
        switch (requestCode) {

            // Only request code 1000022 is handled; any other code is ignored once the progress
            // indicator is hidden.
            case 1000022: {
                ScenicListBean listBean = JsonUtils.fromJson(json, ScenicListBean.class);
                if (page == 1) {
                    if (scenicList != null)
                        scenicList.clear();
                    if (srfresh != null) {
                        if (srfresh.isRefreshing()) srfresh.setRefreshing(false);
                    } else {
                        // If srfresh is null, it is looked up again in contentView so the refresh
                        // spinner can still be stopped.
                        srfresh = ViewFinder.findViewById(contentView, R.id.srfresh);
                        srfresh.setRefreshing(false);
                    }
                }



                // An isLastPage of 2 removes the loading footer by passing layout 0 and shows the
                // bottom text; any other value keeps the loading footer and hides that text.
                if (listBean.isLastPage == 2) {
                    wrapperAdapter.setLoadMoreView(0);
                    scenic_bottom_tv.setVisibility(View.VISIBLE);
                } else {
                    wrapperAdapter.setLoadMoreView(R.layout.default_loading);
                    scenic_bottom_tv.setVisibility(View.GONE);
                }


                // A reply without smList still notifies the wrapper, so on page 1 it leaves an
                // empty grid.
                if (listBean.smList != null && scenicList != null) {
                    scenicList.addAll(listBean.smList);
                }
                wrapperAdapter.notifyDataSetChanged();

            }
            break;

            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks in onDataLoaded cover a reply that arrives after the list has been
        // dropped here.
        if (scenicList != null) {
            scenicList.clear();
            scenicList = null;
        }
    }

    /**
     * data is passed through to the item detail screen. cityId filters the list requests.
     */
    public static void start(Context context, String data, String cityId) {
        // The extra keys "data" and "name" must match the ones initData reads.
        Intent starter = new Intent(context, ScenicActivity.class);
        starter.putExtra("data", data);
        starter.putExtra("name", cityId);
        context.startActivity(starter);
    }



}
