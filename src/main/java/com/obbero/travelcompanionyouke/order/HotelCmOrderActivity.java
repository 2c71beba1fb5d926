/*
 * Runs the hotel order form. It reads a hotel id and price text from its launch intent, requests
 * the hotel's details and rooms for a stay window, and lets the user pick a room, room count,
 * arrival time and payment type. The date labels open HotelCalendarActivity, and its result clears
 * the room selection, rebuilds the start and end times and reloads. Choosing a room in
 * HotelOrderAdapter calls onItemAction, which stores that room's id, capacity and payment options,
 * copies its nightly calendar, rebuilds the pickers and recomputes the total. Most actions need a
 * chosen room first, and submission must pass validateOrder before TouristApi.addHomestayOrder is
 * called. A response handled in onDataLoaded then opens HotelConfirmOrderActivity.
 */
package com.obbero.travelcompanionyouke.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.hotel.HotelCalendarActivity;
import com.obbero.travelcompanionyouke.activity.webview.WebActivity;
import com.obbero.travelcompanionyouke.adapter.hotel.HotelMxAdapter;
import com.obbero.travelcompanionyouke.adapter.hotel.HotelOrderAdapter;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.OrderStatusUtils;
import com.obbero.travelcompanionyouke.util.PickerUtil;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.model.CalendarBean;
import com.obbero.travelcompanionyouke.model.HotelBean;
import com.obbero.travelcompanionyouke.model.HotelListBean;
import com.obbero.travelcompanionyouke.view.TitleView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as click listener for its own views. It also receives the room selection through
 * onItemAction once initListener registers it with orderAdapter.
 */
public class HotelCmOrderActivity extends BaseActivity implements View.OnClickListener,ErrorCallback {

    @Bind(R.id.recyclerView_hotelType)
    RecyclerView hotelType;
    @Bind(R.id.cancel_iv)
    ImageView cancel_iv;
    @Bind(R.id.cm_order_priceTwo)
    TextView price;
    @Bind(R.id.hotel_or_sttime)
    TextView hotel_or_sttime;
    @Bind(R.id.hotel_or_endtime)
    TextView hotel_or_endtime;
    @Bind(R.id.cm_order_ok)
    TextView cm_order_ok;
    @Bind(R.id.hotel_mxRecyclerView)
    RecyclerView hotel_mxRecyclerView;
    @Bind(R.id.selector_ht_mx)
    ImageView selector_ht_mx;
    @Bind(R.id.hotel_mx_priceCount)
    TextView hotel_mx_priceCount;
    @Bind(R.id.hotel_or_num)
    TextView hotel_or_num;
    @Bind(R.id.hotel_mxnum)
    TextView hotel_mxnum;
    @Bind(R.id.hotel_payType)
    TextView payType;
    @Bind(R.id.hotel_mxRl)
    RelativeLayout hotel_mxRl;
    @Bind(R.id.hotel_ydname)
    EditText ydname;
    @Bind(R.id.hotel_ydphone)
    EditText ydphone;
    @Bind(R.id.hotel_ydTime)
    TextView ydTime;
    @Bind(R.id.ht_or_title)
    TextView ht_or_title;
    @Bind(R.id.ht_or_titleTwo)
    TextView ht_or_titleTwo;
    @Bind(R.id.hotel_hthintNum)
    TextView hthintNum;
    @Bind(R.id.hotel_rulesfour)
    TextView hotel_rulesfour;
    @Bind(R.id.ht_or_sv)
    SimpleDraweeView ht_or_sv;
    @Bind(R.id.hotel_mx)
    LinearLayout hotel_mx;
    @Bind(R.id.title)
    TitleView titleView;

