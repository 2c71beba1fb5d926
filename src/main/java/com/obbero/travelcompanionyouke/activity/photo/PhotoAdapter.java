package com.obbero.travelcompanionyouke.activity.photo;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.SaBean;
import com.obbero.travelcompanionyouke.util.DraweeUtils;

import java.util.List;

class PhotoAdapter extends com.zhy.a.a.a_2<SaBean> {
    final MyPhotoFragment fragment;

    PhotoAdapter(MyPhotoFragment fragment, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.fragment = fragment;
    }

    @Override
    protected void a(com.zhy.a.a.a.c_2 holder, final SaBean data, final int position) {
        SimpleDraweeView sdv = (SimpleDraweeView) holder.c(R.id.simpleDraweeView);
        DraweeUtils.loadImage(sdv, data.sa_album_img_url);
        holder.y().setOnClickListener(new PhotoClickListener(this, position));
    }
}
