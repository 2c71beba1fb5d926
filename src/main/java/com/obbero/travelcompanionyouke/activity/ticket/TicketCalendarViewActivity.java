/*
 * Shows ticket sessions on a month-paged CalendarView and lets the user pick one session, which is
 * returned as an activity result. onCreate binds the views, reads the "data" and "name" extras,
 * wires the adapter and the confirm button, and requests the session calendar. The calendar itself
 * is built only after the reply arrives. handleTicketList fills nowTickets and nextTickets and
 * takes the calendar's start and end day from the first and last entries. It then gathers the
 * dates that have sessions, shows the marked day's sessions, and calls showCalendar to configure
 * and build the view. selectTickets also stores the chosen day's formatted date in selectedType,
 * which the confirm button returns as "type".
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
import com.obbero.travelcompanionyouke.calendar.calendarview.weiget.CalendarView;
import com.obbero.travelcompanionyouke.model.DataBean;
import com.obbero.travelcompanionyouke.model.TicketChcBean;
import com.obbero.travelcompanionyouke.model.TicketListBean;
import com.obbero.travelcompanionyouke.model.TicketQsBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.request.NetworkRequests;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.util.Constants;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.view.TitleViewColor;

import java.util.ArrayList;
import java.util.List;

public class TicketCalendarViewActivity extends Activity implements View.OnClickListener, NetworkRequests.ResultCallback, ErrorCallback{

    /**
     * ticketData holds the "data" extra and is sent with the ticket request.
     */
    private String ticketData = "",ticketExtra = "";
    private String selectedType;
    private String[] startDates;
    /**
     * Year, month and day strings of the first calendar day in slots 0, 1 and 2, filled by
     * handleTicketList; endDate holds the last day in the same layout.
     */
    String[] startDate;
    private String[] endDate;
    /**
     * The session list of the day last passed to selectTickets, which is also the list the adapter
     * shows.
     */
    List<TicketChcBean> chcItems;

    @Bind(R.id.titleView)
    TitleViewColor titleView;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.calendar)
    CalendarView calendarView;
    @Bind(R.id.tk_calendar_rv)
    RecyclerView tk_calendar_rv;
    @Bind(R.id.tk_calendar_ok)
    TextView tk_calendar_ok;

    TicketCalendarAdapter ticketAdapter;
    public List<TicketQsBean> nowTickets;
    public List<TicketQsBean> nextTickets;
    private String ticketName = "";
    //选择场次数据
    private String selectedName = "", selectedData = "", selectedPending = "";
    /**
     * Dates formatted by DateUtil with code 14, handed to the calendar through setSessionDates.
     */
    private List<String> sessionDates = new ArrayList<>();//有场次的日期

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_ticket_calendar);
        ButterKnife.bind(this);
        // Unlike the other ticket calendar screen, no calendar setup happens here; it waits for
        // the reply because its range comes from the data.
        initViews();
        initLists();
        initAdapter();
        setupBackButton();
        requestTickets();
    }

    private void setupBackButton() {
        LinearLayout backContainer = (LinearLayout) findViewById(R.id.ll_title_left);
        backContainer.setOnClickListener(new TicketCalendarViewFinishListener(this));
    }

    private void initViews() {
        titleView.updateTitle("场次", true, 1, R.mipmap.back_leftwhite, true, 0, "");
        Intent intent = getIntent();
        ticketData = intent.getStringExtra("data");
        ticketName = intent.getStringExtra("name");
        ticketAdapter = new TicketCalendarAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        tk_calendar_rv.setLayoutManager(manager);
        tk_calendar_rv.setAdapter(ticketAdapter);
    }

    private void requestTickets() {
        // Passes this activity both as the context and as the callback; as a
        // NetworkRequests.ResultCallback it handles the reply in onResult.
        TouristApi.getQualityGuideCalendar(TicketCalendarViewActivity.this, this, ticketData, ticketName);
    }

    /**
     * 显示所选日期的场次，"1"为本月列表，"2"为下月列表
     */
    void selectTickets(String selectId, int pos) {
        // Id "1" reads nowTickets and "2" reads nextTickets; any other id does nothing. A null
        // qs_list leaves the shown list, the selection and selectedType unchanged, while an empty
        // one still replaces the shown list and shows the toast.
        if ("1".equals(selectId)) {
            if (nowTickets.get(pos).qs_list != null) {
                if (nowTickets.get(pos).qs_list.size() == 0) {
                    ToastUtil.showToast(TicketCalendarViewActivity.this, "今天没有场次");
                }
                // The selection is cleared, so the user must pick a session from the newly shown
                // day before confirm is accepted.
                selectedName = "";
                selectedData = "";
                selectedPending = "";
                // The day's date, formatted by DateUtil with code 6, is stored as soon as the day
                // is shown, before any session is picked; confirming still needs a name and data.
                selectedType = DateUtil.formatTimestamp(nowTickets.get(pos).calendar_date_time, 6);
                chcItems = nowTickets.get(pos).qs_list;
                ticketAdapter.setBeans(chcItems);
                ticketAdapter.notifyDataSetChanged();
            }
        } else if ("2".equals(selectId)) {

            if (nextTickets.get(pos).qs_list != null) {
                if (nextTickets.get(pos).qs_list.size() == 0) {
                    ToastUtil.showToast(TicketCalendarViewActivity.this, "今天没有场次");
                }
                selectedName = "";
                selectedData = "";
                selectedPending = "";
                selectedType = DateUtil.formatTimestamp(nextTickets.get(pos).calendar_date_time, 6);
                chcItems = nextTickets.get(pos).qs_list;
                ticketAdapter.setBeans(chcItems);
                ticketAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initLists() {
        nowTickets = new ArrayList<>();
        nextTickets = new ArrayList<>();
        sessionDates = new ArrayList<>();
        chcItems = new ArrayList<>();
        // Three slots each, for year, month and day.
        startDates = new String[3];
        startDate = new String[3];
        endDate = new String[3];
    }

    private void initAdapter() {
        ticketAdapter.setListener(this);
        tk_calendar_ok.setOnClickListener(this);
    }

    /**
     * 初始化日历
     */
    private void showCalendar() {
        // The month range is "year.month" and the day range "year.month.day", both joined from
        // startDate and endDate; for example startDate {Y, M, D} gives Y.M and Y.M.D. Both arrays
        // and pitchOnDate must be set before this runs, because the formatted pitchOnDate also
        // goes to setDayTextSize, setTagTextSize and the title.
        calendarView.setMonthRange(startDate[0]+"."+startDate[1],endDate[0]+"."+endDate[1])//设置月份显示范围
                .setDayRange(startDate[0]+"."+startDate[1]+"."+startDate[2], endDate[0]+"."+endDate[1]+"."+endDate[2])
                .setDayTextSize(DateUtil.formatTimestamp(pitchOnDate, 18))
                .setTagTextSize(DateUtil.formatTimestamp(pitchOnDate, 14))
                .setSessionDates(sessionDates)//设置场次日期
                .build();
        title.setText(DateUtil.formatTimestamp(pitchOnDate, 19));
        // Day choices and month page changes go to listener objects that receive this activity.
        calendarView.setOnMultiChooseListener(new TicketCalendarViewDayClickListener(this));
        calendarView.setOnPagerChangeListener(new TicketCalendarViewMonthListener(this));
    }

    /**
     * lastMonth and nextMonth take a View parameter, the signature Android requires for a method
     * named in a layout's onClick attribute; each pages the calendar by one month.
     */
    public void lastMonth(View v) {
        calendarView.lastMonth();
    }

    public void nextMonth(View v) {
        calendarView.nextMonth();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tk_calendar_ok:
                // Each of the four values must differ from the empty string; selectedType is set
                // by selectTickets, the name and data by onItemAction. Otherwise a toast asks the
                // user to choose a session.
                if (!"".equals(selectedName) && !"".equals(selectedData) && !"".equals(ticketName) && !"".equals(selectedType)) {
                    Intent intent = new Intent();
                    intent.putExtra("name", selectedName);
                    intent.putExtra("data", selectedData);
                    intent.putExtra("text", ticketName);
                    intent.putExtra("type",selectedType);
                    // The "text" extra carries ticketName.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showToast(TicketCalendarViewActivity.this, "请选择您需要的场次");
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
        // stored user info, and other states do nothing. Non-200 codes only show toasts for 4002
        // and 4003.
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
            switch (responseCode) {
                case 4002:
                    ToastUtil.showToast(TicketCalendarViewActivity.this, getResources().getString(R.string.http_net_error));
                    break;
                case 4003:
                    ToastUtil.showToast(TicketCalendarViewActivity.this, getResources().getString(R.string.http_json_error));
                    break;
            }
        }
    }

    /**
     * Only message is read; an empty or null message shows nothing.
     */
    private void showMessage(int state, int code, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(TicketCalendarViewActivity.this, message);
        }
    }

    /**
     * Clears the singleton user info; state, code and message are not read.
     */
    private void clearUserSession(int state, int code, String message) {
        UserInfoBean.getInstance().clearUserinfo();
    }

    /**
     * nowCalendarSet and nextCalendarSet hold each month's is_set_calendar flag from the last
     * reply. pitchOnDate holds the raw timestamp of the preselected day and stays empty until
     * collectSessionDates finds one.
     */
    String nowCalendarSet = "";
    private String nextCalendarSet = "";
    private String pitchOnDate = "";

    private void handleTicketList(String result, int code) {
        switch (code) {
            // Only this request type is handled; the whole raw body is parsed again, this time as
            // TicketListBean.
            case 1000832:
                TicketListBean ticketListBean = JsonUtils.fromJson(result, TicketListBean.class);
                //清空本地集合
                if (nowTickets != null) {
                    // Clearing before adding makes a repeated reply replace the entries rather
                    // than append to them.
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

                nowCalendarSet = ticketListBean.now_list.is_set_calendar;
                nextCalendarSet = ticketListBean.next_list.is_set_calendar;

                // When the current month's flag is "1" the calendar starts at the first nowTickets
                // entry, otherwise at the first nextTickets entry; the chosen list must hold at
                // least one entry. A null or empty timestamp leaves startDate as it was.
                if ("1".equals(nowCalendarSet)) {
                    String cdt = nowTickets.get(0).calendar_date_time;
                    if (cdt != null && !"".equals(cdt)) {
                        startDate[0] = DateUtil.formatTimestamp(cdt, 15);//获取年
                        startDate[1] = DateUtil.formatTimestamp(cdt, 16);//获取月
                        startDate[2] = DateUtil.formatTimestamp(cdt, 17);//获取日
                    }
                } else {
                    String cdt = nextTickets.get(0).calendar_date_time;
                    if (cdt != null && !"".equals(cdt)) {
                        startDate[0] = DateUtil.formatTimestamp(cdt, 15);//获取年
                        startDate[1] = DateUtil.formatTimestamp(cdt, 16);//获取月
                        startDate[2] = DateUtil.formatTimestamp(cdt, 17);//获取日
                    }
                }
                // The end is chosen the same way: the last nextTickets entry when the next month's
                // flag is "1", otherwise the last nowTickets entry. For example, flags "1" and "0"
                // make the range run from the first to the last entry of nowTickets.
                if ("1".equals(nextCalendarSet)) {
                    String cdt = nextTickets.get(nextTickets.size() - 1).calendar_date_time;
                    if (cdt != null && !"".equals(cdt)) {
                        endDate[0] = DateUtil.formatTimestamp(nextTickets.get(nextTickets.size() - 1).calendar_date_time, 15);//获取年
                        endDate[1] = DateUtil.formatTimestamp(nextTickets.get(nextTickets.size() - 1).calendar_date_time, 16);//获取月
                        endDate[2] = DateUtil.formatTimestamp(nextTickets.get(nextTickets.size() - 1).calendar_date_time, 17);//获取日
                    }
                } else {
                    String cdt = nowTickets.get(nowTickets.size() - 1).calendar_date_time;
                    if (cdt != null && !"".equals(cdt)) {
                        endDate[0] = DateUtil.formatTimestamp(cdt, 15);//获取年
                        endDate[1] = DateUtil.formatTimestamp(cdt, 16);//获取月
                        endDate[2] = DateUtil.formatTimestamp(cdt, 17);//获取日
                    }
                }
                // collectSessionDates must run before showCalendar, because it fills sessionDates
                // and pitchOnDate, which showCalendar reads.
                collectSessionDates();
                showCalendar();
                break;
            default:
                break;
        }
    }

    /**
     * Walks nowTickets, then nextTickets. Each entry whose is_session is "1" adds its date,
     * formatted with code 14, to sessionDates. If that entry also has is_pitch_on_date "1", it
     * becomes pitchOnDate and its sessions are shown through selectTickets. When several entries
     * are marked, the last one found wins, and nextTickets entries come after nowTickets entries.
     */
    private void collectSessionDates(String... s) {
        //获取本地可用场次日期集合
        for (int i = 0; i < nowTickets.size(); i++) {
            if ("1".equals(nowTickets.get(i).is_session)) {
                sessionDates.add(DateUtil.formatTimestamp(nowTickets.get(i).calendar_date_time, 14));
                if ("1".equals(nowTickets.get(i).is_pitch_on_date)) {
                    pitchOnDate = nowTickets.get(i).calendar_date_time;
                    selectTickets("1", i);
                }
            }
        }
        for (int j = 0; j < nextTickets.size(); j++) {
            if ("1".equals(nextTickets.get(j).is_session)) {
                sessionDates.add(DateUtil.formatTimestamp(nextTickets.get(j).calendar_date_time, 14));
                if ("1".equals(nextTickets.get(j).is_pitch_on_date)) {
                    pitchOnDate = nextTickets.get(j).calendar_date_time;
                    selectTickets("2", j);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared Constants.StatusCode.pickedDate when this screen goes away.
        Constants.StatusCode.pickedDate = "";
        // The lists are cleared and then nulled, and the date arrays are nulled, so nothing here
        // is meant to be used after the screen is destroyed.
        if (nowTickets != null) {
            nowTickets.clear();
            nowTickets = null;
        }
        if (nextTickets != null) {
            nextTickets.clear();
            nextTickets = null;
        }
        if (sessionDates != null) {
            sessionDates.clear();
            sessionDates = null;
        }
        if (chcItems != null) {
            chcItems.clear();
            chcItems = null;
        }
        if (startDate != null) {
            startDate = null;
        }
        if (endDate != null) {
            endDate = null;
        }
    }

}
