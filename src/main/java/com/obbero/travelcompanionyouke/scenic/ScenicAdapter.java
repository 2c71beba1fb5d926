/*
 * Fills each grid cell of ScenicActivity from one ScenicBean, setting its name, city name and
 * cover image and adding a click handler that opens that spot's details. activity is kept so that
 * the click handler can read the activity's data field.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.ScenicBean;
import com.obbero.travelcompanionyouke.util.DraweeUtils;

import java.util.List;

class ScenicAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<ScenicBean> {
    final ScenicActivity activity;

    ScenicAdapter(ScenicActivity activity, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final ScenicBean scenicBean, int position) {
        holder.setText(R.id.scenic_item_name, scenicBean.sm_name);
        holder.setText(R.id.sc_city, scenicBean.sm_city_name);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        DraweeUtils.loadImage(simpleDraweeView,scenicBean.sm_cover_image);

        // A new listener is made on every bind, so a recycled cell opens the bean it currently
        // shows.
        holder.getConvertView().setOnClickListener(new ScenicItemClickListener(this, scenicBean));
    }
}
