/*
 * Lets the user cancel an order by picking one of four reasons. start stores the order kind and id
 * as extras, and initData reads them back. Each reason click goes through submitCancel, which
 * sends the reason text to the cancel endpoint that orderKind picks. When onDataLoaded gets one of
 * four success reply types it shows a toast and closes; the close icon closes without sending a
 * request.
 */
package com.obbero.travelcompanionyouke.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

/**
 * 描述：取消订单
 */
public class CleanOrderActivity extends BaseNoActivity implements View.OnClickListener {

    @Bind(R.id.cancel_iv)
    ImageView cancel_iv;
    @Bind(R.id.cancel_error)
    TextView cancel_error;
    @Bind(R.id.cancel_no)
    TextView cancel_no;
    @Bind(R.id.cancel_plan)
    TextView cancel_plan;
    @Bind(R.id.cancel_qt)
    TextView cancel_qt;
    /**
     * 取消讲解订单1   取消服务订单2
     **/
    private String orderKind = "";
    /**
     * orderId is passed unchanged as the first argument of every cancel request.
     */
    private String orderId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clean;
    }

    /**
     * "" + orderKind turns a null argument into the text "null". Such a value is not "1", "2" or
     * "3", so it falls through to the line-order cancel.
     */
    public static void start(Context context, String orderKind, String orderId) {
        Intent start = new Intent(context, CleanOrderActivity.class);
        // The kind goes under the "data" key and the id under "type"; initData reads them back
        // with the same keys, so the two must change together.
        start.putExtra("data", "" + orderKind);
        start.putExtra("type", "" + orderId);
        context.startActivity(start);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // getStringExtra returns null when the activity is opened without these extras, and a null
        // orderKind selects the line-order cancel in submitCancel.
        orderKind = intent.getStringExtra("data");
        orderId = intent.getStringExtra("type");
    }

    @Override
    protected void initListener() {
        super.initListener();
        cancel_iv.setOnClickListener(this);
        cancel_error.setOnClickListener(this);
        cancel_no.setOnClickListener(this);
        cancel_plan.setOnClickListener(this);
        cancel_qt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each reason view maps to a fixed code: cancel_error 1, cancel_no 2, cancel_plan 3,
            // cancel_qt 4.
            case R.id.cancel_iv:
                this.finish();
                break;
            case R.id.cancel_error:
                submitCancel("1");
                break;
            case R.id.cancel_no:
                submitCancel("2");
                break;
            case R.id.cancel_plan:
                submitCancel("3");
                break;
            case R.id.cancel_qt:
                submitCancel("4");
                break;
            default:
                break;
        }
    }

    /**
     * This turns a reason code into its localized text, and an unknown code sends an empty reason.
     * orderKind then picks the endpoint: "1" explain, "2" serve, "3" homestay, anything else the
     * line order.
     */
    private void submitCancel(String strType) {
        String cancelType = "";
        // For example, a cancel_plan click passes "3", so the text of R.string.cancel_plan is sent
        // as the reason.
        switch (strType) {
            case "1":
                cancelType = ResourceUtils.getString(CleanOrderActivity.this, R.string.cancel_error);
                break;
            case "2":
                cancelType = ResourceUtils.getString(CleanOrderActivity.this, R.string.cancel_no);
                break;
            case "3":
                cancelType = ResourceUtils.getString(CleanOrderActivity.this, R.string.cancel_plan);
                break;
            case "4":
                cancelType = ResourceUtils.getString(CleanOrderActivity.this, R.string.cancel_qt);
                break;
        }
        if ("1".equals(orderKind)) {       //取消讲解订单
            TouristApi.cancelExplainOrder(this, CleanOrderActivity.this, orderId, cancelType);
        } else if ("2".equals(orderKind)) {//取消服务订单
            TouristApi.cancelServeOrder(this, CleanOrderActivity.this, orderId, cancelType);
        } else if ("3".equals(orderKind)) {//取消民宿订单
            TouristApi.cancelHomestayOrder(this, CleanOrderActivity.this, orderId, cancelType);
        } else {    //取消线路订单
            TouristApi.cancelQualityGuideOrder(this, CleanOrderActivity.this, orderId, cancelType);
        }
    }

    @Override
    protected void onDataLoaded(String result, int requestType) {
        super.onDataLoaded(result, requestType);
        switch (requestType) {
            // Any other reply type is ignored, and the screen stays open.
            case 1000035:
            case 1000037:
            case 1000715:
            case 1000834:
                // The toast uses appContext, so it keeps showing after finish removes this
                // activity.
                ToastUtil.showToast(appContext, "订单取消成功");
                finish();
                break;
        }
    }

}
