package com.obbero.travelcompanionyouke.fragment.search;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.ScenicBean;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.zhy.a.a.a_2;
import com.zhy.a.a.a.c_2;

import java.util.List;

/**
 * Binds each ScenicBean to a row and keeps the owning fragment so row clicks can reach its
 * activity.
 */
class ScenicAdapter extends a_2<ScenicBean> {
    final SearchScFragment fragment;

    ScenicAdapter(SearchScFragment fragment, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.fragment = fragment;
    }

    @Override
    protected void a(c_2 holder, ScenicBean bean, final int position) {
        holder.a(R.id.scenic_item_name, bean.sm_name);
        holder.a(R.id.sc_city, bean.sm_city_name);
        SimpleDraweeView view = (SimpleDraweeView) holder.c(R.id.simpleDraweeView);
        DraweeUtils.loadImage(view, bean.sm_cover_image);
        // A new listener is set on every bind, so a reused view always opens the bean it was bound
        // to last.
        holder.y()
                .setOnClickListener(new ScenicClickListener(this, bean));
    }
}
