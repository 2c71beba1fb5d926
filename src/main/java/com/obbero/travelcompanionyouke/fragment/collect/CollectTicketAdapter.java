/*
 * Binds each collected ticket record to a list row: cover image, like state, video badge, a
 * combined city and scenic-spot label, score stars, name and price. Tapping the row opens the
 * ticket detail screen. Tapping the like icon goes through TicketCollectClickListener, which
 * receives this row's icon and flips it itself.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.model.TicketBean;
import com.obbero.travelcompanionyouke.view.StarBarView;

import java.util.List;

class CollectTicketAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<TicketBean> {

    final CollectTicketFragment fragment;

    CollectTicketAdapter(CollectTicketFragment collectTicketFragment, Context context, int i, List<TicketBean> list) {
        super(context, i, list);
        this.fragment = collectTicketFragment;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, TicketBean ticketBean, int i) {
        // Prefixing "" means a null URL is passed on as the text "null".
        DraweeUtils.loadImage((SimpleDraweeView) holder.getView(R.id.view), "" + ticketBean.qgp_big_head_pic_url);
        ImageView imageView = holder.getView(R.id.zan);
        ImageView videoView = holder.getView(R.id.item_video);

        // praiseIsShow "1" (already praised) shows the like icon as selected
        if ("1".equals(ticketBean.praiseIsShow)) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }
        // Only "0" hides the video badge; other values show it.
        if ("0".equals(ticketBean.is_vdieo)) {
            videoView.setVisibility(View.GONE);
        } else {
            videoView.setVisibility(View.VISIBLE);
        }
        // City and scenic names are joined with a middle dot, so city "X" and scenic "Y" show as
        // "X·Y".
        holder.setText(R.id.item_city, ticketBean.qgp_city_name + "·" + ticketBean.qgp_scenic_name);

        String appraise = ticketBean.qgp_appraise;
        // A null or empty qgp_appraise falls back to "0.0" for both the score label and the stars.
        if ("".equals(appraise) || appraise == null) {
            holder.setText(R.id.hotel_score, "0.0");
            StarBarUtil.setStarMark((StarBarView) holder.getView(R.id.starbar), "0.0", false);
        } else {
            holder.setText(R.id.hotel_score, appraise);
            StarBarUtil.setStarMark((StarBarView) holder.getView(R.id.starbar), appraise, false);
        }

        holder.setText(R.id.item_name, "" + ticketBean.qgp_name);
        // The least price is turned into a string before it fills the hotel_price pattern, so a
        // null price shows as "null".
        holder.setText(R.id.item_price, String.format(ResourceUtils.getString(this.fragment.activity, R.string.hotel_price), "" + ticketBean.qgp_least_price));

        holder.getConvertView().setOnClickListener(new TicketItemClickListener(this, ticketBean));
        imageView.setOnClickListener(new TicketCollectClickListener(this, ticketBean, imageView));
    }
}
