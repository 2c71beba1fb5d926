/*
 * Shows one requirement order and offers actions that depend on its state. The order id comes in
 * through the intent, and refresh asks the server for the detail. backSuccess parses the reply
 * into an OrderBean, fills the text views with setData, and then lays out rows and labels with
 * setViewShow according to the numeric state. Clicks are routed by the label a button currently
 * shows, so the labels set in setViewShow decide which request or screen a tap opens. Start,
 * finish and cancel replies each end in another refresh, and the cancel-reason dialog is built
 * once and reused.
 */
package com.obbero.travelcompanionyouke.mine.requiredorder;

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

public class DemandOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The generated binder assigns these fields directly, so they must stay non-private, and their
     * names and ids must match the ones it uses.
     */
    @Bind(R.id.btn_one)
    Button mBtnOne;
    @Bind(R.id.btn_sendmsg)
    ImageView mBtnSendmsg;
    @Bind(R.id.btn_three)
    Button mBtnThree;
    @Bind(R.id.btn_two)
    Button mBtnTwo;
    @Bind(R.id.iv_callphone)
    ImageView mIvCallphone;
    @Bind(R.id.iv_header)
    ImageView mIvHeader;
    @Bind(R.id.iv_headerone)
    ImageView mIvHeaderone;
    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.rl_one)
    RelativeLayout mRlOne;
    @Bind(R.id.rl_three)
    RelativeLayout mRlThree;
    @Bind(R.id.rl_two)
    RelativeLayout mRlTwo;
    @Bind(R.id.tv_browse)
    TextView mTvBrowse;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_info)
    TextView mTvInfo;
    @Bind(R.id.tv_level)
    TextView mTvLevel;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_nameone)
    TextView mTvNameone;
    @Bind(R.id.tv_one)
    TextView mTvOne;
    @Bind(R.id.tv_ordernum)
    TextView mTvOrdernum;
    @Bind(R.id.tv_ordertime)
    TextView mTvOrdertime;
    @Bind(R.id.tv_sale)
    TextView mTvSale;
    @Bind(R.id.tv_todo)
    TextView mTvTodo;
    @Bind(R.id.tv_totalday)
    TextView mTvTotalday;
    @Bind(R.id.tv_totalmoney)
    TextView mTvTotalmoney;
    @Bind(R.id.tv_totalperson)
    TextView mTvTotalperson;
    @Bind(R.id.tv_two)
    TextView mTvTwo;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.iv_progress)
    ImageView iv_progress;
    @Bind(R.id.view2)
    TitleView mView2;
    /**
     * Order id taken from the "data" extra; every request on this screen sends it.
     */
    private String tro_id;
    private SpannableString ss;
    /**
     * Button labels. onClick tests these against the text a button shows, so editing any of these
     * strings changes which branch a tap takes.
     */
    public static final String TYPE_WAIT = "等待导游确认";
    public static final String TYPE_PAY = "付款";
    public static final String TYPE_TUIDING = "退订";
    public static final String TYPE_STARTSERVICE = "开始服务";
    public static final String TYPE_POSITIONSHARE = "位置共享";
    public static final String TYPE_COMMENTDAOOYU = "评价导游";
    public static final String TYPE_COMMENTDAOOYUED = "已经评价";
    public static final String TYPE_SURECOMPLETE = "确认完成";
    public static final String TYPE_COMMENT = "评价";
    public static final String TYPE_TOUSUDAOYOU = "投诉导游";
    /**
     * Last parsed order detail; it stays null until the first detail reply arrives in backSuccess.
     */
    private OrderBean ob;
    private View view;
    /**
     * Cancel-reason dialog, created once in initView and then shown and dismissed through onClick.
     */
    private Dialog dl;
    private EditText et_reason;
    private TextView tv_notok;
    private TextView tv_cancelservice;

    @Override
    protected void initView() {
        super.initView();
        mView2.updateTitle("订单详情", true, 1, R.mipmap.back_left, false, 0, "");
        registerBack();
        view = LayoutInflater.from(ctx).inflate(R.layout.layout_cancelreason, null);
        dl = DialogUtil.showDialogCenter(this, view, -1);
        et_reason = (EditText) ViewFinder.findViewById(view, R.id.et_reason);
        tv_notok = (TextView) ViewFinder.findViewById(view, R.id.tv_notok);
        tv_cancelservice = (TextView) ViewFinder.findViewById(view, R.id.tv_cancelservice);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBtnOne.setOnClickListener(this);
        mBtnTwo.setOnClickListener(this);
        mBtnThree.setOnClickListener(this);
        mIvCallphone.setOnClickListener(this);
        mBtnSendmsg.setOnClickListener(this);
        tv_notok.setOnClickListener(this);
        tv_cancelservice.setOnClickListener(this);
        mTvOne.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The id is read before the base call, so any request that call starts already sees it.
        tro_id = getIntent().getStringExtra("data");
        super.initData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_serviceorderdetail;
    }

    /**
     * Puts the order id under "data", the extra that initData reads.
     */
    public static void startActivity(Context c, String tro_id, int type) {
        Intent i = new Intent(c, DemandOrderDetailActivity.class);
        i.putExtra("data", tro_id);
        i.putExtra("datatwo", type);
        c.startActivity(i);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_one:
                // The test is constant.contains(label), not the other way round. A label matches
                // when it is part of the constant. An empty label is part of every constant, so it
                // is passed over before any test.
                if (mBtnOne.getText().length() == 0) break;
                // The tests run in order and the first constant that contains the label wins. For
                // example, the label 评价 set for state 5 is part of TYPE_COMMENTDAOOYU (评价导游), so a
                // tap opens CommentActivity.
                if (TYPE_TUIDING.contains(mBtnOne.getText())) {
                    dl.show();
                } else if (TYPE_POSITIONSHARE.contains(mBtnOne.getText())) {
                    LocationSourceActivity.startActivity(ctx,ob.tro_guide_id);
                } else if (TYPE_COMMENTDAOOYU.contains(mBtnOne.getText())) {
                    Intent i = new Intent(ctx, CommentActivity.class);
                    i.putExtra("data", ob);
                    i.putExtra("datatwo", 2);
                    // Request code 100 is the code onActivityResult handles, switching the view to
                    // state 7 when the result is RESULT_OK.
                    startActivityForResult(i, 100);
                } else if (TYPE_STARTSERVICE.contains(mBtnOne.getText())) {
                    showWaitDialog();
                    // The reply comes back to backSuccess as HTTP_START_REQ_ORDER, which reloads
                    // the detail.
                    HttpMethodUtil.start_req_order(ctx, this, tro_id);
                } else if (TYPE_SURECOMPLETE.contains(mBtnOne.getText())) {
                    showWaitDialog();
                    HttpMethodUtil.finish_req_order(ctx, this, tro_id);
                }
                break;
            case R.id.btn_sendmsg:
                //传值 ob id
                if (ob == null) break;
                // The chat peer id is the guide id with a fixed prefix; the guide's name and
                // picture URL are passed for display.
                EMChatUtils.toChat(ctx,"hxyoubgm"+ob.tro_guide_id,ob.tro_guide_name,ob.tro_guide_head_pic_url);
                break;
            case R.id.btn_three:
                if (TYPE_TOUSUDAOYOU.contains(mBtnThree.getText())) {
                    ToastUtil.showToast(ctx, TYPE_TOUSUDAOYOU);
                } else if (TYPE_SURECOMPLETE.contains(mBtnThree.getText())) {
                    showWaitDialog();
                    HttpMethodUtil.finish_req_order(ctx, this, tro_id);
                }
                break;
            case R.id.btn_two:
                // Both branches only show the matched label as a toast; no request is sent.
                if (TYPE_POSITIONSHARE.contains(mBtnTwo.getText())) {
                    ToastUtil.showToast(ctx, TYPE_POSITIONSHARE);
                } else if (TYPE_TOUSUDAOYOU.contains(mBtnTwo.getText())) {
                    ToastUtil.showToast(ctx, TYPE_TOUSUDAOYOU);
                }
                break;
            case R.id.iv_callphone:
                if (ob == null) break;
                StringUtils.call(ctx, ob.tro_guide_phone);
                break;
            case R.id.tv_cancelservice:
                // Concatenating with "" turns the Editable into a String. When the reason is
                // empty, return leaves onClick with the dialog still open.
                if (StringUtils.isEmpty("" + et_reason.getText())) {
                    ToastUtil.showToast(ctx, "请输入取消原因");
                    return;
                }
                showWaitDialog();
                // On success, backSuccess closes the dialog and reloads the detail.
                HttpMethodUtil.cancle_req_order(ctx, this, tro_id,"" + et_reason.getText());
                break;
            case R.id.tv_notok:
                DialogUtil.disMiss(dl);
                break;
            case R.id.tv_one:
                // Unlike the buttons, this is an exact match. Only state 9 puts TYPE_TOUSUDAOYOU
                // on tv_one, and only then does a tap dial Constant.TOUSUDIANHUA.
                if (("" + mTvOne.getText()).equals(TYPE_TOUSUDAOYOU)) {
                    StringUtils.call(ctx, Constant.TOUSUDIANHUA);
                }
                break;
        }
    }

    @Override
    protected void refresh() {
        super.refresh();
        showWaitDialog();
        HttpMethodUtil.req_order_detail(ctx, this, tro_id);
    }
    /**
     * The cases have no break between them, so they fall through. 3 hides all three rows, 2 hides
     * rows two and three, and 1 hides row three only; any other value hides nothing. For example,
     * setBtnGONE(2) leaves only rl_one visible.
     */
    public void setBtnGONE(int num){
        switch (num){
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
   * Falls through like setBtnGONE: 2 hides both texts, 1 hides only tv_two, and any other value,
   * such as the 0 passed by state 2, hides nothing.
   */
  public void setTvGONE(int num){
      switch (num){
          case 2:
              mTvOne.setVisibility(View.GONE);
          case 1:
              mTvTwo.setVisibility(View.GONE);
              break;
      }
  }
    /**
     * type is the order's tro_state and time_state is its time_sate. setEnble runs first, so rows,
     * texts and labels hidden or set by an earlier state do not carry over. A type with no case
     * here, such as 3, keeps every row visible with empty button labels.
     */
    private void setViewShow(int type, int time_state) {
        setEnble();
        switch (type) {
            case 0:
                //下单,未付款
                mRlTwo.setVisibility(View.GONE);
                mRlThree.setVisibility(View.GONE);
                mTvOne.setText(ResourceUtils.getString(ctx, R.string.orderone));
                mTvTwo.setText(ResourceUtils.getString(ctx, R.string.ordertwo));
                // The button size comes from dimension resources, and the int cast drops any
                // fraction of a pixel.
                mBtnOne.getLayoutParams().height = (int) ResourceUtil.getDimension(ctx,R.dimen.btn_height);
                mBtnOne.getLayoutParams().width = (int)ResourceUtil.getDimension(ctx,R.dimen.btn_width);
                iv_progress.setImageResource(R.drawable.xiadannopay);
                Logger.e("ResourceUtil.getDimension(ctx,R.dimen.btn_width)"+ResourceUtil.getDimension(ctx,R.dimen.btn_width)+DisplayUtil.dpToPx(ctx,ResourceUtil.getDimension(ctx,R.dimen.btn_width)));
                mBtnOne.setText(TYPE_WAIT);
                // With the button disabled, the waiting label cannot be tapped; setEnble enables
                // it again on the next call.
                mBtnOne.setEnabled(false);
                break;
            case 1:
                //确认中
                iv_progress.setImageResource(R.mipmap.queren);
                setBtnGONE(3);
                break;
            case 2:
                //待服务
                iv_progress.setImageResource(R.drawable.icon_newqueren);
                // With time_state 1 or 6, row one shows 开始服务 and a tap sends the start request.
                // Any other value shows 退订, and a tap opens the cancel dialog.
                if (time_state == 1||time_state==6) {
                    setTvGONE(0);
                    setBtnGONE(2);
                    mBtnOne.getLayoutParams().height = (int) ResourceUtil.getDimension(ctx,R.dimen.btn_height);
                    mBtnOne.getLayoutParams().width = (int)ResourceUtil.getDimension(ctx,R.dimen.btn_width);
                    mBtnOne.setText(TYPE_STARTSERVICE);
                } else {
                    setTvGONE(0);
                    setBtnGONE(2);
                    mBtnOne.getLayoutParams().height = (int) ResourceUtil.getDimension(ctx,R.dimen.btn_height);
                    mBtnOne.getLayoutParams().width = (int)ResourceUtil.getDimension(ctx,R.dimen.btn_width);
                    mBtnOne.setText(TYPE_TUIDING);
                }
                break;
            case 4:
                //服务中
                iv_progress.setImageResource(R.drawable.icon_newfuwu);
                setBtnGONE(2);
                mBtnOne.getLayoutParams().height = (int) ResourceUtil.getDimension(ctx,R.dimen.btn_height);
                mBtnOne.getLayoutParams().width = (int)ResourceUtil.getDimension(ctx,R.dimen.btn_width);
                mBtnOne.setText(TYPE_POSITIONSHARE);
                break;
            case 5:
                //服务完成,
                iv_progress.setImageResource(R.drawable.icon_newwancheng);
                setBtnGONE(2);
                mBtnOne.getLayoutParams().height = (int) ResourceUtil.getDimension(ctx,R.dimen.btn_height);
                mBtnOne.getLayoutParams().width = (int)ResourceUtil.getDimension(ctx,R.dimen.btn_width);
                mBtnOne.setText(TYPE_COMMENT);
                break;
            case 6:
                //评论完成
                iv_progress.setImageResource(R.drawable.icon_newwancheng);
                // State 6 hides tv_two and all button rows, leaving tv_one as a plain completed
                // label.
                setTvGONE(1);
                setBtnGONE(3);
                mTvOne.setText("已完成");
                break;
            case 7:
                // onActivityResult also uses state 7 after a successful comment. It hides both
                // texts and all rows, leaving only the progress image.
                iv_progress.setImageResource(R.mipmap.queren);
                setTvGONE(2);
                setBtnGONE(3);
                break;
            case 8:
                iv_progress.setImageResource(R.drawable.icon_newcancel2);
                setTvGONE(1);
                setBtnGONE(3);
                mTvOne.setText("已取消");
                break;
            case 9:
                iv_progress.setImageResource(R.drawable.icon_newfuwu);
                setTvGONE(1);
                setBtnGONE(2);
                // The 确认完成 label makes a btn_one tap send the finish request, and tv_one's
                // complaint label makes a tap dial the complaint number.
                mBtnOne.setText(TYPE_SURECOMPLETE);
                mTvOne.setText(TYPE_TOUSUDAOYOU);
                break;

        }
    }

    /**
     * Restores the neutral layout: all rows and texts visible, all buttons enabled and unlabeled.
     */
    private void setEnble() {
        mRlOne.setVisibility(View.VISIBLE);
        mRlTwo.setVisibility(View.VISIBLE);
        mRlThree.setVisibility(View.VISIBLE);
        mTvTwo.setVisibility(View.VISIBLE);
        mTvOne.setVisibility(View.VISIBLE);
        mBtnOne.setEnabled(true);
        // An empty btn_one label matches nothing, because onClick skips btn_one when its text is
        // empty.
        mBtnOne.setText("");
        mBtnTwo.setEnabled(true);
        mBtnTwo.setText("");
        mBtnThree.setEnabled(true);
        mBtnThree.setText("");
    }

    /**
     * Fills the static detail views from the parsed order. mTvLevel is cleared, and the tourist
     * avatar comes from the signed-in user's UserInfoBean rather than from the order.
     */
    private void setData(OrderBean ob) {
        mTvOrdertime.setText(TimeUtil.toDate(ob.tro_add_datetime, 4));
        mTvOrdernum.setText(ob.tro_order_no);
        mTvType.setText(ob.tro_req_title);
        mTvDate.setText(TimeUtil.toDate(ob.tro_order_start_time, 5) + "开始");
        mTvTotalday.setText("共" + ob.tro_total_day + "天");
        // Inserts the ￥-prefixed price into the totalprice format string; for example, a price of
        // 300 becomes "￥300" at the format's placeholder.
        String price = String.format(ResourceUtils.getString(ctx, R.string.totalprice), "￥" + ob.tro_price);
        StringUtils.setText(mTvTotalmoney, price);
        mTvName.setText(ob.tro_guide_name);
        mTvLevel.setText("");
        mTvNameone.setText(ob.tro_tourist_nickname);
        mTvTotalperson.setText("共" + ob.tro_perople_num + "人");
        ImageLoaderUtil.displayHeaderImage(UserInfoBean.getInstance().getTm_pic_head_url(), mIvHeaderone);
        ImageLoaderUtil.displayHeaderImage("", mIvPic);
        ImageLoaderUtil.displayHeaderImage(ob.tro_guide_head_pic_url, mIvHeader);
    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        // method names the request that answered, so each reply is handled by its own case.
        switch (method) {
            case UrlConfig.HTTP_REQ_ORDER_DETAIL:
                // ob is replaced on every detail reply. Chat and call stay inactive until this
                // first assignment.
                ob = JsonUtils.fromJson(data, OrderBean.class);
                setData(ob);
                // tro_state arrives as a string and is converted to the int that setViewShow
                // switches on.
                setViewShow(StringUtils.strToInteger(ob.tro_state),ob.time_sate);
                break;
            // Finish and start share one case: either reply reloads the detail, so the new state
            // redraws the buttons.
            case UrlConfig.HTTP_FINISH_REQ_ORDER:
            case UrlConfig.HTTP_START_REQ_ORDER:
                refresh();
                break;
            case UrlConfig.HTTP_CANCLE_REQ_ORDER://取消服务
                // The dialog is closed before the reload, so the reason dialog does not stay over
                // the updated detail.
                DialogUtil.disMiss(dl);
                refresh();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100://评价成功
                    setViewShow(7,0);
                    break;
            }
        }
    }
}
