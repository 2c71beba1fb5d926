/*
 * Shows PicBean images, loading each bean's af_file_url into the row's drawee view. On every bind
 * it recomputes the image size from DisplayUtil values taken from the app-wide context, not the
 * adapter's own context. It then attaches a PicClickListener that holds this adapter and the
 * holder.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.model.PicBean;
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;

import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty until setItems, so getItemCount is 0. setItems needs a non-null list, because size is
     * called on it.
     */
    private List<PicBean> items;
    private Context context;
    ErrorCallback listener;

    public PicAdapter(Context context) {
        this.context = context;
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    public void setItems(List<PicBean> items) {
        this.items = items;
    }

    public void setListener(ErrorCallback listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.pic_item, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final PicBean bean = items.get(position);
        final ItemHolder holder = (ItemHolder) viewHolder;
            // The holder's existing LayoutParams object is edited in place rather than replaced.
            ViewGroup.LayoutParams layoutParams = holder.simpleDraweeView.getLayoutParams();
            // Width is what calculateItemWidth returns for the arguments 10, 3 and 10, less 5 dp
            // converted to pixels.
            int width = DisplayUtil.calculateItemWidth(BaseActivity.appContext, 10, 3, 10)
                    - DisplayUtil.dpToPx(BaseActivity.appContext, 5.0F);
            layoutParams.width=width;
            // Height is 1.5 times the width in integer math. A width of 301 gives 903 / 2 = 451,
            // with the remainder dropped.
            layoutParams.height=width*3/2;
        DraweeUtils.loadImage(holder.simpleDraweeView, bean.af_file_url);

        // The listener receives the holder but not the bean or the position.
        holder.simpleDraweeView.setOnClickListener(new PicClickListener(this,holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
