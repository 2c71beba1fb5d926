/*
 * Shows one service order and offers the actions its current state allows. The order id arrives in
 * the "data" extra. refresh() asks the server for details, and backSuccess fills the text and
 * images and picks which button rows and labels to show. Button clicks compare the button's
 * current label against the TYPE_ constants to choose an action such as cancel, start, finish,
 * share location, comment or call. Each start, finish or cancel reply triggers another refresh, so
 * the screen always redraws from the server's state. The cancel-reason dialog is built once in
 * initView and reused.
 */
package com.obbero.travelcompanionyouke.mine.serviceorder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.message.LocationSourceActivity;
import com.obbero.travelcompanionyouke.mine.CommentActivity;
import com.obbero.travelcompanionyouke.model.OrderBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.util.Constant;
import com.obbero.util.DialogUtil;
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.util.EMChatUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.ImageLoaderUtil;
import com.obbero.util.ResourceUtil;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.util.StringUtils;
import com.obbero.util.TimeUtil;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.orhanobut.logger.Logger;

/**
 * 服务订单详情
 */
public class ServiceOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 待付款
     */
    public static final String TYPE_PAY = "付款";
    /**
     * 确认完成
     */
    public static final String TYPE_SURECOMPLETE = "确认完成";
    /**
     * 待评价
     */
    public static final String TYPE_COMMENT = "评价";
    /**
     * 待评价导游
     */
    public static final String TYPE_COMMENTDAOOYU = "评价导游";
    /**
     * 已经评价
     */
    public static final String TYPE_COMMENTDAOOYUED = "已经评价";
    /**
     * 退订
     */
    public static final String TYPE_TUIDING = "退订";
    /**
     * 待服务
     */
    public static final String TYPE_STARTSERVICE = "开始服务";
    /**
     * 投诉导游
     */
    public static final String TYPE_TOUSUDAOYOU = "投诉导游";
    /**
     * 位置共享
     */
    public static final String TYPE_POSITIONSHARE = "位置共享";
    /**
     * 等待导游确认
     */
    public static final String TYPE_WAIT = "等待导游确认";

    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.tv_ordertime)
    TextView mTvOrdertime;
    @Bind(R.id.tv_ordernum)
    TextView mTvOrdernum;
    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_totalday)
    TextView mTvTotalday;
    @Bind(R.id.tv_todo)
    TextView mTvTodo;
    @Bind(R.id.tv_totalmoney)
    TextView mTvTotalmoney;
    @Bind(R.id.iv_progress)
    ImageView iv_progress;
    @Bind(R.id.tv_sale)
    TextView mTvSale;
    @Bind(R.id.iv_header)
    ImageView mIvHeader;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_level)
    TextView mTvLevel;
    @Bind(R.id.iv_callphone)
    ImageView mIvCallphone;
    /**
     * Although its id and name suggest a button, this is declared as an ImageView. It opens the
     * chat with the order's guide.
     */
    @Bind(R.id.btn_sendmsg)
    ImageView mBtnSendmsg;
    @Bind(R.id.iv_headerone)
    ImageView mIvHeaderone;
    @Bind(R.id.tv_nameone)
    TextView mTvNameone;
    @Bind(R.id.tv_totalperson)
    TextView mTvTotalperson;
    @Bind(R.id.tv_browse)
    TextView mTvBrowse;
    @Bind(R.id.tv_info)
    TextView mTvInfo;
    @Bind(R.id.tv_one)
    TextView mTvOne;
    @Bind(R.id.tv_two)
    TextView mTvTwo;
    @Bind(R.id.btn_one)
    Button mBtnOne;
    @Bind(R.id.rl_one)
    RelativeLayout mRlOne;
    @Bind(R.id.btn_two)
    Button mBtnTwo;
    @Bind(R.id.rl_two)
    RelativeLayout mRlTwo;
    @Bind(R.id.btn_three)
    Button mBtnThree;
    @Bind(R.id.rl_three)
    RelativeLayout mRlThree;
    /**
     * 询问框
     */
    private Dialog dl;
    /**
     * 询问框
     */
    private View view;
    /**
     * 订单id
     */
    private String so_id;
    /**
     * 原因
     */
    private EditText et_reason;
    /**
     * 不同意
     */
    private TextView tv_notok;
    /**
     * 同意退订
     */
    private TextView tv_cancelservice;
    private SpannableString ss;
    /**
     * 返回实体类
     */
    private OrderBean ob;

    /**
     * Besides setting the title with a back icon, this builds the cancel dialog once. initListener
     * attaches click listeners to tv_notok and tv_cancelservice, so these lookups must already
     * have run.
     */
    @Override
    protected void initView() {
        super.initView();
        mView2.updateTitle("订单详情", true, 1, R.mipmap.back_left, false, 0, "");
        registerBack();
        view = LayoutInflater.from(ctx).inflate(R.layout.layout_cancelreason, null);
        // The -1 argument is passed through to DialogUtil unchanged. The returned Dialog is kept
        // so onClick can show it for a cancellation and backSuccess can dismiss it.
        dl = DialogUtil.showDialogCenter(this, view, -1);
        et_reason = ViewFinder.findViewById(view, R.id.et_reason);
        tv_notok = ViewFinder.findViewById(view, R.id.tv_notok);
        tv_cancelservice = ViewFinder.findViewById(view, R.id.tv_cancelservice);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The Activity itself handles every click. Each listener is routed by view id in onClick.
        mBtnOne.setOnClickListener(this);
        mBtnTwo.setOnClickListener(this);
        mBtnThree.setOnClickListener(this);
        tv_notok.setOnClickListener(this);
        tv_cancelservice.setOnClickListener(this);
        mIvCallphone.setOnClickListener(this);
        mBtnSendmsg.setOnClickListener(this);
        mTvOne.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //订单id
        so_id = getIntent().getStringExtra("data");
        super.initData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_serviceorderdetail;
    }

    /**
     * Puts the id under "data", which initData reads, and the int type under "datatwo".
     */
    public static void startActivity(Context context, String so_id, int type) {
        Intent i = new Intent(context, ServiceOrderDetailActivity.class);
        i.putExtra("data", so_id);
        i.putExtra("datatwo", type);
        context.startActivity(i);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_one://左边按钮
                // An empty label has to be skipped here. Every contains check below is true for
                // "", so without this guard an empty button would open the cancel dialog.
                if (mBtnOne.getText().length() == 0) {
                    break;
                }
                // Each test asks whether the constant contains the label, not whether the two are
                // equal. For example, the label "评价" set for state 5 is contained in
                // TYPE_COMMENTDAOOYU "评价导游", so it reaches the comment branch.
                if (TYPE_TUIDING.contains(mBtnOne.getText())) {//退订
                    dl.show();
                } else if (TYPE_POSITIONSHARE.contains(mBtnOne.getText())) {//位置共享
                    // Location sharing opens only while MainActivity's client exists and is
                    // started. Otherwise the click does nothing.
                    if (MainActivity.locationClient != null && MainActivity.locationClient.isStarted()) {
                        LocationSourceActivity.startActivity(ctx, ob.so_guide_id);
                    }
                } else if (TYPE_COMMENTDAOOYU.contains(mBtnOne.getText())) {//评价导游
                    Intent i = new Intent(ctx, CommentActivity.class);
                    i.putExtra("data", ob);
                    i.putExtra("datatwo", 1);
                    // Request code 100 is matched in onActivityResult. There a successful comment
                    // switches the view to state 7 without fetching from the server again.
                    startActivityForResult(i, 100);
                } else if (TYPE_STARTSERVICE.contains(mBtnOne.getText())) {//开始服务
                    showWaitDialog();
                    HttpMethodUtil.start_service_order(ctx, this, so_id);
                } else if (TYPE_SURECOMPLETE.contains(mBtnOne.getText())) {//确认完成
                    showWaitDialog();
                    HttpMethodUtil.finish_service_order(ctx, this, so_id);
                }
                break;
            case R.id.btn_sendmsg://发信息
                if (ob == null) {
                    break;
                }
                // The chat id is the fixed prefix followed by the guide id. The guide's name and
                // avatar URL come from the same OrderBean.
                EMChatUtils.toChat(ctx, "hxyoubgm" + ob.so_guide_id, ob.so_guide_name, ob.so_guide_head_pic_url);
                break;
            case R.id.btn_three:// 右边按钮
                if (TYPE_TOUSUDAOYOU.contains(mBtnThree.getText())) {//投诉导游
                    ToastUtil.showToast(ctx, "投诉导游");
                } else if (TYPE_SURECOMPLETE.contains(mBtnThree.getText())) {//确认完成
                    showWaitDialog();
                    HttpMethodUtil.finish_service_order(ctx, this, so_id);
                }
                break;
            case R.id.btn_two://中间按钮
                if (TYPE_POSITIONSHARE.contains(mBtnTwo.getText())) {//位置共享
                    ToastUtil.showToast(ctx, "位置共享");
                } else if (TYPE_TOUSUDAOYOU.contains(mBtnTwo.getText())) {//投诉导游
                    // Dialling the complaint number happens only when the first text line reads
                    // "投诉导游", which state 9 sets.
                    if (("" + mTvOne.getText()).equals("投诉导游")) {
                        StringUtils.call(ctx, Constant.TOUSUDIANHUA);
                    }
                }
                break;
            case R.id.iv_callphone://导游打电话
                if (ob == null) {
                    break;
                }
                StringUtils.call(ctx, ob.so_guide_phone);
                break;
            case R.id.tv_cancelservice://确定取消服务
                // The "" + prefix turns the Editable into a String. A blank reason shows a toast
                // and returns with the dialog still open.
                if (StringUtils.isEmpty("" + et_reason.getText())) {
                    ToastUtil.showToast(ctx, "请输入取消原因");
                    return;
                }
                showWaitDialog();
                // The dialog is not dismissed here. backSuccess closes it only after the cancel
                // request succeeds.
                HttpMethodUtil.cancle_service_order(ctx, this, so_id, "" + et_reason.getText());
                break;
            case R.id.tv_notok://不同意
                DialogUtil.disMiss(dl);
                break;
            case R.id.tv_one://投诉电话
                StringUtils.call(ctx, Constant.TOUSUDIANHUA);
                break;

        }
    }

    @Override
    protected void refresh() {
        super.refresh();
        showWaitDialog();
        HttpMethodUtil.service_order_detail(ctx, this, so_id);
    }

    /**
     * 给各个按钮布局设置不可见
     */
    public void setBtnGONE(int num) {
        // The cases fall through on purpose. 3 hides all three rows, 2 hides rows two and three,
        // and 1 hides only row three. Any other value hides nothing.
        switch (num) {
            case 3:
                mRlOne.setVisibility(View.GONE);
            case 2:
                mRlTwo.setVisibility(View.GONE);
            case 1:
                mRlThree.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 给各个tv设置不可见
     */
    public void setTvGONE(int num) {
        // The cases also fall through here. 2 hides both text lines and 1 hides only the second.
        // Any other value changes nothing.
        switch (num) {
            case 2:
                mTvOne.setVisibility(View.GONE);
            case 1:
                mTvTwo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 根据订单状态显示出按钮
     * time_state 为1或6时显示开始服务，否则显示退订
     */
    private void setViewShow(int type, int time_state) {
        // Views keep their state between refreshes, so everything is first made visible, enabled
        // and blank. Each case then hides or labels only what differs. A state with no case, such
        // as 3, ends with all rows shown and empty labels.
        setEnble();
        switch (type) {
            case 0:
                mRlTwo.setVisibility(View.GONE);
                mRlThree.setVisibility(View.GONE);
                mTvOne.setText(ResourceUtils.getString(ctx, R.string.orderone));
                mTvTwo.setText(ResourceUtils.getString(ctx, R.string.ordertwo));
                // Button one is resized from dimension resources. This repeats in each state that
                // shows it as the single action.
                mBtnOne.getLayoutParams().height = (int) ResourceUtil.getDimension(ctx, R.dimen.btn_height);
                mBtnOne.getLayoutParams().width = (int) ResourceUtil.getDimension(ctx, R.dimen.btn_width);
                iv_progress.setImageResource(R.drawable.xiadannopay);
                Logger.e("ResourceUtil.getDimension(ctx,R.dimen.btn_width)" + ResourceUtil.getDimension(ctx, R.dimen.btn_width)
                        + DisplayUtil.dpToPx(ctx, ResourceUtil.getDimension(ctx, R.dimen.btn_width)));
                // The label is set and the button is disabled, so the waiting text cannot be
                // clicked.
                mBtnOne.setText(TYPE_WAIT);
                mBtnOne.setEnabled(false);
                break;
            case 1:
                iv_progress.setImageResource(R.drawable.icon_fuwuxiadan);
                setBtnGONE(3);
                mTvOne.setText("注意");
                mTvTwo.setText("请耐心等待导游确认订单");
                break;
            case 2:
                iv_progress.setImageResource(R.drawable.icon_fuwuqueren);
                // For example, state 2 with time_state 6 shows only button one, labelled "开始服务";
                // clicking it starts the service. State 2 with time_state 3 labels the same button
                // "退订", which opens the cancel dialog.
                if (time_state == 1 || time_state == 6) {//开始服务按钮
                    setTvGONE(2);
                    setBtnGONE(2);
                    mBtnOne.getLayoutParams().height = (int) ResourceUtil.getDimension(ctx, R.dimen.btn_height);
                    mBtnOne.getLayoutParams().width = (int) ResourceUtil.getDimension(ctx, R.dimen.btn_width);
                    mBtnOne.setText(TYPE_STARTSERVICE);
                } else {
                    setTvGONE(2);
                    setBtnGONE(2);
                    mBtnOne.getLayoutParams().height = (int) ResourceUtil.getDimension(ctx, R.dimen.btn_height);
                    mBtnOne.getLayoutParams().width = (int) ResourceUtil.getDimension(ctx, R.dimen.btn_width);
                    mBtnOne.setText(TYPE_TUIDING);
                }
                break;
            case 4:
                iv_progress.setImageResource(R.drawable.icon_fuwufuwu);
                setTvGONE(2);
                setBtnGONE(2);
                mBtnOne.getLayoutParams().height = (int) ResourceUtil.getDimension(ctx, R.dimen.btn_height);
                mBtnOne.getLayoutParams().width = (int) ResourceUtil.getDimension(ctx, R.dimen.btn_width);
                mBtnOne.setText(TYPE_POSITIONSHARE);
                break;
            case 5:
                iv_progress.setImageResource(R.drawable.icon_fuwuwancheng);
                setTvGONE(2);
                setBtnGONE(2);
                mBtnOne.getLayoutParams().height = (int) ResourceUtil.getDimension(ctx, R.dimen.btn_height);
                mBtnOne.getLayoutParams().width = (int) ResourceUtil.getDimension(ctx, R.dimen.btn_width);
                mBtnOne.setText(TYPE_COMMENT);
                break;
            case 6:
                iv_progress.setImageResource(R.drawable.icon_fuwuwancheng);
                // setTvGONE(1) and setBtnGONE(3) leave only the first text line, which shows the
                // completed label.
                setTvGONE(1);
                setBtnGONE(3);
                mTvOne.setText("已完成");
                break;
            case 7:

                // This matches case 6. onActivityResult also uses it after a comment is saved.
                iv_progress.setImageResource(R.drawable.icon_fuwuwancheng);
                setTvGONE(1);
                setBtnGONE(3);
                mTvOne.setText("已完成");
                break;
            case 8:
                iv_progress.setImageResource(R.drawable.icon_newcancel);
                setTvGONE(1);
                setBtnGONE(3);
                mTvOne.setText("已取消");
                break;
            case 9:
                iv_progress.setImageResource(R.drawable.icon_fuwufuwu);
                setTvGONE(1);
                // Keeps row one and the first text line. Button one confirms completion, and the
                // text line shows the complaint label that the tv_one and btn_two handlers check
                // for.
                setBtnGONE(2);
                mBtnOne.getLayoutParams().height = (int) ResourceUtil.getDimension(ctx, R.dimen.btn_height);
                mBtnOne.getLayoutParams().width = (int) ResourceUtil.getDimension(ctx, R.dimen.btn_width);
                mBtnOne.setText(TYPE_SURECOMPLETE);
                mTvOne.setText(TYPE_TOUSUDAOYOU);
                break;
        }
    }

    /**
     * 初始化
     */
    private void setEnble() {
        mRlOne.setVisibility(View.VISIBLE);
        mRlTwo.setVisibility(View.VISIBLE);
        mRlThree.setVisibility(View.VISIBLE);
        mTvTwo.setVisibility(View.VISIBLE);
        mTvOne.setVisibility(View.VISIBLE);
        mBtnOne.setEnabled(true);
        mBtnOne.setText("");
        mBtnTwo.setEnabled(true);
        mBtnTwo.setText("");
        mBtnThree.setEnabled(true);
        mBtnThree.setText("");
    }

    private void setData(OrderBean ob) {
        // The second argument picks a TimeUtil date format. The creation time uses format 4 and
        // the start date uses format 5.
        mTvOrdertime.setText(TimeUtil.toDate(ob.so_add_datetime, 4));
        mTvOrdernum.setText(ob.so_order_no);
        mTvType.setText(ob.so_service_title);
        mTvDate.setText(TimeUtil.toDate(ob.so_order_start_datetime, 5) + "开始");
        mTvTotalday.setText("共" + ob.so_total_day + "天");
        // so_price is prefixed with "￥" and substituted into the totalprice format string.
        String price = String.format(ResourceUtils.getString(ctx, R.string.totalprice), "￥" + ob.so_price);
        StringUtils.setText(mTvTotalmoney, price);
        mTvName.setText(ob.so_guide_name);
        mTvLevel.setText("");
        mTvNameone.setText(ob.so_tourist_nickname);
        mTvTotalperson.setText("共" + ob.so_perople_num + "人");
        // The tourist avatar comes from the logged-in user's UserInfoBean, not from the order. The
        // two other images come from the order.
        ImageLoaderUtil.displayHeaderImage(UserInfoBean.getInstance().getTm_pic_head_url(), mIvHeaderone);
        ImageLoaderUtil.displayHeaderImage(ob.so_service_head_pic, mIvPic);
        ImageLoaderUtil.displayHeaderImage(ob.gm_head_pic_url, mIvHeader);
    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);

        switch (method) {
            case UrlConfig.HTTP_SERVICE_ORDER_DETAIL://获取详情
                // The response is parsed and stored in ob before rendering, because later clicks
                // read the guide id, phone and name from ob.
                ob = JsonUtils.fromJson(data, OrderBean.class);
                setData(ob);
                // so_state arrives as a string and is converted to an int to choose the case in
                // setViewShow. The time_sate field chooses between start and cancel in state 2.
                setViewShow(StringUtils.strToInteger(ob.so_state), ob.time_sate);
                break;
            case UrlConfig.HTTP_CANCLE_SERVICE_ORDER://取消订单
                // Falls through on purpose. A successful cancel first closes the reason dialog,
                // then refreshes like finish and start do, so the state shown always comes from
                // the server.
                DialogUtil.disMiss(dl);
            case UrlConfig.HTTP_FINISH_SERVICE_ORDER:
            case UrlConfig.HTTP_START_SERVICE_ORDER:
                refresh();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply changes the view. A cancelled comment screen leaves the current
        // buttons as they were.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 100://评价导游
                    setViewShow(7, 0);
                    break;
            }
        }
    }
}
