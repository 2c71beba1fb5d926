/*
 * Shows ticket cards in a RecyclerView. Each row is inflated from home_item_ticket, its views are
 * bound by ButterKnife in ItemHolder, and onBindViewHolder fills them from the TicketBean at that
 * position. Taps on the card and on the like button go to TicketItemClickListener and
 * TicketZanClickListener, which read this adapter's listener and context at tap time. The list
 * starts empty and is replaced by setTickets.
 */
package com.obbero.travelcompanionyouke.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.model.TicketBean;
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeTicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TicketBean> tickets;
    Context context;
    public HomeTicketAdapter(Context context) {
        this.context=context;
        // The field is always null at this point, so a new adapter starts with an empty list and
        // getItemCount returns 0 until setTickets is called.
        if (tickets==null){
            tickets=new ArrayList<>();
        }
    }
    /**
     * The list is kept by reference and no notify call is made, so the caller must refresh the
     * RecyclerView itself. Passing null makes getItemCount throw, because it calls size().
     */
    public void setTickets(List<TicketBean> tickets) {
        this.tickets = tickets;
    }
    ErrorCallback listener;

    public void setListener(ErrorCallback listener) {
        this.listener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.home_item_ticket,parent,false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TicketBean bean=tickets.get(position);
        final ItemHolder   hold= (ItemHolder) holder;
        //获取Item宽度来动态设置图片高度，生成16:9的图片
        int 	itemWidth= DisplayUtil.calculateItemWidth(context,10,1,10)-DisplayUtil.dpToPx(context,67.0F);
        hold.item_ticket.getLayoutParams().width= itemWidth;
        ViewGroup.LayoutParams params = hold.view.getLayoutParams();
        params.width=itemWidth;
        // The height is width*9/16 in integer math. For example, 321 px wide gives 2889/16 = 180
        // px, with the fraction dropped.
        params.height=params.width*9/16;
        // Concatenating with "" turns a null URL into the text "null" instead of passing null.
        DraweeUtils.loadImage(hold.view,""+bean.qgp_big_head_pic_url);
        // Both branches set state explicitly because a recycled holder would otherwise keep the
        // previous item's like state and video-icon visibility.
        if ("1".equals(bean.praiseIsShow)){
            hold.zan.setSelected(true);
        }else {
            hold.zan.setSelected(false);
        }
        if ("1".equals(bean.is_vdieo)){
            hold.item_video.setVisibility(View.VISIBLE);
        }else {
            hold.item_video.setVisibility(View.GONE);
        }
        hold.item_city.setText(bean.qgp_city_name+" · "+bean.qgp_scenic_name);
        hold.tk_play.setText(bean.gqp_browse+"次播放");
        hold.item_name.setText(""+bean.qgp_name);
        String string = context.getResources().getString(R.string.symbol);
        hold.item_price.setText(string+bean.qgp_least_price);
        //点赞
        hold.zan.setOnClickListener(new TicketZanClickListener(this,hold,bean));
        //item
        hold.item_ticket.setOnClickListener(new TicketItemClickListener(this,hold,bean));
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }
     /**
      * The fields are package-private so that the generated ViewBinder and the click listeners can
      * set and read them directly.
      */
     static class ItemHolder extends  RecyclerView.ViewHolder{
        @Bind(R.id.item_ticket)         RelativeLayout item_ticket;
        @Bind(R.id.view)                SimpleDraweeView view;
        @Bind(R.id.tk_play)              TextView tk_play;
        @Bind(R.id.zan)                 ImageView zan;
        @Bind(R.id.item_video)          ImageView item_video;
        @Bind(R.id.item_city)           TextView item_city;
        @Bind(R.id.item_name)           TextView item_name;
        @Bind(R.id.item_price)          TextView item_price;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
