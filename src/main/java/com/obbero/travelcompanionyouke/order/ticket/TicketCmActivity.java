/*
 * Collects and submits a ticket order. On load it asks the server for the ticket types, guide
 * details and current session, then the user picks a ticket type, a session and travellers, can
 * verify an invite code, and places the order. Server replies come back through onDataLoaded,
 * keyed by response code, and results from other screens come back through onActivityResult. Both
 * routes end in handleStatus, which rebuilds the comma-joined traveller ids, the traveller count
 * and the price from tripList. A CacheStore entry keyed by a traveller id plus "ensure" holds that
 * id while the traveller is in the list, and an empty string once the traveller is released.
 */
package com.obbero.travelcompanionyouke.order.ticket;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.activity.ticket.TicketCalendarViewActivity;
import com.obbero.travelcompanionyouke.activity.trip.TripUserActivity;
import com.obbero.travelcompanionyouke.activity.webview.WebActivity;
import com.obbero.travelcompanionyouke.adapter.ticket.TicketGeAdapter;
import com.obbero.travelcompanionyouke.adapter.ticket.TicketTripAdapter;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.util.CacheStore;
import com.obbero.travelcompanionyouke.util.OrderStatusUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.IdCardUtils;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.model.OrderBean;
import com.obbero.travelcompanionyouke.model.TicketBean;
import com.obbero.travelcompanionyouke.model.TicketListBean;
import com.obbero.travelcompanionyouke.model.TripBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.view.FlowLayoutManager;
import com.obbero.travelcompanionyouke.view.TitleViewColor;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点门票订单填写页面
 */

