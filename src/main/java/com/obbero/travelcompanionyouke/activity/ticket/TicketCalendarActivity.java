/*
 * Shows a calendar of ticket sessions and lets the user pick one session, which is returned to the
 * caller as an activity result. onCreate binds the views and reads the "data" and "name" extras.
 * It then sets up the calendar from the current time to the end of next month, wires the list
 * adapter and the confirm button, and requests the session calendar from the server. The reply
 * fills two lists, nowTickets and nextTickets, and marks dates on the calendar. selectTickets
 * shows one day's sessions from either list, the adapter reports a chosen session through
 * onItemAction, and the confirm button returns the selection. The selection is reset on every day
 * change, so a session picked on another day cannot be confirmed.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.adapter.ticket.TicketCalendarAdapter;
import com.obbero.travelcompanionyouke.calendar.SelectedDateDecorator;
import com.obbero.travelcompanionyouke.model.DataBean;
import com.obbero.travelcompanionyouke.model.TicketListBean;
import com.obbero.travelcompanionyouke.model.TicketQsBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.request.NetworkRequests;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.Constants;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.OrderStatusUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.view.TicketCalendarPickerView;
import com.obbero.travelcompanionyouke.view.TitleViewColor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TicketCalendarActivity extends Activity implements View.OnClickListener, NetworkRequests.ResultCallback, ErrorCallback {

    private String ticketData = "";
    private String pendingText = "";
    /**
     * Sent back as the "type" extra; confirming requires it to differ from the empty string.
     */
    String selectedType;
    /**
     * Returned by calendar.init in initCalendar and used again when the ticket list arrives, to
     * apply the selected-date list; it is null until initCalendar runs.
     */
    TicketCalendarPickerView.SelectionBuilder selectionBuilder;
    /**
     * Captured once at setup; its time is the first day of the picker's range.
     */
    private Calendar calendarInstance;
    @Bind(R.id.titleView)
    TitleViewColor titleView;
    @Bind(R.id.calendar_view)
    TicketCalendarPickerView calendar;
    @Bind(R.id.tk_calendar_rv)
    RecyclerView tk_calendar_rv;
    @Bind(R.id.tk_calendar_ok)
    TextView tk_calendar_ok;
    private TicketCalendarAdapter ticketAdapter;
    /**
     * Entries from the now_list and next_list parts of the server reply; selectTickets reads them
     * by index, and onDestroy nulls both.
     */
    public List<TicketQsBean> nowTickets;
    public List<TicketQsBean> nextTickets;
    /**
     * Starts as the "name" extra and is sent with the request; onItemAction overwrites it with
     * values[3], and confirming returns it as "text".
     */
    private String ticketName = "";
    //选择场次数据
    private String selectedName = "", selectedData = "", selectedText = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_calendar);
        ButterKnife.bind(this);
        // initViews must run before bindListeners because it creates ticketAdapter. The lists and
        // the calendar must exist before requestTickets, since the reply handler fills the lists
        // and uses selectionBuilder and calendar.
        initViews();
        initLists();
        bindListeners();
        setupBackButton();
        requestTickets();
    }

    private void setupBackButton() {
        // The back area is part of the title layout, so it is found by id instead of being bound;
        // its listener receives this activity.
        LinearLayout backContainer = (LinearLayout) findViewById(R.id.ll_title_left);
        backContainer.setOnClickListener(new TicketCalendarFinishListener(this));
    }

    private void initViews() {
        titleView.updateTitle("场次", true, 1, R.mipmap.back_leftwhite, true, 0, "");
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // defaults.
        ticketData = intent.getStringExtra("data");
        ticketName = intent.getStringExtra("name");
        ticketAdapter = new TicketCalendarAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        tk_calendar_rv.setLayoutManager(manager);
        tk_calendar_rv.setAdapter(ticketAdapter);
        initCalendar();
    }

    private void requestTickets() {
        // Passes this activity both as the context and as the callback; as a
        // NetworkRequests.ResultCallback it handles the reply in onResult.
        TouristApi.getQualityGuideCalendar(TicketCalendarActivity.this, this, ticketData, ticketName);
    }

    /**
     * 初始化日历
     */
    private void initCalendar() {
        calendarInstance = Calendar.getInstance();
        // MULTIPLE mode lets the picker hold several selected dates at once, and the builder
        // returned here later receives them through withSelectedDates.
        selectionBuilder = calendar.init(calendarInstance.getTime(), DateUtil.getEndOfNextMonth())
                .inMode(TicketCalendarPickerView.SelectionMode.MULTIPLE);

        calendar.setCustomDayView(new com.squareup.timessquare.DefaultDayViewAdapter());
        // Which dates can be chosen is decided by a filter object that receives this activity.
        calendar.setDateSelectableFilter(//指定可选日期
                new TicketCalendarDateFilterListener(this)
        );

        calendar.setOnDateSelectedListener(//日历点击事件
                new TicketCalendarDateSelectListener(TicketCalendarActivity.this)
        );
    }

    /**
     * 显示所选日期的场次，"1"为本月列表，"2"为下月列表
     */
    void selectTickets(String selectId, int pos) {
        // Id "1" reads nowTickets and "2" reads nextTickets; any other id does nothing. For
        // example, selectTickets("2", 4) shows nextTickets.get(4).qs_list. pos must be a valid
        // index in the chosen list, or get throws.
        if ("1".equals(selectId)) {
            // A null qs_list leaves both the shown list and the current selection untouched.
            if (nowTickets.get(pos).qs_list != null) {
                // An empty list still replaces the shown sessions, so the user sees an empty list
                // together with the toast.
                if (nowTickets.get(pos).qs_list.size() == 0) {
                    ToastUtil.showToast(TicketCalendarActivity.this, "今天没有场次");
                }
                // The selection is cleared, so the user must pick again from the newly shown day
                // before confirm is accepted.
                selectedName = "";
                selectedData = "";
                selectedText = "";
                ticketAdapter.setBeans(nowTickets.get(pos).qs_list);
                ticketAdapter.notifyDataSetChanged();
            }
        } else if ("2".equals(selectId)) {

            if (nextTickets.get(pos).qs_list != null) {
                if (nextTickets.get(pos).qs_list.size() == 0) {
                    ToastUtil.showToast(TicketCalendarActivity.this, "今天没有场次");
                }
                selectedName = "";
                selectedData = "";
                selectedText = "";
                ticketAdapter.setBeans(nextTickets.get(pos).qs_list);
                ticketAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initLists() {
        // Created empty so that handleTicketList has lists to fill when the reply arrives.
        nowTickets = new ArrayList<>();
        nextTickets = new ArrayList<>();
    }

    private void bindListeners() {
        // The adapter reports row actions to onItemAction on this activity.
        ticketAdapter.setListener(this);
        tk_calendar_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tk_calendar_ok:
                // Each of the four values must differ from the empty string. Otherwise a toast
                // asks the user to choose a session and the screen stays open.
                if (!"".equals(selectedName) && !"".equals(selectedData) && !"".equals(ticketName) && !"".equals(selectedType)) {
                    Intent intent = new Intent();
                    intent.putExtra("name", selectedName);
                    intent.putExtra("data", selectedData);
                    intent.putExtra("text", ticketName);
                    intent.putExtra("type",selectedType);
                    // The "text" extra carries ticketName, not a session text.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showToast(TicketCalendarActivity.this, "请选择您需要的场次");
                }
                break;
        }
    }

    @Override
    public void onItemAction(int position, String... values) {
        // Code "8" carries the chosen session: values[1] is the name, values[2] the data and
        // values[3] the ticket name. At least four values are expected.
        if ("8".equals(values[0])) {
            // Joining with "" turns a null element into the text "null", so a null never leaves
            // these fields empty. Codes other than "8" are ignored.
            selectedName = "" + values[1];
            selectedData = "" + values[2];
            ticketName = "" + values[3];
        }
    }

    @Override
    public void onResult(String result, int responseCode, int requestType) {
        // For a 200 reply the body is first parsed as DataBean to read state. State 1 hands the
        // raw body and requestType to handleTicketList, 2 shows the server message, 3 clears the
        // stored user info, and any other state does nothing.
        if (responseCode == 200) {
            DataBean dataBean = JsonUtils.fromJson(result, DataBean.class);
            if (dataBean.state == 1) {
                handleTicketList(result, requestType);
            } else if (dataBean.state == 2) {
                showMessage(dataBean.state, requestType, dataBean.message);
            } else if (dataBean.state == 3) {
                clearUserSession(dataBean.state, requestType, dataBean.message);
            }
        } else {
            // Non-200 codes only show a toast for 4002 (the network error text) and 4003 (the JSON
            // error text); other codes are silent.
            switch (responseCode) {
                case 4002:
                    ToastUtil.showToast(TicketCalendarActivity.this, getResources().getString(R.string.http_net_error));
                    break;
                case 4003:
                    ToastUtil.showToast(TicketCalendarActivity.this, getResources().getString(R.string.http_json_error));
                    break;
            }
        }
    }

    /**
     * Only message is read; an empty or null message shows nothing.
     */
    private void showMessage(int state, int code, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(TicketCalendarActivity.this, message);
        }
    }

    /**
     * Clears the singleton user info; state, code and message are not read.
     */
    private void clearUserSession(int state, int code, String message) {
        UserInfoBean.getInstance().clearUserinfo();
    }

    private void handleTicketList(String result, int code) {
        switch (code) {
            // Only this request type is handled; the whole raw body is parsed again, this time as
            // TicketListBean.
            case 1000832:
                TicketListBean ticketListBean = JsonUtils.fromJson(result, TicketListBean.class);
                //清空本地集合
                if (nowTickets != null) {
                    // Clearing before adding makes a repeated reply replace the entries rather
                    // than append to them. The null checks skip lists that onDestroy has already
                    // nulled.
                    nowTickets.clear();
                }
                if (nextTickets != null) {
                    nextTickets.clear();
                }
                //需要把两份数据保存起来
                if (ticketListBean.now_list.qs_list != null) {
                    if (nowTickets != null) {
                        nowTickets.addAll(ticketListBean.now_list.qs_list);
                    }
                }
                if (ticketListBean.next_list.qs_list != null) {
                    if (nextTickets != null) {
                        nextTickets.addAll(ticketListBean.next_list.qs_list);
                    }
                }
                //初始化空闲日期集合
                ArrayList<Date> dates = new ArrayList<>();
                try {
                    // The list is empty, so no dates are selected here. A failure is only printed,
                    // and the decorator setup below still runs.
                    selectionBuilder.withSelectedDates(dates);
                } catch (Exception e) {
                    System.out.println("MyTimesSquareActivity方法 设置空闲 错误报告:" + e.getMessage());
                }
                SelectedDateDecorator selectedDateDecorator = new SelectedDateDecorator();
                // The dates to highlight come from OrderStatusUtils.getSelectedDates on the full
                // reply. They are drawn by one SelectedDateDecorator, which is set as the
                // calendar's whole decorator list.
                selectedDateDecorator.setSelectedDates(OrderStatusUtils.getSelectedDates(ticketListBean));
                calendar.setDecorators(Arrays.asList(new com.squareup.timessquare.CalendarCellDecorator[]{selectedDateDecorator}));
                // The calendar is made visible only after its dates and decorator are set.
                calendar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared Constants.StatusCode.pickedDate when this screen goes away.
        Constants.StatusCode.pickedDate = "";
        // Each list is cleared before its field is nulled; later code that checks for null, such
        // as handleTicketList, then skips it.
        if (nowTickets != null) {
            nowTickets.clear();
            nowTickets = null;
        }
        if (nextTickets != null) {
            nextTickets.clear();
            nextTickets = null;
        }
    }

}
