/*
 * Collects a reward amount and opens WXPayEntryActivity with that amount, the order number and a
 * payment code. It loads preset amounts into a two-column grid, and the user either picks one or
 * types an amount, then chooses between two payment options. money is shared by the preset
 * callback onItemAction and the typed field, and on confirm a typed amount wins. Reply type
 * 10000101 fills the grid, and any result from the payment screen closes this one.
 */
package com.obbero.travelcompanionyouke.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.adapter.RewardAdapter;
import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.model.RewardBean;
import com.obbero.travelcompanionyouke.model.RewardListBean;
import com.obbero.travelcompanionyouke.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：打赏
 */
public class RewardMonyActivity extends BaseNoActivity implements View.OnClickListener, ErrorCallback {

    @Bind(R.id.cancel_iv)
    ImageView cancelIv;
    @Bind(R.id.rw_content)
    TextView rwContent;
    @Bind(R.id.rw_rv)
    RecyclerView rwRv;
    @Bind(R.id.reward_monyEt)
    EditText rewardMonyEt;
    @Bind(R.id.selector_rwwx)
    ImageView selectorRwwx;
    @Bind(R.id.rw_wx)
    RelativeLayout rwWx;
    @Bind(R.id.selector_rwzfb)
    ImageView selectorRwzfb;
    @Bind(R.id.rw_zfb)
    RelativeLayout rwZfb;
    @Bind(R.id.pay_class_ok)
    TextView payClassOk;

    RewardAdapter rewardAdapter;
    List<RewardBean> rewardList;
    /**
     * This holds either a typed amount or, through onItemAction, a preset picked from the list.
     */
    String money = ""; // 打赏金额
    /**
     * Payment code sent as "ortype": "1" for rw_wx, "2" for rw_zfb.
     */
    private String payType = "1";
    /**
     * The order number from the "data" extra, forwarded unchanged to the payment screen.
     */
    private String orderNum = "";
    private String orderType = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_mony;
    }

    Handler handler = new RewardHandler(this);

    @Override
    protected void initData() {
        super.initData();
        orderNum = getIntent().getStringExtra("data");
        rewardAdapter = new RewardAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rwRv.setLayoutManager(manager);
        rwRv.setAdapter(rewardAdapter);
        // The adapter is attached before the request, so the reply only has to refresh it.
        requestRewards();
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        rewardList = new ArrayList<>();
        // The first payment mark starts selected to match the default payType "1".
        selectorRwwx.setSelected(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        cancelIv.setOnClickListener(this);
        rwWx.setOnClickListener(this);
        rwZfb.setOnClickListener(this);
        payClassOk.setOnClickListener(this);
        // rewardAdapter is created in initData, so initData must run before initListener or this
        // call throws NullPointerException.
        rewardAdapter.setListener(this);
        rewardMonyEt.addTextChangedListener(new AmountTextWatcher(RewardMonyActivity.this));
    }

    /**
     * 获取打赏列表数据
     */
    private void requestRewards() {
        showProgress();
        TouristApi.getReward(appContext, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_iv:
                this.finish();
                break;
            case R.id.rw_wx:
                payType = "1";
                updatePayType(payType);
                break;
            case R.id.rw_zfb:
                payType = "2";
                updatePayType(payType);
                break;
            case R.id.pay_class_ok:
                String moneyTg = rewardMonyEt.getText().toString();
                // A blank field keeps the amount last picked from the grid. For example, picking
                // preset "10" and confirming sends "10"; typing "5" afterwards sends "5".
                if (!"".equals(moneyTg))
                    money = moneyTg;
                // An empty or "0" amount shows the reward_ts toast, and nothing is sent.
                if ("".equals(money) || "0".equals(money) || money == null) {
                    ToastUtil.showToast(appContext, R.string.reward_ts);
                } else
                    startPayActivity();
                break;
        }
    }

    private void updatePayType(String type) {
        // Exactly one mark is set for "1" or "2"; any other code clears both.
        if ("1".equals(type))
            selectorRwwx.setSelected(true);
        else
            selectorRwwx.setSelected(false);
        if ("2".equals(type))
            selectorRwzfb.setSelected(true);
        else
            selectorRwzfb.setSelected(false);
    }

    /**
     * 跳转支付页面
     */
    private void startPayActivity() {
        Intent intent = new Intent(this, WXPayEntryActivity.class);
        // The fixed code "4" marks this as a reward payment; o_id and o_state are sent empty.
        intent.putExtra("type", "4"); // 打赏跳转类型
        intent.putExtra("o_id", "");
        intent.putExtra("o_mony", money); // 打赏金额
        intent.putExtra("o_state", "");
        intent.putExtra("order_num", orderNum);
        intent.putExtra("ortype", "" + payType);
        // Request code 100 is the one onActivityResult matches to close this screen.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onDataLoaded(String result, int requestType) {
        super.onDataLoaded(result, requestType);
        // The spinner from requestRewards is hidden for every reply requestType, not only the
        // reward list.
        hideProgress();
        switch (requestType) {
            case 10000101:
                RewardListBean prompt = JsonUtils.fromJson(result, RewardListBean.class);
                if (rewardList != null)
                    rewardList.clear();
                // When reward_amount is null, rewardList stays empty and the adapter is not
                // refreshed.
                if (prompt.reward_amount != null) {
                    if (rewardList != null) {
                        rewardList.addAll(prompt.reward_amount);
                        rewardAdapter.setItems(rewardList);
                        rewardAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onItemAction(int position, String... values) {
        // values[0] is taken as the amount. Clearing the field makes the confirm click use this
        // preset, because onClick prefers any non-empty typed text.
        money = values[0];
        rewardMonyEt.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 closes this screen whatever the resultCode is.
        switch (requestCode) {
            case 100:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rewardList != null) {
            rewardList.clear();
            rewardList = null;
        }
    }

    /**
     * data is the order number, stored as orderNum.
     */
    public static void start(Context context, String data) {
        Intent start = new Intent(context, RewardMonyActivity.class);
        start.putExtra("data", data);
        context.startActivity(start);
    }
}
