/*
 * Shows one published travel demand and the guides who have bid on it. From here the tourist can
 * reject a bid, accept a guide, chat, open a guide's profile or delete the whole demand. The
 * demand id arrives as the "data" intent extra, and refresh() requests the bid list for it.
 * backSuccess parses that single reply into both the header fields and the guide rows. Row buttons
 * store the tapped guide in selectGb, so the later dialog and the server response act on that
 * guide.
 */
package com.obbero.travelcompanionyouke.publishdemand;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.findguide.GuideDetail2Activity;
import com.obbero.travelcompanionyouke.model.DemandBean;
import com.obbero.travelcompanionyouke.model.GuideBean;
import com.obbero.travelcompanionyouke.model.GuideListBean;
import com.obbero.util.Constant;
import com.obbero.util.DialogUtil;
import com.obbero.util.EMChatUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.ImageLoaderUtil;
import com.obbero.util.StringUtils;
import com.obbero.util.TimeUtil;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DemandDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Backing list of guideAdapter; it is replaced on each bid-list reply and shrinks when a bid
     * is deleted.
     */
    private List<GuideBean> datas;
    private CommonAdapter<GuideBean> guideAdapter;
    private View header;
    private TextView tv_delete, tv_state, tv_date, tv_city, tv_language, tv_price, tv_tro;
    /**
     * Set only from the bid-list reply; the row binder and the accept dialog read it, so both
     * depend on a successful refresh having happened.
     */
    private DemandBean demand;
    /**
     * Guide of the last tapped row button; read by the delete dialog, the accept dialog and the
     * delete-bid response.
     */
    private GuideBean selectGb;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_listview2;
    }

    @Bind(R.id.view2)
    TitleView mView2;

    @Override
    protected void initView() {
        super.initView();
        mView2.updateTitle("需求详情", true, 1, R.mipmap.back_left, true, 0, R.string.refresh);
        // The header is inflated without a parent and added to the list in initData, so the demand
        // summary scrolls together with the guides.
        header = LayoutInflater.from(ctx).inflate(R.layout.header_demanddetail, null);
        tv_delete = ViewFinder.findViewById(header, R.id.tv_delete);
        tv_state = ViewFinder.findViewById(header, R.id.tv_state);
        tv_date = ViewFinder.findViewById(header, R.id.tv_date);
        tv_city = ViewFinder.findViewById(header, R.id.tv_city);
        tv_language = ViewFinder.findViewById(header, R.id.tv_language);
        tv_price = ViewFinder.findViewById(header, R.id.tv_price);
        tv_tro = ViewFinder.findViewById(header, R.id.tv_tro);
    }


    @Override
    protected void initListener() {
        super.initListener();
        registerBack();
        rightDo();
        tv_delete.setOnClickListener(this);
    }

    @Override
    protected void rightDoWhat() {
        super.rightDoWhat();
        // The title bar's right action reloads the demand and its bids.
        refresh();
    }

    @Bind(R.id.recyclerView)
    ListView recyclerView;
    private String tr_id;

    @Override
    protected void initData() {
        // Read before super.initData() so the demand id is already set when the base
        // initialisation runs; refresh() and the demand delete both send it.
        tr_id = getIntent().getStringExtra("data");
        super.initData();
        datas = new ArrayList<>();
        guideAdapter = new CommonAdapter<GuideBean>(ctx, R.layout.item_guide3, datas) {
            @Override
            public void convert(ViewHolder holder, final GuideBean o, int pos) {
                holder.setText(R.id.tv_name, o.trv_guide_name);
                holder.setText(R.id.tv_tro, o.trv_common);

                // Accept and reject are enabled only while the demand's state is 1; in any other
                // state the row keeps only chat and profile. demand is non-null here because rows
                // exist only after the bid-list reply has set it.
                if (demand.tr_state == 1) {
                    holder.getView(R.id.btn_delete).setEnabled(true);
                    holder.getView(R.id.btn_todo).setEnabled(true);
                } else {
                    holder.getView(R.id.btn_delete).setEnabled(false);
                    holder.getView(R.id.btn_todo).setEnabled(false);
                }
                ImageLoaderUtil.displayHeaderImage(StringUtils.getPicUrl(o.trv_guide_pic_head_url), (ImageView) holder.getView(R.id.iv_pic));
                holder.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectGb = o;
                        showDeleteDialog();
                    }
                });
                holder.getView(R.id.btn_todo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectGb = o;
                        // The chosen guide's id is written into the demand before the dialog
                        // opens, because the order request sends the whole demand object.
                        demand.gm_id = selectGb.trv_guide_id;
                        showSureDialog();
                    }
                });
                holder.getView(R.id.btn_chat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectGb = o;
                        EMChatUtils.toChat(ctx, "hxyoubgm" + selectGb.trv_guide_id, selectGb.trv_guide_name, selectGb.trv_guide_pic_head_url);
                    }
                });
                holder.getView(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        selectGb = o;
                        GuideDetail2Activity.startActivity(ctx, selectGb.trv_guide_id);

                    }
                });

            }
        };

        // The header is added before setAdapter, since older ListView versions reject
        // addHeaderView once an adapter is set.
        recyclerView.addHeaderView(header);
        recyclerView.setAdapter(guideAdapter);
    }

    public static void startActivity(Context c, String tr_id) {
        Intent i = new Intent(c, DemandDetailActivity.class);
        i.putExtra("data", tr_id);
        c.startActivity(i);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                showWaitDialog();
                // Deletes the whole demand; on success backSuccess returns RESULT_OK and closes
                // the screen.
                HttpMethodUtil.rqmt_del(ctx, this, tr_id);
                break;
            case R.id.tv_todo:
                Constant.MAIN_INDEX = 1;
                MainActivity.start(ctx);
                finish();
                break;
        }
    }

    private void showDeleteDialog() {
        DialogUtil.getMessage(this, "提示", "确定要删除吗？", "确定", "取消", new DialogUtil.DoWhat() {
            @Override
            public void doone() {
                showWaitDialog();
                // Sends the id of the selected bid (trv_id), not the guide id; the row is removed
                // only after the server confirms.
                HttpMethodUtil.vie_del(ctx, DemandDetailActivity.this, selectGb.trv_id);
            }
        }).show();
    }

    private void showSureDialog() {
        DialogUtil.getMessage(this, "提示", "￥" + demand.tr_forecast + "  " + TimeUtil.toDate(demand.tr_start_time, 6) + "-" + TimeUtil.toDate(demand.tr_end_time, 6) + "  " + demand.tr_place_cityname + "  " + demand.tr_language_name + " \n确定要接受" + selectGb.trv_guide_name + "导游服务吗？", "确定", "取消", new DialogUtil.DoWhat() {
            @Override
            public void doone() {
                showWaitDialog();
                HttpMethodUtil.add_requirement_order(ctx, DemandDetailActivity.this, demand);
            }
        }).show();
    }

    @Override
    protected void refresh() {
        super.refresh();
        showWaitDialog();
        // The reply replaces both the header text and the whole guide list.
        HttpMethodUtil.vie_list(ctx, this, tr_id);
    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            case UrlConfig.HTTP_VIE_LIST:
                // The same reply is parsed twice: here as the demand for the header, and below as
                // a GuideListBean whose trvs list feeds the rows.
                demand = JsonUtils.fromJson(data, DemandBean.class);
                tv_state.setText(StringUtils.getState(demand.tr_state));
                tv_date.setText(TimeUtil.toDate(demand.tr_start_time, 6) + "-" + TimeUtil.toDate(demand.tr_end_time, 6));
                tv_city.setText(demand.tr_place_cityname);
                tv_language.setText(demand.tr_language_name);
                tv_price.setText("￥" + demand.tr_forecast);
                tv_tro.setText(demand.tr_content);

                GuideListBean lbs = JsonUtils.fromJson(data, GuideListBean.class);
                // Clearing first makes a refresh replace the rows instead of appending duplicates.
                datas.clear();
                datas.addAll(lbs.trvs);
                guideAdapter.notifyDataSetChanged();
                break;
            case UrlConfig.HTTP_VIE_DEL:
                // Removes by equals against the stored selectGb, so the row that was tapped before
                // the dialog is the one dropped.
                datas.remove(selectGb);
                guideAdapter.notifyDataSetChanged();
                break;
            case UrlConfig.HTTP_ADD_REQUIREMENT_ORDER:
                // Accepting a guide closes the screen without setting a result, so the opening
                // list keeps this demand.
                finish();
                break;
            case UrlConfig.HTTP_RQMT_DEL:
                // RESULT_OK tells the opening list to drop this demand.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