public class TicketCmActivity extends BaseActivity implements View.OnClickListener ,ErrorCallback{
    @Bind(R.id.titleView)
    TitleViewColor titleView;
    @Bind(R.id.tk_orge)
    TextView tkOrge;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tk_orge_content)
    TextView tk_orge_content;
    @Bind(R.id.tk_orname)
    TextView tk_orname;
    @Bind(R.id.sv)
    SimpleDraweeView sv;
    @Bind(R.id.tk_orcctv)
    TextView tkOrcctv;
    @Bind(R.id.tk_orlg)
    TextView tk_orlg;
    @Bind(R.id.cm_order_numBtnCancal)
    ImageView cmOrderNumBtnCancal;
    @Bind(R.id.cm_order_num)
    TextView cmOrderNum;
    @Bind(R.id.cm_order_numBtnAdd)
    ImageView cmOrderNumBtnAdd;
    @Bind(R.id.tk_oridcradnum)
    TextView tkOridcradnum;
    @Bind(R.id.tk_orIdcard)
    RelativeLayout tk_orIdcard;
    @Bind(R.id.tk_or_rv)
    RecyclerView tkOrRv;
    @Bind(R.id.tk_addname)
    EditText tk_addname;
    @Bind(R.id.tk_addcard)
    EditText tk_addcard;
    @Bind(R.id.tk_add)
    LinearLayout tk_add;
    @Bind(R.id.tk_oretphone)
    EditText tkOretphone;
    @Bind(R.id.tk_oryzet)
    EditText tk_oryzet;
    @Bind(R.id.tk_oryz)
    TextView tk_oryz;
    @Bind(R.id.xy)
    TextView xy;
    @Bind(R.id.user_xz)
    TextView user_xz;
    @Bind(R.id.tk_price)
    TextView tkPrice;
    @Bind(R.id.tk_priceyh)
    TextView tk_priceyh;
    @Bind(R.id.yd_ok)
    TextView ydOk;
    /**
     * Shows the ticket types from the order-info reply in a two-column grid.
     */
    private TicketGeAdapter ticketGeAdapter;
    /**
     * Replaced on every order-info reply; the adapter is given this same list instance.
     */
    private List<TicketBean> ticketList;
    /**
     * The chosen travellers. handleStatus reads it to derive ticketIds, personCount and the price.
     * It can be swapped for the list returned by the traveller picker.
     */
    private ArrayList<TripBean> tripList;
    private TicketTripAdapter tripAdapter;
    private String ticketData = "";
    /**
     * Only the value "1" turns on the exact traveller-count check in checkOrder.
     */
    private String checkMode;//选择出行人模式
    /**
     * Traveller ids joined with a trailing comma; for ids 12 and 15 it becomes "12,15,".
     */
    private String ticketIds = "";
    private String ticketCode = "";
    /**
     * Set from the order-info reply or from the session picker result, and required by checkOrder.
     */
    private String sessionId = "";
    private String categoryId = "";
    /**
     * Reset to 0 on each order-info reply, then set to tripList.size() by handleStatus.
     */
    private int personCount = 0;//参与人数
    /**
     * Parsed from the ticket-type action and passed to the traveller picker.
     */
    private int userId = 0;
    private String unitPrice = "";//门票价格
    private String totalPrice = "";
    /**
     * Appended after the discount label by updatePrice.
     */
    private String discount = "0.00";//门票优惠价格
    /**
     * The name and ID number are kept from the add click, because the add-traveller reply is
     * completed with them.
     */
    private String protectName = "";
    private String papersNumber = "";
    /**
     * Cleared whenever the traveller count changes, so a code verified for one count is not sent
     * for another.
     */
    private String inviteCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_cm;
    }

    /**
     * Sets up the title, reads the "data" extra that start() puts in, and builds both adapters;
     * initListener later registers this activity on those adapters.
     */
    @Override
    protected void initData() {
        super.initData();
        titleView.updateTitle("填写订单", true, 1, R.mipmap.back_leftwhite, false, 0, "");
        ticketData = getIntent().getStringExtra("data");
        bindTitleLeft();
        ticketGeAdapter = new TicketGeAdapter(this);
        FlowLayoutManager layoutManager = new FlowLayoutManager(this, false);
        LinearLayoutManager layoutManagers = new LinearLayoutManager(this);
        layoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Two columns of ticket types.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(ticketGeAdapter);
        tripAdapter=new TicketTripAdapter(this);
        LinearLayoutManager layoutManagerss = new LinearLayoutManager(this);
        layoutManagerss.setOrientation(LinearLayoutManager.VERTICAL);
        tkOrRv.setLayoutManager(layoutManagerss);
        tkOrRv.setAdapter(tripAdapter);
        // The contact phone is pre-filled from the logged-in user, with the cursor placed after
        // the text.
        tkOretphone.setText(UserInfoBean.getInstance().getTm_phone());
        tkOretphone.setSelection(tkOretphone.getText().length());
        // Both lists have nested scrolling turned off, so they do not dispatch scrolling to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        tkOrRv.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    /**
     * The two lists are created here; handleStatus and onDataLoaded call methods on them without a
     * null check.
     */
    @Override
    protected void initComponents() {
        super.initComponents();
        tripList = new ArrayList<>();
        ticketList = new ArrayList<>();
    }

    /**
     * The adapters call back into onItemAction through this activity, so the adapters must already
     * exist when this runs.
     */
    @Override
    protected void initListener() {
        super.initListener();
        tk_orIdcard.setOnClickListener(this);
        xy.setOnClickListener(this);
        user_xz.setOnClickListener(this);
        cmOrderNumBtnCancal.setOnClickListener(this);
        cmOrderNumBtnAdd.setOnClickListener(this);
        tkOrcctv.setOnClickListener(this);
        ydOk.setOnClickListener(this);
        tk_add.setOnClickListener(this);
        tk_oryz.setOnClickListener(this);
        tripAdapter.setListener(this);
        ticketGeAdapter.setListener(this);
    }

    /**
     * On the first load categoryId is still "", so the first request goes out with an empty
     * category.
     */
    @Override
    protected void loadData() {
        super.loadData();
        showProgress();
        TouristApi.getQualityOrderInfo(appContext, this, ticketData, categoryId + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_xz:
                WebActivity.start(appContext, "" + getResources().getString(R.string.user_xz), String.format("https://www.tour-guide.example/app/Tourist/Tourist/get_html?type=%s", "9"));
                break;
            case R.id.tk_orcctv:
                // The session picker opens only once both the category (from the order-info reply)
                // and the ticket data are known; otherwise a toast is shown instead.
                if (!"".equals(categoryId) && !"".equals(ticketData)) {
                    // Cancels requests tagged with the application context before leaving for the
                    // picker.
                    com.zhy.http.okhttp.OkHttpUtils.getInstance().cancelTag(appContext);
                    Intent intent = new Intent(this, TicketCalendarViewActivity.class);
                    intent.putExtra("data", ticketData + "");
                    intent.putExtra("name", categoryId + "");
                    // Request code 200 is matched in onActivityResult and leads to
                    // handleStatus("2").
                    startActivityForResult(intent, 200);
                }else{
                    ToastUtil.showToast(appContext,"选择场次功能暂时关闭");
                }
                break;
            case R.id.tk_orIdcard: {
                // The current travellers' cache entries are written back before the traveller
                // picker opens.
                if(tripList!=null&&tripList.size()>0){
                    releaseTickets("2");
                }
                Intent intent = new Intent(this, TripUserActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("data", "" + userId);
                // Request code 100 comes back with the picked ids and travellers.
                startActivityForResult(intent, 100);
                break;
            }
            case R.id.tk_add: {
                protectName = tk_addname.getText().toString();
                papersNumber = tk_addcard.getText().toString();
                // An empty tips string means the entered name and ID passed; anything else is
                // shown and nothing is sent.
                String tips = checkPassenger(protectName,papersNumber);
                if(!TextUtils.isEmpty(tips)){
                    ToastUtil.showToast(appContext,tips+"");
                    return;
                }
                showProgress();
                // The reply arrives as the add-traveller case in onDataLoaded, which appends the
                // new traveller.
                TouristApi.tripUserAdmin(appContext, this, "1", protectName, papersNumber);
                break;
            }
            case R.id.tk_oryz:
                inviteCode = tk_oryzet.getText().toString();
                // The invite code can be verified only with at least one traveller, since the
                // request sends the count, the session and the ticket code with it.
                if(personCount>0){
                    if(!TextUtils.isEmpty(inviteCode)){
                        showProgress();
                        TouristApi.verifyQualityGuideCode(appContext,this,personCount+"",sessionId,ticketCode,inviteCode);
                    }else{
                        ToastUtil.showToast(appContext,"请输入邀请码");
                    }
                }else{
                    ToastUtil.showToast(appContext,"请选择出行人");
                }
                break;
            case R.id.xy:
                WebActivity.start(appContext, "用户服务协议", String.format("https://www.tour-guide.example/app/Tourist/Tourist/get_html?type=%s", "8"));
                break;
            case R.id.yd_ok: {
                String phone = tkOretphone.getText().toString();
                // checkOrder returns an empty string only when every check passes.
                String tips = checkOrder(phone);
                if(!TextUtils.isEmpty(tips)){
                    ToastUtil.showToast(appContext,tips+"");
                    return;
                }
                // Sends the locally computed totalPrice and the comma-joined ticketIds; a
                // successful reply opens the order detail screen and closes this one.
                TouristApi.addQualityOrder(appContext,this,phone,sessionId,totalPrice,ticketIds,personCount+"",categoryId+"",ticketCode+"",inviteCode+"");
                break;
            }
        }
    }

    /**
     * Action "2" is a ticket choice. values[1] is the code, values[2] the unit price, values[3]
     * the text for tk_orge_content, and values[4] an optional numeric user id. It shows a one-unit
     * price, and handleStatus("3") then clears the travellers. Action "1" removes the traveller at
     * position, and handleStatus("5") empties that traveller's cache entry.
     */
    @Override
    public void onItemAction(int position,String...values) {
        String types=values[0];
        if("2".equals(types)){
            //返回门票单价
            ticketCode=values[1];
            unitPrice=values[2];
            totalPrice=unitPrice;
            tk_orge_content.setText(values[3]);
            tkPrice.setText(totalPrice+"");
            if(values[4]!=null){
                // Integer.parseInt throws on a non-numeric value here.
                userId=Integer.parseInt(values[4]);
            }
            handleStatus("3");
        }else if("1".equals(types)){
            //按position移除出行人
            String tripId=tripList.get(position).tp_id;
            tripList.remove(position);
            handleStatus("5",tripId);
        }
    }

    /**
     * 校验添加的出行人
     */
    private String checkPassenger(String name,String code){
        // Later checks overwrite earlier ones. With both fields empty, the ID message is returned,
        // not the name message.
        String mes="";
        if(TextUtils.isEmpty(name)){
            mes="请输入姓名";
        }
        if(TextUtils.isEmpty(code)){
            mes="请输入身份证";
        }else{
            try {
                // validateIdCard returns "" for a valid number and a message otherwise; any
                // exception it throws becomes a generic error message.
                if(!"".equals(IdCardUtils.validateIdCard(code))){
                    mes=""+IdCardUtils.validateIdCard(code);
                }
            } catch (Exception e) {
                mes="身份证号码输入错误";
            }
        }
        return mes;
    }


    /**
     * 校验下单信息
     */
    private String checkOrder(String phone) {
        // Each failing check overwrites the message, so the last failure wins. An empty phone also
        // fails the length check, and with personCount 0 the returned text is the traveller-count
        // message.
        String mes="";
        if(TextUtils.isEmpty(phone)){
            mes="请输入手机号码";
        }
        // phone must be non-null, because its length is read directly.
        if(phone.length()!=11){
            mes="您输入的手机号格式不正确";
        }
        if(TextUtils.isEmpty(sessionId)){
            mes="请选择场次";
        }
        if(TextUtils.isEmpty(totalPrice)){
            mes="总价错误";
        }
        if(personCount<=0){
            mes="请选择出行人数";
        }
        // Only in mode "1" must the number of listed travellers equal personCount; a short list
        // and a long list get different messages.
        if("1".equals(checkMode)){
            if(tripList!=null){
                if(tripList.size()<personCount){
                    mes="您选择的出行人数过少";
                }else if(tripList.size()>personCount){
                    mes="您选择的出行人数过多";
                }
            }
        }
        return mes;
    }

    /**
     * 更新最新价格
     */
    private void updatePrice(int i) {
        // Without a unit price there is nothing to multiply, so the shown price is left as it is.
        if("".equals(unitPrice)||unitPrice==null)return;
        double price_oder=0.00;
        price_oder+=OrderStatusUtils.parsePrice(unitPrice,2);
        // A count of 0 still shows one unit price rather than zero. For example, unit "50.00" with
        // i = 3 gives formatPrice(150.0).
        if(i==0){
            totalPrice=OrderStatusUtils.formatPrice(price_oder);
        }else{
            totalPrice=OrderStatusUtils.formatPrice(price_oder*i);
        }
        tkPrice.setText(totalPrice+"");
        tk_priceyh.setText(getResources().getString(R.string.tk_oryh)+discount);
    }

    @Override
    protected void onDataLoaded(String jsonData, int code) {
        super.onDataLoaded(jsonData, code);
        // The progress indicator is hidden for every reply code, including codes not handled
        // below.
        hideProgress();
        switch (code) {
            // Order-info reply: it replaces the ticket types and fills in the guide details. It
            // also sets the count to 0 and takes the session id and category from qs_info, which
            // the session picker and checkOrder then use.
            case 1000831:
                TicketListBean bean = JsonUtils.fromJson(jsonData, TicketListBean.class);
                if(ticketList!=null){
                    ticketList.clear();
                }
                if(bean.qt_list!=null&&ticketList!=null){
                    ticketList.addAll(bean.qt_list);
                    ticketGeAdapter.setBeans(ticketList);
                    ticketGeAdapter.notifyDataSetChanged();
                }
                if(bean.qgm_info!=null){
                    tk_orname.setText(bean.qgm_info.qgm_name+"");
                    DraweeUtils.loadImage(sv,bean.qgm_info.qgm_head_pic_url+"");
                }
                if(bean.qgp_info!=null){
                    tk_orlg.setText(bean.qgp_info.qgp_language_names+"");
                }
                personCount=0;
                cmOrderNum.setText(personCount+"");
                if(bean.qs_info!=null){
                    sessionId=bean.qs_info.qs_id;
                    categoryId=bean.qs_info.qs_qgc_id;
                    tkOrcctv.setText(bean.qs_info.qs_qgc_name);
                }
                break;
            // Order-created reply: it opens the order detail for o_id and closes this form.
            case 1000833:
                //提交成功
                OrderBean bean_o = JsonUtils.fromJson(jsonData, OrderBean.class);
                TicketOrDetailActivity.launch(appContext,bean_o.o_id,"1");
                finish();
                break;
            // Invite-code reply: it marks the code as verified and shows the server's total and
            // discount.
            case 1008321:
                //邀请码验证
                TicketListBean bean3 = JsonUtils.fromJson(jsonData, TicketListBean.class);
                tk_oryz.setText(getResources().getString(R.string.tk_oryzok));
                tkPrice.setText(bean3.order_sum_price+"");
                tk_priceyh.setText(getResources().getString(R.string.tk_oryh)+bean3.order_discounts_price);
                break;
            // Add-traveller reply: the parsed traveller is completed with the name and ID number
            // saved at click time. handleStatus("4") recounts and reprices, the id is stored in
            // the cache, and the inputs are cleared.
            case 10000016:
                //添加参与人
                TripBean tripBean=JsonUtils.fromJson(jsonData,TripBean.class);
                tripBean.tp_protect_name=protectName;
                tripBean.tp_papers_number=papersNumber;
                tripList.add(tripBean);
                handleStatus("4");//根据状态做处理
                CacheStore.getInstance(appContext).put(tripBean.tp_id+"ensure", tripBean.tp_id+"");
                tk_addname.setText("");
                tk_addcard.setText("");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty return brings no data, so nothing changes.
        if (null == data || "".equals(data)) {
            return;
        }
        switch (requestCode) {
            case 100:
                // Results are applied only when this activity's own launch intent had extras,
                // which start() always provides.
                if (getIntent().getExtras() != null) {
                    ticketIds = data.getStringExtra("data");//人的ID
                    // The picker's list replaces tripList outright, and handleStatus("1") derives
                    // the count and price from it.
                    tripList = data.getParcelableArrayListExtra("ticket");
                    handleStatus("1");
                }
                break;
            case 200:
                if (getIntent().getExtras() != null) {
                    sessionId = data.getStringExtra("name");
                    String beges = data.getStringExtra("data");
                    categoryId = data.getStringExtra("text");
                    // Passes the session display text as ids[0], which handleStatus("2") puts into
                    // tkOrcctv.
                    handleStatus("2",beges,data.getStringExtra("type"));
                }
                break;
        }
    }

    /**
     * Works in three steps. First a status-specific cleanup, then a rebuild of ticketIds and the
     * traveller list, then a status-specific refresh. Statuses: "1" picked travellers, "2" new
     * session, "3" new ticket type, "4" traveller added, "5" traveller removed, with ids[0] as its
     * id.
     */
    private void handleStatus(String status,String...ids) {
        switch (status){
            // A new ticket type or session releases every traveller's cache entry and empties the
            // list before it is rebuilt.
            case "3":
            case "2":
                if(tripList!=null){
                    releaseTickets("1");
                    tripList.clear();
                }
                break;
            case "5":
                //恢复未选择状态
                CacheStore.getInstance(appContext).put(ids[0]+"ensure", "");
                break;
            case "1":
            case "4":
                break;
        }
                // ticketIds is rebuilt from scratch so that removed travellers drop out; an empty
                // list leaves it "".
                if(!"".equals(ticketIds)){
                    ticketIds="";
                }
                if (tripList.size() > 0) {
                    for (int i=0;i<tripList.size();i++){
                        ticketIds+=tripList.get(i).tp_id+",";
                    }
                }
                tripAdapter.setBeans(tripList);
                tripAdapter.notifyDataSetChanged();
        // Every status except "2" resets the count from the list, drops any verified invite code
        // and reprices. A traveller change therefore requires the code to be verified again.
        switch (status){
            case "4":
            case "1":
            case "3":
            case "5":
                personCount=tripList.size();
                cmOrderNum.setText(personCount+"");
                tk_oryz.setText(R.string.tk_oryz);
                tk_oryzet.setText("");
                inviteCode="";
                updatePrice(personCount);//更新门票价格
                break;
            // A session change reloads the order info for the new category; that reply resets the
            // count to 0.
            case "2":
                tkOrcctv.setText(ids[0]+"");
                showProgress();
                TouristApi.getQualityOrderInfo(appContext, this, ticketData, categoryId+"");
                break;
        }
    }

    /**
     * "1" empties each listed traveller's cache entry and "2" writes each id back; any other value
     * does nothing.
     */
    private void  releaseTickets(String status){
        switch (status){
            case "1":
                for (int i=0;i<tripList.size();i++){
                    CacheStore.getInstance(appContext).put(tripList.get(i).tp_id+"ensure", "");
                }
                break;
            case "2":
                for (int i=0;i<tripList.size();i++){
                    CacheStore.getInstance(appContext).put(tripList.get(i).tp_id+"ensure", tripList.get(i).tp_id+"");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Travellers still listed when the screen closes are released in the cache before the
        // lists are dropped.
        if(tripList!=null){
            releaseTickets("1");
            tripList.clear();
            tripList=null;
        }
        if(ticketList!=null){
            ticketList.clear();
            ticketList=null;
        }
    }

    /**
     * 打开这个页面
     */
    public static void start(Context context, String data) {
        // The "data" extra becomes ticketData in initData and is sent with every order-info
        // request.
        Intent intent = new Intent(context, TicketCmActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

}
