/*
 * Binds each collected hotel record to a list row: cover and host images, city, headline, price
 * text, like state and score. It then attaches a like listener and a row listener that opens the
 * detail screen. The like icon is handed to its own listener, so no fragment field is touched.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.model.HotelBean;
import com.obbero.travelcompanionyouke.view.StarBarView;

import java.util.List;

class CollectHotelAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<HotelBean> {

    final CollectHotelFragment fragment;


    CollectHotelAdapter(CollectHotelFragment collectHotelFragment, Context context, int i, List<HotelBean> list) {
        super(context, i, list);
        this.fragment = collectHotelFragment;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, HotelBean hotelBean, int i) {

        DraweeUtils.loadImage((SimpleDraweeView) holder.getView(R.id.view), hotelBean.hm_big_head_pic_url);
        DraweeUtils.loadImage((SimpleDraweeView) holder.getView(R.id.gm_simpleDraweeView), hotelBean.hm_landlady_head);
        // The "" prefix makes null fields show as the text "null".
        holder.setText(R.id.item_city, "" + hotelBean.hm_city_name);
        holder.setText(R.id.item_name, "" + hotelBean.hm_headline);
        holder.setText(R.id.item_price, String.format(ResourceUtils.getString(this.fragment.activity, R.string.hotel_price), hotelBean.hm_least_price));
        ImageView imageView = holder.getView(R.id.zan);
        // Only praiseIsShow "1" selects the like icon; other values clear it.
        imageView.setSelected("1".equals(hotelBean.praiseIsShow));
        // Only "0" clears the video view's selected state. Any other value leaves it as the
        // recycled row had it.
        if ("0".equals(hotelBean.is_vdieo)) {
            holder.getView(R.id.item_video).setSelected(false);
        }
        String appraise = hotelBean.hm_appraise;
        // A null or empty hm_appraise shows "0.0" on both the label and the stars. Any other
        // string is shown as is.
        if ("".equals(appraise) || appraise == null) {
            holder.setText(R.id.hotel_score, "0.0");
            StarBarUtil.setStarMark((StarBarView) holder.getView(R.id.starbar), "0.0", false);
        } else {
            holder.setText(R.id.hotel_score, appraise);
            StarBarUtil.setStarMark((StarBarView) holder.getView(R.id.starbar), appraise, false);
        }
        // The listener gets this row's icon so that it can flip that icon's selection itself.
        imageView.setOnClickListener(new HotelCollectClickListener(this, hotelBean, imageView));
        holder.getConvertView().setOnClickListener(new HotelItemClickListener(this, hotelBean));
    }
}
