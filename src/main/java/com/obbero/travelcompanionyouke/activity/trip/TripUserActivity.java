/*
 * Traveler list screen that runs in one of three modes given by the "type" extra: "1" only manages
 * travelers, while "2" and "3" also let the user pick travelers and return them as the activity
 * result. The list is fetched in onResume and on pull-to-refresh. onDataLoaded rebuilds tripList
 * and every selection list from the CacheStore entries keyed by tp_id plus "ensure". Row listeners
 * change those lists, the cache and selectState directly, and the send and close buttons turn them
 * into a result through finishWithSelection.
 */
package com.obbero.travelcompanionyouke.activity.trip;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.model.TripBean;
import com.obbero.travelcompanionyouke.model.TripListBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.CacheStore;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//出行人列表
public class TripUserActivity extends BaseNoActivity implements View.OnClickListener {
    @Bind(R.id.cancel_iv)
    ImageView cancel_iv;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.trip_addBtn)
    TextView trip_addBtn;
    @Bind(R.id.trip_sendBtn)
    TextView trip_sendBtn;
    @Bind(R.id.trip_add)
    TextView trip_add;
    /**
     * Raw "data" extra: parsed into requiredCount for mode "2" and into maxPassengers for mode
     * "3", and ignored for mode "1".
     */
    private String dataExtra;

    //出行人集合
    private List<TripBean> tripList;
    /**
     * Row adapter over tripList; the RecyclerView only sees it through wrapAdapter.
     */
    private com.zhy.adapter.recyclerview.CommonAdapter<TripBean> adapter;
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper wrapAdapter;

    /**
     * Each entry is a selected traveler's tp_id followed by a comma, such as "12,". The row
     * listeners remove entries by that same string, and finishWithSelection joins the entries with
     * no separator.
     */
    List<String> selectedNames;
    List<String> selectedIds;//对应id
    /**
     * Reused for every join and emptied first, so a second call does not append to the previous
     * result.
     */
    private StringBuffer selectedBuffer = new StringBuffer();
    /**
     * Last joined string, placed in the result's "data" extra.
     */
    private String selectedJoined = "";
    /**
     * Reset to 1 on every full load; nextPage only increments it.
     */
    int pageNum = 1;
    /**
     * Read by TripUserAdapter to hide the select view in mode "1", and by handleCancel to decide
     * whether to return a result.
     */
    String typeExtra = "";
    //需要选择的人数
    private int requiredCount = 1;
    //最多出行人数
    private int maxPassengers = 0;
    //选中出行人
    ArrayList<TripBean> selectedTrips;
    /**
     * Filled only from the cache when the list loads, and shrunk by deletions; select taps never
     * add to it. The close button returns it when selectState is "2", "3" or "4".
     */
    ArrayList<TripBean> selectedTripsAll;
    //选择状态: 0初始,1已删除,4已选择,2删除与选择都有
    String selectState = "0";
    /**
     * Row index set by TripDeleteListener and used when the delete response arrives; -1 until
     * then.
     */
    int deletePosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trip_user;
    }

    /**
     * Loading on every resume rather than once means the list is fetched again after returning
     * from TripAddActivity, so newly added travelers appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadTrips();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        typeExtra = intent.getStringExtra("type");
        dataExtra = intent.getStringExtra("data");
        // Integer.parseInt throws NumberFormatException on non-numeric data; null or empty data
        // keeps the defaults of 1 required and 0 maximum.
        if ("2".equals(typeExtra)) {
            if (dataExtra != null && !"".equals(dataExtra)) {
                requiredCount = Integer.parseInt(dataExtra);
            }
        } else if ("3".equals(typeExtra)) {
            if (dataExtra != null && !"".equals(dataExtra)) {
                maxPassengers = Integer.parseInt(dataExtra);
            }

        }
        if ("1".equals(typeExtra)) {
            trip_addBtn.setVisibility(View.GONE);
            trip_sendBtn.setVisibility(View.GONE);
            trip_add.setVisibility(View.VISIBLE);
        } else if ("2".equals(typeExtra)) {
            trip_addBtn.setVisibility(View.VISIBLE);
            trip_sendBtn.setVisibility(View.VISIBLE);
            trip_add.setVisibility(View.GONE);
        } else if ("3".equals(typeExtra)) {
            login.setText("选择出行人");
            trip_addBtn.setText("新增出行人");

            trip_addBtn.setVisibility(View.GONE);
            trip_sendBtn.setVisibility(View.VISIBLE);
            trip_add.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initListener() {
        super.initListener();
        cancel_iv.setOnClickListener(this);
        trip_addBtn.setOnClickListener(this);
        trip_sendBtn.setOnClickListener(this);
        trip_add.setOnClickListener(this);
        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719, R.color.color_3DC6FD, R.color.color_ffb719);
        srfresh.setOnRefreshListener(new TripRefreshListener(this));
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        // The adapter keeps this same tripList, so later loads clear and refill it in place
        // instead of replacing it.
        tripList = new ArrayList<>();
        selectedNames = new ArrayList<>();
        selectedIds = new ArrayList<>();
        selectedTrips = new ArrayList<>();
        selectedTripsAll = new ArrayList<>();
        adapter = new TripUserAdapter(this, appContext, R.layout.item_trip_user, tripList);
        initAdapter();
    }

    private void initAdapter() {
        // Because the wrapper is the adapter attached to the RecyclerView, every data change is
        // announced through wrapAdapter.
        wrapAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper(adapter);
        wrapAdapter.setOnLoadMoreListener(new TripLoadMoreListener(this));
        recyclerView.setAdapter(wrapAdapter);
        wrapAdapter.notifyDataSetChanged();
    }


    /**
     * Shows progress and requests the list from page 1; onDataLoaded hides the progress and
     * refills tripList.
     */
    private void loadTrips() {//出行人数据
        showProgress();
        pageNum = 1;
        TouristApi.getTripUserList(appContext, this);
    }

    final void nextPage() {
        pageNum++;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_iv:
                handleCancel();
                break;
            case R.id.trip_addBtn:
                // Opens the form in add mode "1" and passes the current mode as text, so a caller
                // in mode "3" gets the add-traveler title.
                TripAddActivity.start(appContext, "1", typeExtra, null);
                break;
            case R.id.trip_sendBtn:
                // Checks the selection count; only if it passes does it return the selection and
                // close.
                finishWithSelection("1");
                break;
            case R.id.trip_add:
                TripAddActivity.start(appContext, "1", typeExtra, null);
                break;
        }
    }

    //按选择状态回传结果并清除选中缓存
    private void handleCancel() {
        // Only modes "2" and "3" return anything. selectState "1" (deletions only) returns
        // selectedTrips, and "2", "3" or "4" return selectedIds with selectedTripsAll. Either way
        // the cache entries of the travelers in selectedTrips are then blanked. State "0" and
        // every other mode just close with no result.
        switch (typeExtra) {
            case "2":
            case "3":
                switch (selectState) {
                    case "1":
                        if (selectedTrips != null) {
                            finishWithSelection("2");
                            if (selectedTrips.size() > 0) {
                                for (int i = 0; i < selectedTrips.size(); i++) {
                                    CacheStore.getInstance(appContext).put(selectedTrips.get(i).tp_id + "ensure", "");
                                }
                            }
                        }
                        finish();
                        return;
                    case "2":
                    case "3":
                    case "4":
                        if (selectedTrips != null) {
                            finishWithSelection("3");
                            if (selectedTrips.size() > 0) {
                                for (int i = 0; i < selectedTrips.size(); i++) {
                                    CacheStore.getInstance(appContext).put(selectedTrips.get(i).tp_id + "ensure", "");
                                }
                            }
                        }
                        finish();
                        return;
                }
                break;
        }
        finish();
    }

    /**
     * Sets the selected travelers as the activity result.
     *
     * @param type 1校验人数后回传并关闭,2回传selectedTrips,3回传selectedTripsAll
     */
    private void finishWithSelection(String type) {
        switch (type) {
            case "1":
                // Used by the send button: with nothing selected, a toast is shown and nothing is
                // returned.
                if (selectedNames.size() != 0) {
                    if (selectedBuffer.length() != 0) {
                        selectedBuffer.setLength(0);
                    }
                    if (selectedJoined.length() != 0) {
                        selectedJoined = "";
                    }
                    // Example: ["12,", "15,"] joins to "12,15,", keeping the trailing comma.
                    for (int i = 0; i < selectedNames.size(); i++) {
                        selectedBuffer.append(selectedNames.get(i) + "");
                    }
                    selectedJoined = selectedBuffer + "";

                    Intent intent = new Intent();
                    // Mode "2" also puts the count as a string under "num"; mode "3" returns only
                    // the joined ids and the travelers.
                    if ("2".equals(typeExtra)) {
                        intent.putExtra("data", selectedJoined);
                        intent.putExtra("num", selectedNames.size() + "");
                        intent.putParcelableArrayListExtra("ticket", selectedTrips);
                    } else if ("3".equals(typeExtra)) {
                        intent.putExtra("data", selectedJoined);
                        intent.putParcelableArrayListExtra("ticket", selectedTrips);
                    }
                    // The intent is already built, but the result is set only if the count passes;
                    // otherwise a toast shows and the screen stays open. Example: requiredCount 2
                    // with 3 selected fails, and in mode "3" with maxPassengers 4 any count from 1
                    // to 4 passes.
                    if ("2".equals(typeExtra)) {
                        if (selectedTrips.size() != requiredCount) {
                            ToastUtil.showToast(appContext, "请选择" + requiredCount + "人");
                            return;
                        }
                    } else if ("3".equals(typeExtra)) {
                        if (selectedTrips.size() > maxPassengers) {
                            ToastUtil.showToast(appContext, "您最多可以选择" + maxPassengers + "位出行人");
                            return;
                        }
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showToast(appContext, "请选择出行人");
                    return;
                }
                break;
            // Sets the result without finishing; handleCancel finishes afterwards.
            case "2":
                if (selectedBuffer.length() != 0) {
                    selectedBuffer.setLength(0);
                }
                if (selectedJoined.length() != 0) {
                    selectedJoined = "";
                }
                for (int i = 0; i < selectedNames.size(); i++) {
                    selectedBuffer.append(selectedNames.get(i) + "");
                }
                selectedJoined = selectedBuffer + "";
                Intent intent = new Intent();
                intent.putExtra("data", selectedJoined);
                intent.putParcelableArrayListExtra("ticket", selectedTrips);
                setResult(RESULT_OK, intent);
                break;
            case "3":
                if (selectedBuffer.length() != 0) {
                    selectedBuffer.setLength(0);
                }
                if (selectedJoined.length() != 0) {
                    selectedJoined = "";
                }
                // Joins selectedIds rather than selectedNames; both hold the same "id," format.
                for (int i = 0; i < selectedIds.size(); i++) {
                    selectedBuffer.append(selectedIds.get(i) + "");
                }
                selectedJoined = selectedBuffer + "";
                Intent result = new Intent();
                result.putExtra("data", selectedJoined);
                // Returns selectedTripsAll rather than selectedTrips.
                result.putParcelableArrayListExtra("ticket", selectedTripsAll);
                setResult(RESULT_OK, result);

                break;
        }
    }

    @Override
    protected void onDataLoaded(String json, int method) {
        super.onDataLoaded(json, method);
        hideProgress();
        switch (method) {
            // List response: the list and all four selection lists are rebuilt from scratch, so
            // selections carry over between loads only through the cache.
            case 10000161:
                TripListBean bean = JsonUtils.fromJson(json, TripListBean.class);
                if (tripList != null) {
                    tripList.clear();
                }
                if (selectedNames != null) {
                    selectedNames.clear();
                }
                if (selectedIds != null) {
                    selectedIds.clear();
                }
                if (selectedTrips != null) {
                    selectedTrips.clear();
                }
                if (selectedTripsAll != null) {
                    selectedTripsAll.clear();
                }
                // Stops the spinner when this load came from TripRefreshListener.
                if (srfresh != null && srfresh.isRefreshing()) {
                    srfresh.setRefreshing(false);
                }
                if (bean.tmProInfo != null) {
                    if (tripList != null) {
                        tripList.addAll(bean.tmProInfo);
                        // A cache value of "" means the traveler is unselected; any other value
                        // puts the traveler back into all four selection lists.
                        for (int i = 0; i < tripList.size(); i++) {
                            //先判断缓存
                            if ("".equals(CacheStore.getInstance(appContext).get(tripList.get(i).tp_id + "ensure"))) {
                            } else {
                                selectedNames.add(tripList.get(i).tp_id + ",");
                                selectedIds.add(tripList.get(i).tp_id + ",");
                                TripBean tripBean = tripList.get(i);
                                selectedTrips.add(tripBean);
                                selectedTripsAll.add(tripBean);
                            }
                        }
                    }
                }
                wrapAdapter.notifyDataSetChanged();
                break;
            // Delete response: removes the row at deletePosition, the index TripDeleteListener
            // recorded. Example: deleting the third row sets index 2, and remove(int) drops that
            // element. An empty list is left as it is.
            case 10000016:
                if (tripList != null) {
                    if (tripList.size() > 0) {
                        tripList.remove(deletePosition);
                    }
                }
                wrapAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Clears and drops tripList and selectedTrips; the selection cache is not touched here and is
     * blanked only in handleCancel.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tripList != null) {
            tripList.clear();
            tripList = null;
        }
        if (selectedTrips != null) {
            selectedTrips.clear();
            selectedTrips = null;
        }
    }

    /**
     * Expects at least two arguments, args[0] as the mode and args[1] as the "data" extra; with
     * fewer, ArrayIndexOutOfBoundsException is thrown.
     */
    public static void start(Context context, String... args) {
        Intent intent = new Intent(context, TripUserActivity.class);
        intent.putExtra("type", args[0]);
        intent.putExtra("data", "" + args[1]);
        context.startActivity(intent);
    }
}
