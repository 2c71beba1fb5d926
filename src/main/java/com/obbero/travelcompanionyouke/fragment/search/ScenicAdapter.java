/*
 * Binds each ScenicBean in the search results to a row. It sets the name and city text, loads the
 * cover image through DraweeUtils, and attaches a listener that opens the detail screen for that
 * bean.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.ScenicBean;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class ScenicAdapter extends CommonAdapter<ScenicBean> {
    final SearchScFragment fragment;

    ScenicAdapter(SearchScFragment fragment, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, ScenicBean bean, final int position) {
        holder.setText(R.id.scenic_item_name, bean.sm_name);
        holder.setText(R.id.sc_city, bean.sm_city_name);
        SimpleDraweeView view = holder.getView(R.id.simpleDraweeView);
        DraweeUtils.loadImage(view, bean.sm_cover_image);
        // A new listener is attached on every bind because row views are recycled for other beans,
        // and a kept listener would open the wrong item.
        holder.getConvertView()
                .setOnClickListener(new ScenicClickListener(fragment, bean));
    }
}
