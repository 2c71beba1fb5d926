/*
 * Binds HotelBean search results into hotel rows: two images, city, headline, formatted price,
 * praise icon, video icon and star score. The praise icon gets a HotelPraiseClickListener holding
 * that icon, and the whole row gets a HotelDetailClickListener. Both listeners reach the
 * fragment's activity through the adapter's fragment field.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.HotelBean;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.view.StarBarView;

import java.util.List;

class HotelAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<HotelBean> {
    final SearchHotelFragment fragment ;
    HotelAdapter(SearchHotelFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder viewHolder, final HotelBean item, int position) {
        DraweeUtils.loadImage((SimpleDraweeView) viewHolder.getView(R.id.view), item.hm_big_head_pic_url);
        DraweeUtils.loadImage((SimpleDraweeView) viewHolder.getView(R.id.gm_simpleDraweeView), item.hm_landlady_head);
        // Concatenation turns a null city name or headline into the text "null".
        viewHolder.setText(R.id.item_city, "" + item.hm_city_name);
        viewHolder.setText(R.id.item_name, "" + item.hm_headline);
        // The hotel_price resource is the format pattern, filled with hm_least_price.
        viewHolder.setText(R.id.item_price, String.format(ResourceUtils.getString(fragment.activity, R.string.hotel_price), item.hm_least_price));
        final ImageView zanImageView = viewHolder.getView(R.id.zan);
        // Only "1" selects the praise icon. Other values deselect it.
        zanImageView.setSelected("1".equals(item.praiseIsShow));
        // Only "0" touches item_video, deselecting it; any other value leaves the selected state
        // the recycled view already had.
        if("0".equals(item.is_vdieo)){
          viewHolder.getView(R.id.item_video).setSelected(false);
        }
        String s = item.hm_appraise;
        // Empty or null appraisal shows "0.0"; "".equals(null) is false, so this test order cannot
        // throw.
        if ("".equals(s) || s == null) {
            viewHolder.setText(R.id.hotel_score, "0.0");
            StarBarUtil.setStarMark((StarBarView) viewHolder.getView(R.id.starbar), "0.0", false);
        } else {
            viewHolder.setText(R.id.hotel_score, s);
            StarBarUtil.setStarMark((StarBarView) viewHolder.getView(R.id.starbar), s, false);
        }
        zanImageView.setOnClickListener(new HotelPraiseClickListener(this,item,zanImageView));
        viewHolder.getConvertView().setOnClickListener(new HotelDetailClickListener(this,item));
    }
}
