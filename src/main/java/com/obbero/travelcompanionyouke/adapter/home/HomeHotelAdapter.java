/*
 * Binds a list of HotelBean to hotel cards in a RecyclerView. Each card is inflated from
 * home_item_hotel into an ItemHolder. onBindViewHolder copies the bean's cover, like and video
 * flags, play count, city, headline, price and rating into it, then attaches fresh like and item
 * click listeners. setHotels replaces the list that both binding and getItemCount use.
 */
package com.obbero.travelcompanionyouke.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.callback.StatusCallback;
import com.obbero.travelcompanionyouke.model.HotelBean;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.view.StarBarView;

import java.util.ArrayList;
import java.util.List;

public class HomeHotelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HotelBean> hotels;
    Context context;
    StatusCallback itemClickListener;

    public HomeHotelAdapter(Context context) {
        this.context = context;
        // Beginning with an empty list keeps getItemCount at 0 before setHotels is called.
        if (hotels == null)
            hotels = new ArrayList<>();
    }

    /**
     * Keeps the given list by reference and does not notify observers; passing null makes
     * getItemCount throw.
     */
    public void setHotels(List<HotelBean> hotels) {
        this.hotels = hotels;
    }

    public void setItemClickListener(StatusCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_item_hotel, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final HotelBean bean = hotels.get(position);
        // The cover keeps the size given by the layout; unlike the guide and scenic cards, nothing
        // here resizes it.
        ItemHolder holder = (ItemHolder) viewHolder;
        //封面图
        DraweeUtils.loadImage(holder.simpleDraweeView, bean.hm_big_head_pic_url);
        //是否点赞
        if ("1".equals(bean.praiseIsShow)) {
            // Only "1" selects the like icon. The else deselects it so a reused holder does not
            // keep the previous hotel's state.
            holder.hotel_zan.setSelected(true);
        } else {
            holder.hotel_zan.setSelected(false);
        }
        //是否有视频标识
        if ("1".equals(bean.is_vdieo)) {
            // The video badge follows is_vdieo the same way, and is hidden for null or any value
            // other than "1".
            holder.hotel_video.setVisibility(View.VISIBLE);
        } else {
            holder.hotel_video.setVisibility(View.GONE);
        }
        //播放次数
        holder.hotel_play.setText(bean.hm_browse + "次播放");
        //城市名称
        holder.hotel_city.setText("" + bean.hm_city_name);
        //标题
        holder.hotel_content.setText("" + bean.hm_headline);
        //酒店价格
        holder.hotel_price.setText(String.format(ResourceUtils.getString(context, R.string.pay_price), bean.hm_least_price));
        //评分
        String hm_appraise = bean.hm_appraise;
        // Null or empty appraisals show as "0.0" in both the stars and the text, so every bind
        // overwrites the previous rating.
        if (hm_appraise != null && !"".equals(hm_appraise)) {
            StarBarUtil.setStarMark(holder.starbar, hm_appraise, false);
            holder.hotel_score.setText(hm_appraise);
        } else {
            StarBarUtil.setStarMark(holder.starbar,"0.0", false);
            holder.hotel_score.setText("0.0");
        }
        //点赞
        holder.hotel_zan.setOnClickListener(new HotelZanClickListener(this, holder, bean));
        //item点击
        holder.rmitem_ll.setOnClickListener(new HotelItemClickListener(this, holder, bean));

    }

    @Override
    public int getItemCount() {
        // Counts the list last stored, whether that is the constructor's empty one or the one from
        // setHotels.
        return hotels.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rmitem_ll)
        LinearLayout rmitem_ll;
        @Bind(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;//封面图
        @Bind(R.id.hotel_zan)
        ImageView hotel_zan;//点赞
        @Bind(R.id.hotel_video)
        ImageView hotel_video;//有视频标志
        @Bind(R.id.hotel_play)
        TextView hotel_play;//播放次数
        @Bind(R.id.hotel_city)
        TextView hotel_city;//城市
        @Bind(R.id.hotel_content)
        TextView hotel_content;//标题
        @Bind(R.id.hotel_price)
        TextView hotel_price;//酒店价格
        @Bind(R.id.starbar)
        StarBarView starbar;//评分
        @Bind(R.id.hotel_score)
        TextView hotel_score;//评分数字


        public ItemHolder(View itemView) {
            super(itemView);
            // ButterKnife fills every @Bind field here, so the holder is complete before
            // onBindViewHolder reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
