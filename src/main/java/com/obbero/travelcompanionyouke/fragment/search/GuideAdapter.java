/*
 * Binds GuideBean search results into guide rows: two images, video badge, praise icon, city,
 * name, formatted price and profile, and a star score. The praise icon gets a
 * GuidePraiseClickListener holding that icon, and the whole row gets a GuideDetailClickListener.
 * Both listeners reach the fragment's activity through this adapter's fragment field.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.GuideBean;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.view.StarBarView;

import java.util.List;

class GuideAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<GuideBean> {
    final SearchGuideFragment fragment;
    GuideAdapter(SearchGuideFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment ;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder viewHolder, final GuideBean item, int position) {
        DraweeUtils.loadImage((SimpleDraweeView) viewHolder.getView(R.id.view), item.big_head_pic_url);
        DraweeUtils.loadImage((SimpleDraweeView) viewHolder.getView(R.id.gm_simpleDraweeView), item.head_pic_url);
        final ImageView zanImageView = viewHolder.getView(R.id.zan);
        ImageView videoImageView = viewHolder.getView(R.id.item_video);
        final String is_vdieo = item.is_vdieo;
        // "1" shows and "0" hides the badge; any other value, null included, leaves whatever
        // visibility the recycled view already had.
        if ("1".equals(is_vdieo)) {
            videoImageView.setVisibility(View.VISIBLE);
        } else if ("0".equals(is_vdieo)) {
            videoImageView.setVisibility(View.GONE);
        }
        // Every bind starts the praise icon deselected.
        // GuidePraiseClickListener toggles it afterwards.
        zanImageView.setSelected(false);
        viewHolder.setText(R.id.item_city, item.city_name);
        viewHolder.setText(R.id.item_name, item.name);
        // The pay_price resource is the format pattern, filled with service_default_price.
        viewHolder.setText(R.id.item_price, String.format(ResourceUtils.getString(fragment.activity, R.string.pay_price), item.service_default_price));
        viewHolder.setText(R.id.item_content, "" + item.signature);
        // The guide_profile pattern is filled with service_year, language_names, office_grade and
        // order_count in that order, so its specifiers must match these four.
        viewHolder.setText(R.id.item_profile, String.format(ResourceUtils.getString(fragment.activity, R.string.guide_profile), item.service_year, item.language_names, item.office_grade, item.order_count));

        String s = item.guide_appraise;
        // Empty or null appraisal shows "0.0" in text and stars; "".equals(null) is false, so this
        // test order cannot throw.
        if ("".equals(s) || s == null) {
            viewHolder.setText(R.id.head_score, "0.0");
            StarBarUtil.setStarMark((StarBarView) viewHolder.getView(R.id.starbar), "0.0", false);
        } else {
            viewHolder.setText(R.id.head_score, s);
            StarBarUtil.setStarMark((StarBarView) viewHolder.getView(R.id.starbar), item.guide_appraise, false);
        }
        zanImageView.setOnClickListener(new GuidePraiseClickListener(this,item,zanImageView));
        viewHolder.getConvertView().setOnClickListener(new GuideDetailClickListener(this,item));
    }
}
