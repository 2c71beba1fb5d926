/*
 * Displays ticket detail pictures, one drawee view per bean image URL. Each bind resizes the
 * picture from the content width and then loads the bean's image through DraweeUtils.
 */
package com.obbero.travelcompanionyouke.adapter.ticket;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.model.TicketBean;

import java.util.ArrayList;
import java.util.List;

public class TicketDtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TicketBean> beans;

    public TicketDtAdapter(Context context) {
        this.context = context;
        if (beans == null)
            beans = new ArrayList<>();
    }

    /**
     * Swaps the list reference only; nothing is redrawn until the caller notifies the adapter.
     */
    public void setBeans(List<TicketBean> beans) {
        this.beans = beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ticket_dt_item,null);
        return new ItemHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketBean bean = beans.get(position);
        ItemHolder itemHolder= (ItemHolder) holder;
        // The sizes are written straight into the view's existing layout params before the image
        // load starts.
        ViewGroup.LayoutParams params =  itemHolder.tk_dt_sv.getLayoutParams();
        // The width comes from DisplayUtil.getContentWidth with 20 as its argument, and the height
        // is seventeen times that width; for example, a width of 300 gives a height of 5100.
        params.width = DisplayUtil.getContentWidth(context,20);
        params.height = params.width*17;
        DraweeUtils.loadImage(itemHolder.tk_dt_sv,bean.qa_img_url+"");
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tk_dt_sv)
        SimpleDraweeView tk_dt_sv;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }





}
