/*
 * Shows album recommendations as image cards with a title, using the same row layout and sizing as
 * HotelPhotoAdapter. Each bind writes the album name and gives the image a fixed width with a 16:9
 * height. It then loads the album image URL through DraweeUtils and gives the row container a
 * RecommClickListener built with the adapter, holder and bean.
 */
package com.obbero.travelcompanionyouke.adapter.hotel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.model.SaBean;
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;

import java.util.List;

/**
 * 酒店推荐adapter
 */
public class HotelRecommAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SaBean> recommendations;
    ErrorCallback listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.scenic_detail_rmitem, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final SaBean bean = recommendations.get(i);
        final ItemHolder holder = (ItemHolder) viewHolder;
        holder.rmitem_tv.setText(bean.sa_album_name);
        ViewGroup.LayoutParams params = holder.simpleDraweeView.getLayoutParams();
        // The width depends only on the display helper and fixed arguments, not on the album, so
        // all cards share one size. The 5dp is converted to pixels before it is subtracted.
        params.width = DisplayUtil.calculateItemWidth(BaseActivity.appContext, 10, 2, 10)-DisplayUtil.dpToPx(BaseActivity.appContext,5.0F);
        // Height is width*9/16 in whole pixels, e.g. 320 px wide gives 180 px high.
        params.height = (params.width * 9) / 16;
        DraweeUtils.loadImage(holder.simpleDraweeView,bean.sa_album_img_url);
        // A fresh listener is made on every bind, replacing the one a recycled holder had from its
        // previous album.
        holder.rmitem_ll.setOnClickListener(new RecommClickListener(this,holder,bean));
    }


    @Override
    public int getItemCount() {
        return recommendations.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rmitem_ll)LinearLayout rmitem_ll;
        @Bind(R.id.simpleDraweeView)SimpleDraweeView simpleDraweeView;
        @Bind(R.id.rmitem_tv)TextView rmitem_tv;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


}
