/*
 * Binds each collected scenic spot to a row showing its name, city and cover image. Tapping the
 * row opens that spot's detail screen through ScenicItemClickListener.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.model.ScenicBean;

import java.util.List;

class CollectScenicAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<ScenicBean> {

    final CollectScFragment fragment;

    CollectScenicAdapter(CollectScFragment scFragment, Context context, int layoutId, List<ScenicBean> list) {
        super(context, layoutId, list);
        this.fragment = scFragment;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ScenicBean scenicBean, int i) {
        holder.setText(R.id.scenic_item_name, scenicBean.sm_name);
        holder.setText(R.id.sc_city, scenicBean.sm_city_name);
        DraweeUtils.loadImage((SimpleDraweeView) holder.getView(R.id.simpleDraweeView), scenicBean.sm_cover_image);
        // A new listener is built on each bind, so a recycled row always opens the spot it
        // currently shows.
        holder.getConvertView().setOnClickListener(new ScenicItemClickListener(this, scenicBean));
    }
}
