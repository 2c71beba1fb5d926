/*
 * Shows video entries as image cards with a caption. Each bind sets the caption from the recommend
 * name and resizes the image to a fixed-width 16:9 box. It then loads the image URL through
 * DraweeUtils and sets a PhotoClickListener, built with the adapter, holder and bean, on the row
 * container. Rows are inflated from the same layout that HotelRecommAdapter uses.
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
import com.obbero.travelcompanionyouke.model.VideoBean;
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;

import java.util.List;

/**
 * 酒店照片Adapter
 */
public class HotelPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<VideoBean> videos;
    ErrorCallback listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.scenic_detail_rmitem, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final VideoBean bean = videos.get(i);
        final ItemHolder holder = (ItemHolder) viewHolder;
        holder.rmitem_tv.setText(bean.tgd_recommend_name);
        ViewGroup.LayoutParams params = holder.simpleDraweeView.getLayoutParams();
        // Width is DisplayUtil.calculateItemWidth on the application context with arguments 10, 2
        // and 10, minus 5dp converted to pixels. None of it depends on the row data, so every card
        // gets the same width.
        params.width = DisplayUtil.calculateItemWidth(BaseActivity.appContext, 10, 2, 10)-DisplayUtil.dpToPx(BaseActivity.appContext,5.0F);
        // Integer math keeps a 16:9 ratio and rounds down, e.g. a width of 500 px gives 500*9/16 =
        // 281 px.
        params.height = (params.width * 9) / 16;
        DraweeUtils.loadImage(holder.simpleDraweeView,bean.tgd_recommend_img_url);
        // A new listener is set on every bind, replacing the one a recycled holder kept from its
        // previous entry.
        holder.rmitem_ll.setOnClickListener(new PhotoClickListener(this,holder,bean));
    }


    @Override
    public int getItemCount() {
        return videos.size();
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
