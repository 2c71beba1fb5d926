/*
 * Binds each TicketBean to an item_ticket row in the guide list: picture, praise heart, video
 * badge, city and scenic name, score with stars, name and price. It also attaches per-row
 * listeners for praising the item and for opening its detail screen. Both listeners are built with
 * this adapter so they can reach the owning TicketGuideActivity.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.TicketBean;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.view.StarBarView;

import java.util.List;

class TicketGuideAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<TicketBean> {
    final TicketGuideActivity activity;

    TicketGuideAdapter(TicketGuideActivity activity, Context context, int layoutId, List<TicketBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(final com.zhy.adapter.recyclerview.base.ViewHolder holder, final TicketBean bean, final int position) {
        SimpleDraweeView imageView = holder.getView(R.id.view);
        // Appending "" turns a null URL into the text "null" instead of passing null to the
        // loader.
        DraweeUtils.loadImage(imageView, bean.qgp_big_head_pic_url + "");
        final ImageView zan = holder.getView(R.id.zan);
        ImageView video = holder.getView(R.id.item_video);
        if ("1".equals(bean.praiseIsShow)) {
            zan.setSelected(true);
        } else {
            zan.setSelected(false);
        }
        // Only "1" and "0" change the badge; any other value leaves whatever visibility the
        // recycled row already had.
        if ("1".equals(bean.is_vdieo)) {
            video.setVisibility(View.VISIBLE);
        } else if ("0".equals(bean.is_vdieo)) {
            video.setVisibility(View.GONE);
        }
        holder.setText(R.id.item_city, bean.qgp_city_name + " · " + bean.qgp_scenic_name);
        String app = bean.qgp_appraise;
        // A null or empty score shows "0.0" both as text and as stars.
        if (!"".equals(app) && app != null) {
            holder.setText(R.id.hotel_score, app);
            StarBarUtil.setStarMark((StarBarView) holder.getView(R.id.starbar), app, false);
        } else {
            holder.setText(R.id.hotel_score, "0.0");
            StarBarUtil.setStarMark((StarBarView) holder.getView(R.id.starbar), "0.0", false);
        }
        holder.setText(R.id.item_name, bean.qgp_name + "");
        holder.setText(R.id.item_price, activity.getResources().getString(R.string.symbol) + bean.qgp_least_price);
        // Listeners are created anew on every bind so a recycled row always acts on its current
        // bean and heart view.
        zan.setOnClickListener(new TicketGuideFavoriteClickListener(this, bean, zan));
        holder.getConvertView().setOnClickListener(new TicketGuideDetailClickListener(this, bean));
    }
}
