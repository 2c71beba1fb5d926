/*
 * Shows FjBean items as rows, each with an image loaded from am_img_url and a name. The whole row
 * area gets an FgClickListener built from this adapter, the holder and the bean. setItems only
 * replaces the list reference and calls no notify method.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.model.FjBean;
import com.obbero.travelcompanionyouke.util.DraweeUtils;

import java.util.ArrayList;
import java.util.List;

public class FgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 before setItems is called. setItems
     * stores the caller's list itself, so a null argument makes getItemCount throw.
     */
    private List<FjBean> items;
    private Context context;
    /**
     * Package-private. This class stores it but never reads it.
     */
    ErrorCallback listener;

    public FgAdapter(Context context) {
        this.context = context;
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    public void setItems(List<FjBean> items) {
        this.items = items;
    }

    public void setListener(ErrorCallback listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's layout_ attributes from the XML are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.fj_item, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final FjBean bean = items.get(position);
        final ItemHolder holder = (ItemHolder) viewHolder;

        // Appending "" passes the text "null" instead of null when the URL or name is missing.
        DraweeUtils.loadImage(holder.fj_sv, bean.am_img_url + "");
        holder.fj_tv.setText(bean.am_name + "");

        // A fresh listener is set on every bind, so a recycled holder drops the one from its
        // previous item.
        holder.fj_item.setOnClickListener(new FgClickListener(this,holder,bean));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.fj_sv)
        SimpleDraweeView fj_sv;
        @Bind(R.id.fj_tv)
        TextView fj_tv;
        @Bind(R.id.fj_item)
        RelativeLayout fj_item;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
