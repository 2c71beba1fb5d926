/*
 * Binds hotel orders to list rows, showing the creation time, a state label, cover image, name,
 * price, room name and a stay range with its day count. States 3, 10 and 7 grey out the state and
 * price text, while other states restore the original colours. The state and price type decide
 * which of two action buttons are visible. Every bind attaches fresh click listeners carrying this
 * row's bean and state, so pay, action and detail clicks all use the fragment's activity.
 */
package com.obbero.travelcompanionyouke.order;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.HotelOrderBean;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.OrderStatusUtils;
import com.obbero.travelcompanionyouke.util.ResourceUtils;

import java.util.List;

class MyHotelOrderAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<HotelOrderBean> {

    final MyHotelFragment fragment;

    MyHotelOrderAdapter(MyHotelFragment myHotelFragment, Context context, int i, List list) {
        super(context, i, list);
        fragment = myHotelFragment;
    }

    /**
     * Runs on every bind of a row, including views reused from other orders, which is why the
     * colours are restored in the else branches below.
     */
    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, HotelOrderBean hotelOrderBean, int position) {
        String state = hotelOrderBean.ho_state;
        String payType = hotelOrderBean.ho_price_type;
        holder.setText(R.id.order_item_time, DateUtil.formatTimestamp(hotelOrderBean.ho_add_datetime, 7));
        TextView stateText = holder.getView(R.id.order_item_state);
        stateText.setText(OrderStatusUtils.getOrderStateText(state,payType));
        // The first bind caches the view's original ColorStateList in its tag; later binds of a
        // reused row read it back to undo a grey left by an earlier state 3, 10 or 7 order.
        if (stateText.getTag() == null) {
            stateText.setTag(stateText.getTextColors());
        }
        // For example, an order with state "10" gets color_999999, while state "1" gets the cached
        // colours back.
        if ("3".equals(state) || "10".equals(state) || "7".equals(state)) {
            stateText.setTextColor(ContextCompat.getColor(fragment.activity, R.color.color_999999));
        } else {
            stateText.setTextColor((ColorStateList) stateText.getTag());
        }
        SimpleDraweeView itemSV = holder.getView(R.id.order_item_sv);
        DraweeUtils.loadImage(itemSV, hotelOrderBean.ho_homestay_cover_img_url);
        holder.setText(R.id.order_item_name, hotelOrderBean.ho_homestay_name);
        // The price is the currency symbol string followed by ho_order_amount as given, with no
        // number formatting.
        holder.setText(R.id.order_item_price, fragment.getResources().getString(R.string.symbol) + hotelOrderBean.ho_order_amount);
        TextView priceText = holder.getView(R.id.order_item_price);
        // Same tag cache as for the state label, here for the price text.
        if (priceText.getTag() == null) {
            priceText.setTag(priceText.getTextColors());
        }
        if ("3".equals(state) || "10".equals(state) || "7".equals(state)) {
            holder.setTextColor(R.id.order_item_price, ContextCompat.getColor(fragment.activity, R.color.color_999999));
        } else {
            priceText.setTextColor((ColorStateList) priceText.getTag());
        }
        holder.setText(R.id.ht_or_type, hotelOrderBean.ho_homestay_room_name);
        // Concatenating with an empty string turns the start value into a String for
        // formatTimestamp with style 1; the end date below is built the same way.
        String startDate = DateUtil.formatTimestamp(hotelOrderBean.ho_order_start_datetime
                +
                "", 1);
        String endDate = DateUtil.formatTimestamp(hotelOrderBean.ho_order_end_datetime
                +
                "", 1);
        // The label is start, 至, end, then hotel_day filled with daysBetween of the two formatted
        // date strings, not of the raw timestamps.
        holder.setText(R.id.hotel_order_time, startDate + "至" + endDate + String.format(ResourceUtils.getString(fragment.activity, R.string.hotel_day), DateUtil.daysBetween(startDate, endDate) + ""));
        LinearLayout payLayout = holder.getView(R.id.order_item_btn);
        TextView yd = holder.getView(R.id.order_item_pj);
        TextView pj = holder.getView(R.id.order_item_send);
        // State 1 shows the button row; payType 1 shows only the pay button pj, payType 2 only yd
        // with the ht_or_yd text, and any other payType leaves both buttons as they were.
        if ("1".equals(state)) {
            payLayout.setVisibility(View.VISIBLE);
            if("1".equals(payType)){//在线支付
                pj.setVisibility(View.VISIBLE);
                yd.setVisibility(View.GONE);
            }else if("2".equals(payType)){//到店支付
                pj.setVisibility(View.GONE);
                yd.setVisibility(View.VISIBLE);
                yd.setText(fragment.getResources().getString(R.string.ht_or_yd));
            }
        }else if("9".equals(state)){
            // State 9 shows only yd, relabelled 评价, and hides pj.
            pj.setVisibility(View.GONE);
            payLayout.setVisibility(View.VISIBLE);
            yd.setVisibility(View.VISIBLE);
            yd.setText("评价");
        }
        else {
            // Every other state hides the whole button row, so the visibility of the two buttons
            // inside it does not matter.
            payLayout.setVisibility(View.GONE);
        }
        // Listeners are set on every bind, replacing those of the order this view showed before,
        // so a click acts on the order now shown; yd's handler branches on the state again.
        pj.setOnClickListener(new HotelOrderPayClickListener(this, hotelOrderBean, state));
        yd.setOnClickListener(new HotelOrderActionClickListener(this,state, hotelOrderBean));
        holder.getConvertView().setOnClickListener(new HotelOrderDetailClickListener(this,hotelOrderBean));
    }
}
