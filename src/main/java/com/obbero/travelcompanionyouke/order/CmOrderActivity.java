/*
 * Shows an order form for either a scenic-spot service or a guide service and submits it through
 * TouristApi. start passes a guide id and an order type as extras. initData reads them and maps
 * the type to guideType, which picks the visible section, and loadData requests the service
 * details. Replies arrive in onDataLoaded by result code: details fill the names, phone, city,
 * default times and price, while an order reply opens ConfirmOrderActivity and closes this screen.
 * onClick checks the form for the active section before submitting, and also steps the quantity,
 * opens date pickers and shows the agreement pages.
 */
package com.obbero.travelcompanionyouke.order;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.webview.WebActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.DatePickerPopup;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.model.GuideBean;
import com.obbero.travelcompanionyouke.model.OrderBean;
import com.obbero.travelcompanionyouke.view.TitleViewColor;

/**
 * 下单页面
 */
public class CmOrderActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title)
    TitleViewColor titleView;

    @Bind(R.id.cm_order_scenic)
    LinearLayout cm_order_scenic;
    @Bind(R.id.cm_order_name)
    TextView cm_order_name;
    @Bind(R.id.cm_order_guide)
    TextView cm_order_guide;
    @Bind(R.id.cm_order_phone)
    EditText cm_order_phone;
    @Bind(R.id.cm_order_guidell)
    LinearLayout cm_order_guidell;
    @Bind(R.id.cm_order_city)
    TextView cm_order_city;
    @Bind(R.id.cm_order_startTime)
    TextView cm_order_startTime;
    @Bind(R.id.cm_order_endTime)
    TextView cm_order_endTime;

    @Bind(R.id.cm_order_numBtnCancal)
    ImageView cm_order_numBtnCancal;
    @Bind(R.id.cm_order_num)
    TextView cm_order_num;
    @Bind(R.id.cm_order_numBtnAdd)
    ImageView cm_order_numAdd;

    @Bind(R.id.cm_order_price)
    TextView cm_order_price;
    @Bind(R.id.cm_order_content)
    EditText cm_order_content;
    @Bind(R.id.cm_order_priceTwo)
    TextView cm_order_priceTwo;
    @Bind(R.id.cm_order_ok)
    TextView cm_order_ok;

    @Bind(R.id.user_xy)
    TextView user_xy;
    @Bind(R.id.user_xz)
    TextView user_xz;

    /**
     * guideId and orderType come from the extras set in start(). guideId is passed to
     * getScenicOrderServeInfo and to both submit calls.
     */
    private String guideId, orderType;
    //联系电话
    private String phone = "";
    //    1、2 景区  3、向导
    private String guideType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cm_order;
    }

    @Override
    protected void initData() {
        super.initData();
        titleView.updateTitle("下单", true, 1, R.mipmap.back_leftwhite, false, 0, "");
        Intent intent = getIntent();
        guideId = intent.getStringExtra("name");
        orderType = intent.getStringExtra("type");
        updateVisibility();
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindTitleLeft();
        cm_order_ok.setOnClickListener(this);
        cm_order_numBtnCancal.setOnClickListener(this);
        cm_order_numAdd.setOnClickListener(this);
        cm_order_startTime.setOnClickListener(this);
        cm_order_endTime.setOnClickListener(this);
        user_xy.setOnClickListener(this);
        user_xz.setOnClickListener(this);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
    }

    /**
     * Maps orderType to guideType with reversed numbering: type "1" gives "3" (guide), "2" stays
     * "2", and "3" gives "1"; both "1" and "2" are scenic. Any other type leaves guideType as "",
     * which hides both sections and makes the submit button send nothing.
     */
    private void updateVisibility() {
        switch (orderType) {
            case "1":
                guideType = "3";
                break;
            case "2":
                guideType = "2";
                break;
            case "3":
                guideType = "1";
                break;
        }
        //      景点
        if ("1".equals(guideType) || "2".equals(guideType)) {
            cm_order_scenic.setVisibility(View.VISIBLE);
        } else {
            cm_order_scenic.setVisibility(View.GONE);
        }
        //      向导
        if ("3".equals(guideType)) {
            cm_order_guidell.setVisibility(View.VISIBLE);
        } else {
            cm_order_guidell.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The progress indicator stays up until hideProgress runs at the top of onDataLoaded. The
        // request sends guideType as updateVisibility left it.
        showProgress();
        TouristApi.getScenicOrderServeInfo(appContext, this, guideId, guideType);
    }


    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
//        下单
            case R.id.cm_order_ok:
                // phone is read from the field on each tap, so edits made after the server prefill
                // are what get sent.
                phone = cm_order_phone.getText().toString();
                String content = cm_order_content.getText().toString();
                String num = cm_order_num.getText().toString();
//            景区
                if ("1".equals(guideType) || "2".equals(guideType)) {
                    // The "null" check covers a prefill where "" + bean.tm_phone turns a missing
                    // phone into the text null. Any other non-empty value must be exactly 11
                    // characters, so an 11-character entry is submitted and a 10-character one is
                    // rejected.
                    if (!"".equals(phone) && !"null".equals(phone)) {
                        if (phone.length() == 11) {
                            TouristApi.addScenicOrder(appContext, this, phone, guideId, guideType, content, num);
                        } else {
                            ToastUtil.showToast(appContext, "您输入的电话号码不正确");
                        }
                    } else {
                        ToastUtil.showToast(appContext, "请输入手机号码");
                    }
                } else if ("3".equals(guideType)) {
//            向导
                    String startTime = cm_order_startTime.getText() + "";
                    String endTime = cm_order_endTime.getText() + "";
                    // Both texts are parsed with DateUtil format 7 and compared before the empty
                    // check runs. A start of 8:00 and an end of 18:00 on the same date pass, while
                    // swapping them shows the error.
                    if (DateUtil.parseToMillis(startTime, 7) > DateUtil.parseToMillis(endTime, 7)) {
                        ToastUtil.showToast(appContext, "您的开始时间不能大于结束时间");
                    } else {
                        if (!"".equals(startTime) && !"".equals(endTime)) {
                            TouristApi.addServeOrder(appContext, this, guideId + "", startTime, endTime, content, num);
                        } else {
                            ToastUtil.showToast(appContext, "请选择时间");
                        }
                    }
                }
                break;
            case R.id.cm_order_startTime:
                // Each tap builds a new popup, handing this activity to CmStartTimeListener. The
                // end-time case below mirrors it with CmEndTimeListener.
                DatePickerPopup datePicker = new DatePickerPopup(this, true);
                datePicker.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                datePicker.setOnPickListener(new CmStartTimeListener(this));
                break;
            case R.id.cm_order_endTime:
                DatePickerPopup datePicker2 = new DatePickerPopup(this, true);
                datePicker2.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                datePicker2.setOnPickListener(new CmEndTimeListener(this));
                break;
            case R.id.cm_order_numBtnCancal:
                // Decrements the quantity but never below 1, so 3 becomes 2 while 1 stays 1. The
                // text must hold an integer, because Integer.parseInt throws on anything else.
                int num2 = Integer.parseInt(cm_order_num.getText().toString());
                if (num2 <= 1) {
                    cm_order_num.setText("1");
                } else {
                    cm_order_num.setText(num2 - 1 + "");
                }
                break;
            case R.id.cm_order_numBtnAdd:
                // Increments with no upper limit, so 5 becomes 6.
                int count = Integer.parseInt(cm_order_num.getText().toString());
                cm_order_num.setText(count + 1 + "");
                break;
//            用户协议
            case R.id.user_xy:
                // Both agreement pages use the same address and differ only in the type query
                // value: 3 here, and 4 for the page titled by R.string.user_xz.
                WebActivity.start(appContext, "用户服务协议",
                        String.format("https://www.companion.example/app/app/Tourist/Tourist/get_html?type=%s", "3"));
                break;
            case R.id.user_xz:
                WebActivity.start(appContext, getResources().getString(R.string.user_xz) + "",
                        String.format("https://www.companion.example/app/app/Tourist/Tourist/get_html?type=%s", "4"));
                break;
        }
    }

    @Override
    protected void onDataLoaded(String data, int code) {
        super.onDataLoaded(data, code);
        // Every reply, including one with an unhandled code, hides the progress indicator before
        // the code is examined.
        hideProgress();
        switch (code) {
//            获取向导导游数据
            case 1000311:
                // The branch is chosen by guide_type in the reply, not by guideType. Only the
                // guide branch sets the section visibility itself.
                GuideBean bean = JsonUtils.fromJson(data, GuideBean.class);
                String guide_type = bean.guide_type;
                if ("1".equals(guide_type) || "2".equals(guide_type)) {
//            景区及导游
                    cm_order_name.setText("景区：" + bean.sm_name);
                    cm_order_guide.setText("导游：" + bean.gm_name);

                    cm_order_phone.setText("" + bean.tm_phone);
                    // Moves the cursor to the end of the prefilled number so that typing appends
                    // to it.
                    cm_order_phone.setSelection(cm_order_phone.getText().length());

                    phone = "" + bean.tm_phone;
                } else if ("3".equals(guide_type)) {
//            向导
                    cm_order_scenic.setVisibility(View.GONE);
                    cm_order_guidell.setVisibility(View.VISIBLE);
                    cm_order_city.setText("城市：" + bean.gm_city_name);
                    // The default window is 8:00 to 18:00 on the date from DateUtil.formatNow(1).
                    // The start hour has no leading zero.
                    cm_order_startTime.setText(DateUtil.formatNow(1) + " 8:00");
                    cm_order_endTime.setText(DateUtil.formatNow(1) + " 18:00");
                }
                // Both price fields show the same default price, prefixed with the currency symbol
                // resource, whatever guide_type was.
                cm_order_price.setText(ResourceUtils.getString(appContext, R.string.symbol) + bean.gm_service_default_price);

                cm_order_priceTwo.setText(ResourceUtils.getString(appContext, R.string.symbol) + bean.gm_service_default_price);
                break;
//            下单结果
            case 1000031:
            // Both order codes share one path. A non-empty o_id opens ConfirmOrderActivity with
            // the current guideType, an empty one shows an error toast, and in either case this
            // screen finishes.
            case 1000036:
                OrderBean bean2 = JsonUtils.fromJson(data, OrderBean.class);
                String o_id = bean2.o_id;
                if (!"".equals(bean2.o_id)) {
                    ConfirmOrderActivity.start(appContext, o_id, guideType);
                } else {
                    ToastUtil.showToast(appContext, "下单错误");
                }
                finish();
                break;
        }
    }

    /**
     * Appending "" stores a null guideId or type as the text null, so initData reads a string
     * rather than null from this path. A type of "null" then matches no case in updateVisibility.
     */
    public static void start(Context context, String guideId, String type) {
        Intent intent = new Intent(context, CmOrderActivity.class);
        intent.putExtra("name", guideId + "");
        intent.putExtra("type", type + "");
        context.startActivity(intent);
    }

}
