/*
 * Binds each CfBean search result into a city row and wires its taps. convert sets the video
 * badge, praise icon, star score, name, introduction and cover image. It then attaches
 * CityVideoClickListener to the whole row and CityPraiseClickListener to the praise icon. Every
 * bind also writes that icon into the fragment's shared praiseIv field.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.CfBean;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.view.StarBarView;

import java.util.List;

class CityAdapter2 extends com.zhy.adapter.recyclerview.CommonAdapter<CfBean> {
    final SearchCityFragment fragment;

    CityAdapter2(SearchCityFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder viewHolder, final CfBean item, int position) {
        // Each bind overwrites the shared praiseIv, so after scrolling the field points at the
        // icon of the row bound last, not necessarily the one tapped next.
        fragment.praiseIv = viewHolder.getView(R.id.city_zan);
        ImageView videoView = viewHolder.getView(R.id.city_video);
        // Only "0" hides the video badge; any other value, null included, shows it.
        if ("0".equals(item.is_vdieo)) {
            videoView.setVisibility(View.GONE);
        } else {
            videoView.setVisibility(View.VISIBLE);
        }
        if ("1".equals(item.praiseIsShow)) {
            fragment.praiseIv.setSelected(true);

        } else {
            fragment.praiseIv.setSelected(false);
        }
        String s = item.cf_grade;
        // "".equals(null) is false, so testing the empty string first cannot throw; empty and null
        // both show "0.0".
        if ("".equals(s) || s == null) {
            StarBarUtil.setStarMark((StarBarView) viewHolder.getView(R.id.starbar), "0.0", false);
            viewHolder.setText(R.id.head_score, "0.0");
        } else {
            StarBarUtil.setStarMark((StarBarView) viewHolder.getView(R.id.starbar), s, false);
            viewHolder.setText(R.id.head_score, s);
        }
        // Concatenation turns a null city name into the text "null".
        viewHolder.setText(R.id.city_city, "" + item.cf_city_name);
        if (item.cf_introduce != null) {
            viewHolder.setText(R.id.city_content, "" + item.cf_introduce);
            // The content view is made visible again explicitly because a recycled row may have
            // been hidden by an earlier item with no introduction.
            viewHolder.getView(R.id.city_content).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.city_content).setVisibility(View.GONE);
        }

        SimpleDraweeView simpleDraweeView = viewHolder.getView(R.id.simpleDraweeView);
        DraweeUtils.loadImage(simpleDraweeView,""+item.cf_feature_img_url);
        viewHolder.getConvertView().setOnClickListener(new CityVideoClickListener(this,item));
        fragment.praiseIv.setOnClickListener(new CityPraiseClickListener(this,item));
    }
}
