/*
 * Shows a list of ticket guides, one row each with a name, a signature, a star rating with its
 * numeric score, an order count and a head picture. setBeans replaces the list. Each bind reads
 * the bean at the bound position and fills the row's views, which ItemHolder looks up once when
 * the row is created.
 */
package com.obbero.travelcompanionyouke.adapter.ticket;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.model.TicketBean;
import com.obbero.travelcompanionyouke.view.StarBarView;

import java.util.ArrayList;
import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TicketBean> beans;

    /**
     * Starts with an empty list, so getItemCount returns zero before any data arrives.
     */
    public TicketAdapter(Context context) {
        this.context = context;
        if (beans == null)
            beans = new ArrayList<>();
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must refresh
     * it; a null list makes getItemCount throw.
     */
    public void setBeans(List<TicketBean> beans) {
        this.beans = beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ticket_dt_head_item, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketBean bean = beans.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.tk_guide.setText(bean.qgm_name + "");
        itemHolder.tk_content.setText(bean.qgm_signature + "");
        // The score string is handed to StarBarUtil for the stars and is also shown as the label,
        // with 0.0 used for both when it is empty.
        String score = bean.qgm_appraise + "";
        if (score != null && !"".equals(score)) {
            StarBarUtil.setStarMark(itemHolder.starbar, score + "", false);
            itemHolder.tk_score.setText(score + "");
        } else {
            StarBarUtil.setStarMark(itemHolder.starbar, "0.0", false);
            itemHolder.tk_score.setText("0.0");
        }

        // The tk_num string resource is a format pattern, filled with the guide's total order
        // count.
        itemHolder.tk_ordernum.setText(String.format(ResourceUtils.getString(context, R.string.tk_num), bean.qgm_guide_total_order));
        // The head picture URL is turned into text before DraweeUtils loads it into the drawee
        // view.
        DraweeUtils.loadImage(itemHolder.sv, bean.qgm_head_pic_url + "");
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tk_guide)
        TextView tk_guide;
        @Bind(R.id.tk_content)
        TextView tk_content;
        @Bind(R.id.starbar)
        StarBarView starbar;
        @Bind(R.id.tk_score)
        TextView tk_score;
        @Bind(R.id.tk_ordernum)
        TextView tk_ordernum;
        @Bind(R.id.simpleDraweeView)
        SimpleDraweeView sv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
