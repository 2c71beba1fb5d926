/*
 * Builds and submits a service order from a form. The user picks a start time, an end time and a
 * head count in picker dialogs, and types a fee and a description. Picker callbacks validate each
 * choice and pass its text to setMessage, which queues it on handler; handler writes it into both
 * the SearchBean sb and the matching TextView. The button copies the typed fields into sb, runs
 * errMsg, and sends the order with gm_guide only when that returns empty. On success backSuccess
 * clears the form and opens the service list.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.obbero.travelcompanionyouke.model.SearchBean;
import com.obbero.util.DialogUtil;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.StringUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.Calendar;

/**
 * 创建无服务订单
 */
public class FindTaOrder extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_datestart)
    TextView mTvDatestart;
    @Bind(R.id.tv_dateend)
    TextView mTvDateend;
    /**
     * Order being assembled: the three picked values reach it only through handler, and the two
     * typed values only when the button is pressed.
     */
    private SearchBean sb;
    private TimePickerView tpv;
    private OptionsPickerView opvpersonnum;
    /**
     * Picked times in milliseconds; 0 means not chosen yet, and the range checks in the time
     * picker callback rely on that.
     */
    private long starttime;
    private long endtime;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.et_money)
    EditText et_money;
    @Bind(R.id.et_tro)
    EditText et_tro;
    /**
     * Identifier sent along with the order in onClick, read from the launching Intent's "data"
     * extra.
     */
    String gm_guide;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_findtaorder;
    }

    @Override
    protected void initData() {
        gm_guide = getIntent().getStringExtra("data");
        super.initData();
        sb = new SearchBean();

    }


    @Override
    protected void initView() {
        super.initView();
        mView2.updateTitle("创建订单", true, 1, R.mipmap.back_left, false, 0, R.string.cleardata);
        // One callback serves both time fields; type, set in onClick just before the picker is
        // shown, says whether the chosen time is a start (1) or an end (2).
        tpv = DialogUtil.getTpv(ctx, new DialogUtil.DoWhatData() {
            @Override
            public void doone(String data, long time) {
                long cha = Calendar.getInstance().getTimeInMillis() - time;
                Logger.e("cha==" + cha);
                // Any time earlier than the current clock is rejected before the start and end
                // rules are checked.
                if (time < Calendar.getInstance().getTimeInMillis()) {
                    ToastUtil.showToast(ctx, "不能选择过期时间");
                } else {
                    switch (type) {
                        case 1:
                            // A start is accepted while no end exists or while it is not after the
                            // end; with the end at 18:00, a start of 19:00 is refused and
                            // starttime keeps its old value.
                            if (endtime == 0 || time <= endtime) {
                                starttime = time;
                                setMessage(data, type);
                            } else {
                                ToastUtil.showToast(ctx, "结束时间不能小于开始时间");
                            }
                            break;
                        case 2:
                            // With no start chosen starttime is 0, so any future end passes; an
                            // end equal to the start is accepted.
                            if (starttime <= time) {
                                endtime = time;
                                setMessage(data, type);
                            } else {
                                ToastUtil.showToast(ctx, "结束时间不能小于开始时间");
                            }
                            break;
                    }
                }
            }
        });

        // Head-count picker over DataUtils.getNum(); its choice goes to setMessage with id 3, and
        // handler appends a unit to the displayed text.
        opvpersonnum = DialogUtil.getOpv(ctx, DataUtils.getNum(), "选择人数", new DialogUtil.DoWhatData() {
            @Override
            public void doone(String data, long time) {
                setMessage(data, 3);
            }
        });

    }

    @Override
    protected void initListener() {
        super.initListener();
        registerBack();
        mBtnSearch.setOnClickListener(this);
        mTvDateend.setOnClickListener(this);
        mTvDatestart.setOnClickListener(this);
        mTvNum.setOnClickListener(this);
    }

    /**
     * Which time field the shared picker is editing: 1 for start, 2 for end.
     */
    private int type;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_datestart:
                type = 1;
                tpv.show();
                break;
            case R.id.tv_dateend:
                type = 2;
                tpv.show();
                break;
            case R.id.tv_num:
                DialogUtil.showD((FindTaOrder) ctx, opvpersonnum);
                break;
            case R.id.btn_search:
                // The fee and description are copied into sb here, not on each edit, so sb holds
                // them only from the moment the button is pressed.
                sb.so_base_price = et_money.getText() + "";
                sb.so_base_detail = et_tro.getText() + "";
                // An empty message means every check passed; otherwise the message is shown as a
                // toast and nothing is sent.
                String errmsg = errMsg();
                if (StringUtils.isEmpty(errmsg)) {
                    HttpMethodUtil.add_wufuwuservice_order(this, this, sb, gm_guide);
                } else {
                    ToastUtil.showToast(ctx, errmsg);
                }
                break;
        }
    }

    public static void startActivity(Context c, SearchBean sb) {
        Intent i = new Intent(c, FindTaOrder.class);
        i.putExtra("data", sb);
        c.startActivity(i);
    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            // The form is emptied before finish(), and the service order list is then opened from
            // ctx.
            case UrlConfig.HTTP_ADD_SERVICE_ORlER:
                clearData();
                Toast.makeText(ctx, "成功发布", Toast.LENGTH_LONG).show();
                finish();
                MyServiceActivity.startActivity(ctx);
                break;
            // The response is parsed as a SearchBean, and its base price is kept in price.
            case UrlConfig.HTTP_ADD_SERVICE_ORDEL:
                Toast.makeText(ctx, "错误发布", Toast.LENGTH_LONG).show();
                SearchBean sb = JsonUtils.fromJson(data, SearchBean.class);
                price = sb.so_base_price;
                break;


        }
    }

    String price;

    private void clearData() {
        mTvDateend.setText("");
        mTvDatestart.setText("");
        mTvNum.setText("");
        et_money.setText("");
        et_tro.setText("");
    }

    /**
     * Each failed check overwrites msg, so only the last failing field is reported, in the order
     * start, end, head count, fee, description; with no start and no fee, the fee message is
     * returned.
     */
    private String errMsg() {
        String msg = "";
        if (StringUtils.isEmpty(sb.so_base_order_start_datetime)) {
            msg = "请选择开始时间";
        }
        if (StringUtils.isEmpty(sb.so_base_order_end_datetime)) {
            msg = "请选择结束时间";
        }
        if (StringUtils.isEmpty(sb.so_base_perople_num)) {
            msg = "请选择服务人数";
        }
        if (StringUtils.isEmpty(et_money.getText() + "")) {
            msg = "请填写导服费用";
        }
        if (StringUtils.isEmpty(et_tro.getText() + "")) {
            msg = "请填写详细说明";
        }
        return msg;
    }


    /**
     * 通过消息去设置TextView
     *
     * @param msg
     */
    private void setMessage(String msg, int id) {
        // Packs the text and a target id (1 start, 2 end, 3 head count) into a Bundle and queues
        // it on handler, so the update runs on the thread that owns handler.
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        bundle.putInt("id", id);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * 接收消息去改变UI
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An id other than 1, 2 or 3 matches no case and changes neither sb nor any view.
            Bundle bundle = msg.getData();
            String data = bundle.getString("msg");
            int id = bundle.getInt("id");
            switch (id) {
                case 1:
                    sb.so_base_order_start_datetime = data;
                    mTvDatestart.setText(data);
                    break;
                case 2:
                    sb.so_base_order_end_datetime = data;
                    mTvDateend.setText(data);
                    break;
                case 3:
                    sb.so_base_perople_num = data;
                    mTvNum.setText(data + "人");
                    break;
            }

        }
    };
}
