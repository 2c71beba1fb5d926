/*
 * Grid adapter that renders each SaBean as one image cell and makes the cell open the fragment's
 * full-screen viewer.
 */
package com.obbero.travelcompanionyouke.activity.photo;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.SaBean;
import com.obbero.travelcompanionyouke.util.DraweeUtils;

import java.util.List;

class PhotoAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<SaBean> {
    final MyPhotoFragment fragment;

    PhotoAdapter(MyPhotoFragment fragment, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final SaBean data, final int position) {
        SimpleDraweeView sdv = holder.getView(R.id.simpleDraweeView);
        // Loads the album image URL into the Fresco view. The click listener is recreated on every
        // bind, so it carries the cell's current position.
        DraweeUtils.loadImage(sdv, data.sa_album_img_url);
        holder.getConvertView().setOnClickListener(new PhotoClickListener(this, position));
    }
}
