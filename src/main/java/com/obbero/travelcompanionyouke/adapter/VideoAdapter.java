/*
 * Shows VideoBean recommendations as rows with the name from tgd_recommend_name and an image from
 * tgd_recommend_img_url. On each bind the image is resized to a 16:9 box whose width is
 * calculateItemWidth with the arguments 10, 2 and 10, less 5 dp. The row container's click goes to
 * a VideoClickListener holding this adapter, the holder and the bean. Apart from the bean type,
 * fields and listener class, the layout and sizing match SaAdapter.
 */
package com.obbero.travelcompanionyouke.adapter;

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

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty until setItems, so getItemCount is 0. setItems stores the caller's list itself and
     * needs it non-null, because size is called on it.
     */
    private List<VideoBean> items;
    private Context context;
    ErrorCallback listener;

    public VideoAdapter(Context context) {
        this.context = context;
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    public void setItems(List<VideoBean> items) {
        this.items = items;
    }

    public void setListener(ErrorCallback listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.scenic_detail_rmitem, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final VideoBean bean = items.get(position);
        final ItemHolder holder = (ItemHolder) viewHolder;

        // Passed without appending "", so a null name reaches setText as null.
        holder.rmitem_tv.setText(bean.tgd_recommend_name);

        // The holder's existing LayoutParams are edited in place, and the size is recomputed on
        // every bind.
        ViewGroup.LayoutParams layoutParams = holder.simpleDraweeView.getLayoutParams();
        int width = DisplayUtil.calculateItemWidth(BaseActivity.appContext, 10, 2, 10)
                - DisplayUtil.dpToPx(BaseActivity.appContext, 5.0F);
        layoutParams.width=width;
        // 9/16 in integer math: a width of 320 gives 180, and 301 gives 2709 / 16 = 169, with the
        // remainder dropped.
        layoutParams.height=width*9/16;
        DraweeUtils.loadImage(holder.simpleDraweeView, bean.tgd_recommend_img_url);

        // A fresh listener per bind, so a recycled holder never keeps the bean of an earlier row.
        holder.rmitem_ll.setOnClickListener(new VideoClickListener(this,holder,bean));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rmitem_tv)TextView rmitem_tv;
        @Bind(R.id.simpleDraweeView)SimpleDraweeView simpleDraweeView;
        @Bind(R.id.rmitem_ll)LinearLayout rmitem_ll;
        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
