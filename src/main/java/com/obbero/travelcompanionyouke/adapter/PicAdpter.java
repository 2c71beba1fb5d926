/*
 * CommonAdapter over PicBean: each item inflates item_pic, and convert passes the item's
 * af_file_url through StringUtils.getYuanPicUrl and gives the result to ImageLoaderUtil to show in
 * iv_pic.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.PicBean;
import com.obbero.util.ImageLoaderUtil;
import com.obbero.util.StringUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * The pictures (af_file_url) of a list, one item_pic each, for a ListView-like view.
 */
public class PicAdpter extends CommonAdapter<PicBean> {

    public PicAdpter(Context context, List<PicBean> pbs) {
        super(context, R.layout.item_pic, pbs);
    }

    @Override
    protected void convert(ViewHolder holder, PicBean pb, int position) {
        // Runs each time an item is bound, so a recycled row requests the image for its new item.
        ImageLoaderUtil.displayImage(StringUtils.getYuanPicUrl(pb.af_file_url), (ImageView) holder.getView(R.id.iv_pic));
    }
}