    private HotelOrderAdapter orderAdapter;
    /**
     * Built in onItemAction for the chosen room and null until then.
     */
    private com.bigkoo.pickerview.OptionsPickerView roomPicker;
    /**
     * Built by showPayTypePicker, and only when the chosen room's payTypeCount is "2". Otherwise
     * it stays null.
     */
    private com.bigkoo.pickerview.OptionsPickerView payTypePicker;
    /**
     * Rebuilt by showTimePicker on each room choice. It offers the start day and the following day
     * as arrival options.
     */
    private com.bigkoo.pickerview.OptionsPickerView timePicker;

    /**
     * Taken from the "name" extra that start() writes. It is sent both with the calendar request
     * and with the order.
     */
    private String hotelId="";
    private String priceText="";
    private String startTime="";
    private String endTime="";
    private String startDate="";
    private String endDate="";
    /**
     * Empty means no room is chosen. The click handlers check this before opening any picker or
     * the detail panel.
     */
    private String roomId="";
    /**
     * Kept as a string from the adapter. Empty, null or "0" counts as a full room, and any other
     * value must parse as an integer for showRoomPicker and calculatePrice.
     */
    private String roomMaxCount="";
    /**
     * Multiplier for the nightly sum in calculatePrice. It is sent as text in the order and
     * returns to 1 in resetSelection.
     */
    int roomCount=1;

    /**
     * Sent unchanged as the payment-type argument of addHomestayOrder. Its default is "1".
     */
    String priceType="1";
    private HotelMxAdapter mxAdapter;
    /**
     * Formatted result of calculatePrice. It is shown in the price label and detail panel and sent
     * with the order.
     */
    private String totalPrice="";

    /**
     * validateOrder rejects the order while this is empty. resetSelection clears it whenever the
     * dates change.
     */
    String arriveTime="";

    /**
     * Stays null until showHotelInfo formats the night count. refreshRoomDetail shows whatever it
     * holds.
     */
    private String dayCountText;
    private String payTypeCount="";

