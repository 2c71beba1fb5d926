/*
 * Reservation form for a service. The ServiceBean passed as a parcelable extra is shown in
 * labelled text views, then edited in place as the user picks a number of visitors and start and
 * end times. A time picker shared by both time fields uses the type field to know which one it is
 * filling, and rejects past times and an end before the start. The confirm button checks that
 * people, start and end are set, then sends the bean as a new service order; a successful reply
 * closes this screen and opens MyServiceActivity.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.mine.serviceorder.MyServiceActivity;
import com.obbero.travelcompanionyouke.model.DataUtils;
import com.obbero.travelcompanionyouke.model.ServiceBean;
import com.obbero.util.DialogUtil;
import com.obbero.util.StringUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

import java.util.Calendar;

public class ServicereserveActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.tv_titlee)
    TextView mTvTitle;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_language)
    TextView mTvLanguage;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_starttime)
    TextView mTvStarttime;
    @Bind(R.id.tv_endtime)
    TextView mTvEndtime;
    @Bind(R.id.btn_one)
    Button mBtnOne;
    @Bind(R.id.btn_two)
    Button mBtnTwo;
    private ServiceBean sb;
    private OptionsPickerView numDialog;
    private TimePickerView tpv;
    /**
     * Which time the shared picker fills: 1 for start, 2 for end; set in onClick just before the
     * picker is shown.
     */
    private int type;
    /**
     * Accepted start and end times in milliseconds; 0 means not chosen yet, which the picker
     * callback treats as no bound.
     */
    private long starttime;
    private long endtime;

    @Override
    protected void initView() {
        super.initView();
        mView2.updateTitle("服务预定", true, 1, R.mipmap.back_left, false, 0, "");
        registerBack();
        // Edited in place by the pickers below and submitted as the order, so it must be present
        // in the intent; startActivity puts it under "data".
        sb = getIntent().getParcelableExtra("data");
        tpv = DialogUtil.getTpv(ctx, new DialogUtil.DoWhatData() {
            @Override
            public void doone(String data, long time) {
                if (time < Calendar.getInstance().getTimeInMillis()) {
                    ToastUtil.showToast(ctx, "不能选择过期时间");
                } else {
                    switch (type) {
                        case 1:
                            // A start is taken if no end exists yet or if it is not after the end.
                            // For example, with the end at 10:00, a start of 09:00 passes and
                            // 11:00 is refused.
                            if (endtime == 0 || time <= endtime) {
                                starttime = time;
                                sb.gs_start_time = data;
                                mTvStarttime.setText("开始时间：" + sb.gs_start_time);
                            } else {
                                ToastUtil.showToast(ctx, "结束时间不能小于开始时间");
                            }
                            break;
                        case 2:
                            // Since starttime is 0 before a start is picked, any future end time
                            // passes here until a start is chosen.
                            if (starttime <= time) {
                                endtime = time;
                                sb.gs_end_time = data;
                                mTvEndtime.setText("结束时间：" + sb.gs_end_time);
                            } else {
                                ToastUtil.showToast(ctx, "结束时间不能小于开始时间");
                            }
                            break;
                    }
                }
            }
        });
        // Options come from DataUtils.getNum(); the chosen text is stored in the bean and shown
        // without the unit suffix that initData adds.
        numDialog = DialogUtil.getNumber(ctx, DataUtils.getNum(), "", new DialogUtil.DoWhatData() {
            @Override
            public void doone(String data, long time) {
                sb.gs_service_people = data;
                mTvNum.setText("游客人数：" + sb.gs_service_people);
            }
        });

    }

    @Override
    protected void initListener() {
        super.initListener();
        mTvNum.setOnClickListener(this);
        mTvStarttime.setOnClickListener(this);
        mTvEndtime.setOnClickListener(this);
        mBtnOne.setOnClickListener(this);
        mBtnTwo.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads sb, so initView must have run first to take it from the intent.
        mTvCity.setText("服务城市：" + sb.gs_city);
        mTvTitle.setText("服务标题：" + sb.gs_title);
        mTvPrice.setText("服务价格：" + sb.gs_price);
        mTvLanguage.setText("服务语种：" + sb.gs_language_names);
        mTvNum.setText("游客人数：" + sb.gs_service_people + "人");
        mTvStarttime.setText("开始时间：");
        mTvEndtime.setText("结束时间：");


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_servicereserve;
    }

    public static void startActivity(Context c, ServiceBean sb) {
        Intent i = new Intent(c, ServicereserveActivity.class);
        i.putExtra("data", sb);
        c.startActivity(i);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_one:
                finish();
                break;
            case R.id.btn_two:
                Log.e("yzc", "确认预定");
                String errmsg = errMsg();
                // An empty message means every required field is set.
                if (StringUtils.isEmpty(errmsg)) {
                    Log.e("yzc", "确认预定.....");
                    showWaitDialog();
                    HttpMethodUtil.add_service_order(this, this, sb);
                } else {
                    Log.e("yzc", "会尽快；hi哦I就会批");
                    ToastUtil.showToast(ctx, errmsg);
                }
                break;
            case R.id.tv_endtime:
                type = 2;
                tpv.show();
                break;
            case R.id.tv_num:
                numDialog.show();
                break;
            case R.id.tv_starttime:
                type = 1;
                tpv.show();
                break;
        }
    }

    /**
     * Later checks overwrite earlier ones, so the missing people count is reported first, then the
     * start time, then the end time. With all three missing, the people message is returned.
     */
    private String errMsg() {
        String msg = "";
        if (StringUtils.isEmpty(sb.gs_end_time)) {
            msg = "请选择结束时间";
        }
        if (StringUtils.isEmpty(sb.gs_start_time)) {
            msg = "请选择开始时间";
        }
        if (StringUtils.isEmpty(sb.gs_service_people)) {
            msg = "请选择服务人数";
        }
        return msg;
    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            // The form is closed before the service-order list opens.
            case UrlConfig.HTTP_ADD_SERVICE_ORDER: {
                finish();
                MyServiceActivity.startActivity(ctx);

            }
            break;
            default:
                break;
        }
    }
}
