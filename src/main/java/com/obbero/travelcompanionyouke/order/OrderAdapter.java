/*
 * Fills one recycler row per OrderBean. convert uses the order type to pick the picture, the
 * labels and which detail rows show, the state to set the status text and highlight, and the
 * source together with the state to choose which action button appears. Each bind attaches new
 * review, pay and detail listeners that keep this adapter, and they reach orderFragment's activity
 * through it to start other screens.
 */
package com.obbero.travelcompanionyouke.order;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.OrderBean;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.OrderStatusUtils;

import java.util.List;

class OrderAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<OrderBean> {
    final MyOrderFragment orderFragment;

    OrderAdapter(MyOrderFragment myOrderFragment, Context ct, int layoutId, List<OrderBean> datas) {
        super(ct, layoutId, datas);
        orderFragment = myOrderFragment;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, OrderBean info, int position) {
        String o_state = info.o_state;
        String o_id = info.o_id;
        ((TextView) holder.getView(R.id.order_item_city)).setText(info.o_city_name + "");
        holder.setText(R.id.order_item_time, DateUtil.formatTimestamp(info.o_add_datetime, 7));
        // Type "5" rows take their name and picture from the o_qgp fields, and every other type
        // uses the guide's name and head picture.
        if ("5".equals(info.o_order_type)) {
            holder.setText(R.id.order_item_name, info.o_qgp_name);
            DraweeUtils.loadImage((SimpleDraweeView) holder.getView(R.id.order_item_sv), info
                    .o_qgp_big_head_pic_url);
        } else {
            holder.setText(R.id.order_item_name, info.o_guide_name + "");
            DraweeUtils.loadImage((SimpleDraweeView) holder.getView(R.id.order_item_sv), info
                    .o_guide_head_pic_url);
        }
        TextView tv_scenic_left = holder.getView(R.id.order_item_scenicTv);
        TextView tv_scenic_right = holder.getView(R.id.order_item_scenic);
        LinearLayout ll_tk = holder.getView(R.id.order_item_tkll);
        TextView tv_tk_left = holder.getView(R.id.order_item_tkTv);
        TextView tv_tk_right = holder.getView(R.id.order_item_tk);
        LinearLayout ll_tg = holder.getView(R.id.order_item_gell);
        TextView tv_tg_left = holder.getView(R.id.order_item_geTv);
        TextView tv_tg_right = holder.getView(R.id.order_item_ge);
        TextView tv_date_left = holder.getView(R.id.order_item_dateTv);
        TextView tv_date_right = holder.getView(R.id.order_item_date);
        LinearLayout ll_content = holder.getView(R.id.order_item_contentll);
        TextView tv_content = holder.getView(R.id.order_item_content);
        // Only an exact empty remark falls back to the placeholder 无; any other value is shown as
        // it is.
        if (!"".equals(info.o_service_remark)) {
            tv_content.setText(info.o_service_remark);
        } else {
            tv_content.setText("无");
        }
        // Types "1" and "2" show the remark row, hide the two extra rows, and print the city plus
        // a start-to-end range joined by 至, with both dates in format 7.
        if ("1".equals(info.o_order_type) || "2".equals(info.o_order_type)) {
            ll_content.setVisibility(View.VISIBLE);
            ll_tk.setVisibility(View.GONE);
            ll_tg.setVisibility(View.GONE);
            tv_scenic_left.setText(orderFragment.getResources().getText(R.string.order_city));
            tv_scenic_right.setText(info.o_city_name);
            tv_date_left.setText(orderFragment.getResources().getText(R.string.order_date));
            tv_date_right.setText(DateUtil.formatTimestamp(info.o_order_start_datetime,
                    7) + "至" + DateUtil.formatTimestamp(info
                    .o_order_end_datetime, 7));
        } else if ("3".equals(info.o_order_type)) {
            // Type "3" labels the first row as scenic, shows the city and scenic name joined by a
            // middle dot, and shows only the start date.
            ll_content.setVisibility(View.VISIBLE);
            ll_tk.setVisibility(View.GONE);
            ll_tg.setVisibility(View.GONE);
            tv_scenic_left.setText(orderFragment.getResources().getText(R.string.order_scenic));
            tv_scenic_right.setText(info.o_city_name + "·" + info.o_scenic_name);
            tv_date_left.setText(orderFragment.getResources().getText(R.string.order_date));
            tv_date_right.setText(DateUtil.formatTimestamp(info.o_order_start_datetime,
                    7));
        } else if ("5".equals(info.o_order_type)) {
            // Type "5" hides the remark row, shows the two extra rows and uses the date row for
            // the gathering site. Its time row joins the start (format 7) and end (format 13) with
            // a hyphen. For any other type none of these branches runs, so these rows keep
            // whatever the recycled view last held.
            ll_content.setVisibility(View.GONE);
            ll_tk.setVisibility(View.VISIBLE);
            ll_tg.setVisibility(View.VISIBLE);
            tv_scenic_left.setText(orderFragment.getResources().getText(R.string.detail_scenic));
            tv_scenic_right.setText(info.o_scenic_name);
            tv_date_left.setText(orderFragment.getResources().getText(R.string.order_jjAddress));
            tv_date_right.setText(info.o_qgp_gather_site);
            tv_tg_left.setText(orderFragment.getResources().getText(R.string.order_gge));
            tv_tg_right.setText(info.o_qt_name);
            tv_tk_left.setText(orderFragment.getResources().getText(R.string.order_time));
            tv_tk_right.setText(DateUtil.formatTimestamp(info.o_order_start_datetime,
                    7) + "-" + DateUtil.formatTimestamp(info
                    .o_order_end_datetime, 13));
        }
        holder.setText(R.id.order_item_price, orderFragment.getResources().getText(R.string.symbol) +
                        info.o_order_should_amount + "");
        holder.setText(R.id.order_item_state, OrderStatusUtils.getOrderStateText(info.o_state, "1"));
        // States "10", "3" and "7" mark the price and state views as selected. The else branch has
        // to clear both, or a recycled view would keep an earlier row's highlight.
        if ("10".equals(info.o_state) || "3".equals(info.o_state) || "7".equals(info.o_state))
        {
            holder.getView(R.id.order_item_price).setSelected(true);
            holder.getView(R.id.order_item_state).setSelected(true);
        } else {
            holder.getView(R.id.order_item_price).setSelected(false);
            holder.getView(R.id.order_item_state).setSelected(false);
        }
        holder.setText(R.id.order_item_languages, info.o_people_num + "人 " + info.o_language_names);
        LinearLayout ll_btn = holder.getView(R.id.order_item_btn);
        TextView pj = holder.getView(R.id.order_item_pj);
        TextView btn_send = holder.getView(R.id.order_item_send);
        // This is overwritten on every bind, so the fragment ends up holding the order number of
        // the last row bound.
        orderFragment.emptyText = info.o_order_no;
        // Buttons only show for source "2": state "1" shows the send button, state "9" shows the
        // review button, and every other case hides the whole button bar.
        if ("2".equals(info.o_order_source))
        {
            if ("1".equals(info.o_state))
            {
                ll_btn.setVisibility(View.VISIBLE);
                pj.setVisibility(View.GONE);
                btn_send.setVisibility(View.VISIBLE);
            } else if ("9".equals(info.o_state))
            {
                ll_btn.setVisibility(View.VISIBLE);
                pj.setVisibility(View.VISIBLE);
                btn_send.setVisibility(View.GONE);
            } else
            {
                ll_btn.setVisibility(View.GONE);
            }
        } else
        {
            ll_btn.setVisibility(View.GONE);//隐藏评价发送按钮
        }
        // Listeners are replaced on every bind, even while their buttons are hidden, so a recycled
        // row never keeps the previous order's handlers.
        pj.setOnClickListener(new ReviewClickListener(this,info,o_id));
        btn_send.setOnClickListener(new PayClickListener(this,info));
        //详情点击事件
        holder.getConvertView().setOnClickListener(new DetailClickListener(this,info));
    }
}