    /**
     * Rooms from the latest hotel response, in the same order as the adapter's rows. onItemAction
     * indexes it with the clicked position.
     */
    private List<HotelBean> hotelRooms;
    /**
     * Nightly entries of the chosen room only. Each entry adds one price to calculatePrice and one
     * row to the detail panel.
     */
    private List<CalendarBean> calendarList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_order;
    }

    /**
     * hotelId and priceText come from the extras start() writes. orderAdapter is created here, and
     * initListener later calls setListener on it, so this must run first.
     */
    @Override
    protected void initData() {
        super.initData();
        titleView.updateTitle("下单", true, 1, R.mipmap.back_left, false, 0, "");
        Intent intent=getIntent();
        hotelId = intent.getStringExtra("name");
        priceText = intent.getStringExtra("text");
        price.setText(String.format(ResourceUtils.getString(appContext, R.string.hotel_price), priceText));
        initDates();
        orderAdapter=new HotelOrderAdapter(appContext);
        hotelType.setLayoutManager(new LinearLayoutManager(this));
        hotelType.setAdapter(orderAdapter);

        mxAdapter = new HotelMxAdapter(appContext);
        hotel_mxRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        hotel_mxRecyclerView.setAdapter(mxAdapter);
    }

    /**
     * The start time depends on the currentHour value. For example, at 10 it is startDate plus "
     * 14:00", and at 16 it is DateUtil.formatNow(7). The end time is always the next day at 12:00,
     * and the two labels use format 6 instead.
     */
    private void initDates() {
        String currentHour = DateUtil.formatNow(9);
        startDate = DateUtil.formatNow(1);
        if (Integer.parseInt(currentHour) < 14) {
            startTime = startDate + " " + "14:00";
        } else {
            startTime = DateUtil.formatNow(7);
        }
        endDate = DateUtil.formatTomorrow(1);
        endTime = DateUtil.formatTomorrow(1) + " " + "12:00";
        hotel_or_sttime.setText(DateUtil.formatNow(6));
        hotel_or_endtime.setText(DateUtil.formatTomorrow(6));
    }

    @Override
    protected void initListener() {
        // bindTitleLeft routes the title's left button to onTitleLeftClick, which finishes the
        // activity.
        super.initListener();
        bindTitleLeft();
        hotel_or_sttime.setOnClickListener(this);
        hotel_or_endtime.setOnClickListener(this);
        hthintNum.setOnClickListener(this);
        ydTime.setOnClickListener(this);
        payType.setOnClickListener(this);
        cm_order_ok.setOnClickListener(this);
        orderAdapter.setListener(this);
        hotel_rulesfour.setOnClickListener(this);
        hotel_mx.setOnClickListener(this);
        cancel_iv.setOnClickListener(this);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        hotelRooms = new ArrayList<>();
        calendarList = new ArrayList<>();
    }

    @Override
    protected void loadData() {
        super.loadData();
        if(!"".equals(startTime)&&!"".equals(endTime)){
            TouristApi.getOrderServeInfoByCalendar(appContext, this, hotelId, startTime, endTime);
        }
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_iv:
                selector_ht_mx.setSelected(false);
                hotel_mxRl.setVisibility(View.GONE);
                break;
            case R.id.cm_order_ok:
                // If validateOrder returns a message, it is shown and nothing is sent. Otherwise a
                // progress indicator is shown and the order goes out, with roomCount converted to
                // text.
                String name = ydname.getText().toString();
                String phone = ydphone.getText().toString();
                String msg = validateOrder(name, phone);
                if(!TextUtils.isEmpty(msg)){
                    ToastUtil.showToast(appContext, msg);
                }else{
                    showProgress();
                    TouristApi.addHomestayOrder(appContext, this, name, phone, priceType, hotelId, roomId, roomCount + "", totalPrice, startTime, endTime, arriveTime);
                }
                break;
            // Both date labels open the calendar with request code 100, which onActivityResult
            // matches. Requests that OkHttpUtils holds under this activity as tag are then
            // cancelled.
            case R.id.hotel_or_sttime:
            case R.id.hotel_or_endtime:
                    Intent i = new Intent(HotelCmOrderActivity.this, HotelCalendarActivity.class);
                    i.putExtra("data", hotelId);
                    startActivityForResult(i, 100);
                    OkHttpUtils.getInstance().cancelTag(this);
                break;
            case R.id.hotel_hthintNum:
                // roomPicker exists only after onItemAction built it for a room whose maximum is
                // neither empty nor "0". Both of those cases show a toast here instead.
                if (!"".equals(roomId)) {
                    if (!"".equals(roomMaxCount) && roomMaxCount != null && !"0".equals(roomMaxCount)) {
                        PickerUtil.showPickerNoActivity(roomPicker);
                    } else {
                        ToastUtil.showToast(appContext, "此房间已满,请选择其他房型");
                    }
                } else {
                    ToastUtil.showToast(appContext, "请选择房型");
                }
                break;
            case R.id.hotel_ydTime:
                if (!"".equals(roomId)) {
                    PickerUtil.showPickerNoActivity(timePicker);
                } else {
                    ToastUtil.showToast(appContext, "请选择房型");
                }
                break;

            case R.id.hotel_payType:
                if (!"".equals(roomId)) {
                    PickerUtil.showPickerNoActivity(payTypePicker);
                } else {
                    ToastUtil.showToast(appContext, "请选择房型");
                }
                break;

            case R.id.hotel_rulesfour:
                WebActivity.start(appContext,"平台服务条款", String.format("https://www.companion-app.example/app/app/Tourist/Tourist/get_html?type=%s","10"));
                break;
            case R.id.hotel_mx:
                // The selector's selected state follows the panel's visibility, and cancel_iv
                // closes the panel the same way. Detail data is refreshed only when the panel
                // opens.
                if(!"".equals(roomId)){
                    if (selector_ht_mx.isSelected()) {
                        selector_ht_mx.setSelected(false);
                        hotel_mxRl.setVisibility(View.GONE);
                    } else {
                        selector_ht_mx.setSelected(true);
                        hotel_mxRl.setVisibility(View.VISIBLE);
                        refreshRoomDetail();
                    }
                }else{
                    ToastUtil.showToast(appContext, "请选择房型");
                }
                break;
            default:
                break;
        }

    }

    // The full-room check takes precedence, then the remaining fields from last to first.
    private String validateOrder(String name, String phone) {
        // An empty string means every check passed, and onClick tests the result with
        // TextUtils.isEmpty. For example, with a room and arrival time set but both text fields
        // blank, the phone message is returned rather than the name message.
        String msg = "";
        if(roomMaxCount==null || "".equals(roomMaxCount) || "0".equals(roomMaxCount)){
            msg = "此房间已满,请选择其他房型";
        }else if(TextUtils.isEmpty(roomCount+"")){
            msg = "请选择房间数量";
        }else if(TextUtils.isEmpty(arriveTime)){
            msg = "请选择到店时间";
        }else if(TextUtils.isEmpty(roomId)){
            msg = "请选择房型";
        }else if(TextUtils.isEmpty(phone)){
            msg = "请填写入住电话";
        }else if(TextUtils.isEmpty(name)){
            msg = "请填写入住人";
        }
        return msg;
    }

    /**
     * Called before new dates are applied, because room choice, count, arrival time and nightly
     * prices all depend on the old dates. The adapter is refreshed so the emptied room list is
     * shown.
     */
    private void resetSelection() {
        roomId = "";
        arriveTime = "";
        ydTime.setText(""+getResources().getString(R.string.hotel_hthintNum));
        roomCount = 1;
        hthintNum.setText(roomCount + "间");
        roomMaxCount = "";
        payTypeCount = "";
        if(calendarList!=null){
            calendarList.clear();
        }
        if(hotelRooms!=null){
            hotelRooms.clear();
        }
        orderAdapter.notifyDataSetChanged();

    }

    /**
     * values holds, in this order, room id, maximum room count and pay-type count, as the adapter
     * passes them. The old pickers are dismissed and dropped because their options depend on the
     * previous room. They are then rebuilt, and the total is recomputed for the new room.
     */
    @Override
    public void onItemAction(int position, String... values) {
        roomId = values[0];
        roomMaxCount = values[1];
        payTypeCount = values[2];
        if (calendarList != null) {
            calendarList.clear();
        }
        if (hotelRooms != null) {
            // position must index hotelRooms in step with the adapter's rows. Only the chosen
            // room's calendar is copied.
            calendarList.addAll(hotelRooms.get(position).calendar_list);
        }
        Log.e(className, "onItemClick: @@@@@@@@@@@@@@@@@@@@@ hr_id:" + roomId + "@@@htNumMax" + roomMaxCount + "@@payTypeCount" + payTypeCount);
        PickerUtil.dismissPicker(roomPicker);
        PickerUtil.dismissPicker(timePicker);
        PickerUtil.dismissPicker(payTypePicker);
        if (roomPicker != null) {
            roomPicker = null;
        }
        if (timePicker != null) {
            timePicker = null;
        }
        if (payTypePicker != null) {
            payTypePicker = null;
        }
        showRoomPicker();
        showPayTypePicker();
        showTimePicker();
        calculatePrice();
    }

    /**
     * Offers counts from 1 to roomMaxCount. For example, "3" gives the options "1", "2" and "3".
     */
    private void showRoomPicker(){
        if(!"".equals(roomId)) {
            if (!"".equals(roomMaxCount) && roomMaxCount != null && !"0".equals(roomMaxCount)) {
                ArrayList<String> htNumList = new ArrayList<>();
                for (int i = 1; i < Integer.parseInt(roomMaxCount) + 1; i++) {
                    htNumList.add(i + "");
                }
                roomPicker = PickerUtil.createPicker(appContext, htNumList,"房间数",  new HotelNumberPickListener(this));
            } else {
                ToastUtil.showToast(appContext, "请选择房型");
            }
        }else{
            ToastUtil.showToast(appContext, "请选择房型");
        }
    }

    /**
     * Builds a linked picker in which days index 0 pairs with hours and index 1 pairs with 0:00 to
     * 11:00. For example, if startDate is today and the currentHour value is 16, the first day
     * offers 17:00 to 23:00; at 10 it offers 14:00 to 23:00. Any other start date offers 14:00 to
     * 23:00, and its second day comes from DateUtil.addOneDay.
     */
    private void showTimePicker() {
        ArrayList<ArrayList<String>> timeGroups = new ArrayList<>();
        ArrayList<String> days = new ArrayList<>();
        ArrayList<String> hours = new ArrayList<>();
        ArrayList<String> timeTwo = new ArrayList<>();
        days.add(0, startDate);
        if (startDate.equals(DateUtil.formatNow(1))) {
            if(Integer.parseInt(DateUtil.formatNow(9)) < 14){
                for (int i = 14; i < 24; i++) {
                    hours.add(i + ":00");
                }
            }else{
                for (int i = Integer.parseInt(DateUtil.formatNow(9))+1; i < 24; i++) {
                    hours.add(i + ":00");
                }
            }
            days.add(1, DateUtil.formatTomorrow(1));
        } else {
            for (int i = 14; i < 24; i++) {
                hours.add(i + ":00");
            }
            days.add(1, DateUtil.addOneDay(startDate, 1));
        }
        for (int j = 0; j < 12; j++) {
            timeTwo.add(j + ":00");
        }
        timeGroups.add(0, hours);
        timeGroups.add(1, timeTwo);

        if (!"".equals(roomId)){
            if (!"".equals(roomMaxCount) && roomMaxCount != null){
                timePicker = PickerUtil.createLinkagePicker(appContext, days, timeGroups, "到店时间", new HotelDatePickListener(this));
            }else{
                ToastUtil.showToast(appContext, "请选择房型");
            }
        }else{
            ToastUtil.showToast(appContext, "请选择房型");
        }
    }

    /**
     * Only payTypeCount "2" produces a picker, with pay at the store and pay online as the two
     * choices. Any other non-empty value leaves payTypePicker null.
     */
    private void showPayTypePicker(){
        if(!"".equals(roomId)) {
            if (!"".equals(payTypeCount) && payTypeCount != null) {
                if("2".equals(payTypeCount)) {
                    ArrayList<String> payList = new ArrayList<>();
                    payList.add(0, "到店付");
                    payList.add(1, "在线付");
                    payTypePicker = PickerUtil.createPicker(appContext, payList, "支付方式", new HotelPayTypeListener(this));
                }
            } else {
                ToastUtil.showToast(appContext, "请选择房型");
            }
        }else{
            ToastUtil.showToast(appContext, "请选择房型");
        }

    }

    /**
     * Adds each night's base price, parsed by OrderStatusUtils.parsePrice, then multiplies by
     * roomCount. For example, two nights at 100 and 120 with two rooms give 440 before formatting.
     * The labels change only when roomMaxCount parses to at least 1.
     */
    final void calculatePrice() {
        double allPrice = 0;
        for (CalendarBean cr : calendarList) {
            allPrice += OrderStatusUtils.parsePrice(cr.hc_basics_price,2);
        }
        if (!"".equals(roomMaxCount) && roomMaxCount != null && Integer.parseInt(roomMaxCount) >= 1) {
            totalPrice = OrderStatusUtils.formatPrice((allPrice) * roomCount);
            hthintNum.setText(roomCount + "间");
            price.setText("" + totalPrice);
        }
    }

    /**
     * Shows the night count from showHotelInfo and the last computed total. It passes the nightly
     * list and room count to mxAdapter.
     */
    private void refreshRoomDetail() {
        hotel_mxnum.setText(""+dayCountText);
        hotel_mx_priceCount.setText("" + totalPrice);
        mxAdapter.setCalendarData(calendarList,""+roomCount);
        mxAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDataLoaded(String response, int type) {
        super.onDataLoaded(response, type);
        switch (type) {
            // This branch refreshes the header when hm_info is present and replaces the room list.
            // The adapter receives the list only when it is non-empty, but it is notified either
            // way so stale rows disappear.
            case 1000712:
                HotelListBean hotelInfo = JsonUtils.fromJson(response, HotelListBean.class);
                if (hotelInfo.hm_info != null) {
                    showHotelInfo(hotelInfo.hm_info);
                }
                if (hotelRooms != null) {
                    hotelRooms.clear();
                }
                if (hotelInfo.hr_list != null && hotelInfo.hr_list.size() > 0) {
                    if (null != hotelRooms) {
                        hotelRooms.addAll(hotelInfo.hr_list);
                        orderAdapter.setHotels(hotelRooms);
                    }
                }
                orderAdapter.notifyDataSetChanged();
                break;
            case 1000713:
                // This branch opens the confirmation screen with the returned ho_id and finishes
                // this form.
                HotelListBean orderResult = JsonUtils.fromJson(response, HotelListBean.class);
                HotelConfirmOrderActivity.start(appContext, orderResult.ho_id);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The night count comes from DateUtil.daysBetween over the current start and end times. The
     * phone field is prefilled from tm_phone and can still be edited.
     */
    private void showHotelInfo(HotelBean data) {
        DraweeUtils.loadImage(ht_or_sv, data.hm_big_head_pic_url);
        ht_or_title.setText(""+data.hm_name);
        ht_or_titleTwo.setText(""+data.hm_headline);
        if (startTime != null && endTime != null) {
            dayCountText = String.format(ResourceUtils.getString(appContext, R.string.hotel_day),DateUtil.daysBetween(startTime,endTime));
            hotel_or_num.setText(dayCountText);
        }
        ydphone.setText(data.tm_phone);
    }

    /**
     * Request code 100 carries the calendar result: "data" is the start date and "text" is the end
     * date. The selection is cleared before the dates are applied. The start time follows the same
     * rule as initDates when the start date is today, and any other day starts at 14:00.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && !"".equals(data)){
            switch (requestCode) {
                case 100:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        resetSelection();
                        startDate = bundle.getString("data");
                        endDate = bundle.getString("text");
                        hotel_or_sttime.setText("" + startDate);
                        hotel_or_endtime.setText("" + endDate);
                        if (startDate.equals(DateUtil.formatNow(1))) {
                            if (Integer.parseInt(DateUtil.formatNow(9)) < 14) {
                                startTime = startDate + " " + "14:00";
                            } else {
                                startTime = DateUtil.formatNow(7);
                            }
                        } else {
                            startTime = startDate + " " + "14:00";
                        }
                        // The data is reloaded only when the two dates differ. If they are equal,
                        // a toast is shown and the room selection stays cleared.
                        if (!startDate.equals(endDate)) {
                            endTime = endDate + " " + "12:00";
                            loadData();
                        } else {
                            ToastUtil.showToast(appContext, "您选择开始时间和结束时间不一致");
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The room list is cleared and then set to null. Any later response that reaches
        // onDataLoaded skips the null-guarded room steps.
        if (hotelRooms != null) {
            hotelRooms.clear();
            hotelRooms = null;
        }
    }

    /**
     * The extras match what initData reads: "name" holds the id and "text" holds the price text.
     * Concatenating with "" turns a null id into the text "null".
     */
    public static void start(Context context, String id, String price) {
        Intent intent = new Intent(context, HotelCmOrderActivity.class);
        intent.putExtra("name", "" + id);
        intent.putExtra("text", price);
        context.startActivity(intent);
    }

}
