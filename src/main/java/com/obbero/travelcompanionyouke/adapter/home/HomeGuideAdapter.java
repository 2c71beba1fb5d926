/*
 * Shows one card per guide in a RecyclerView from a list of GmBean. onCreateViewHolder inflates
 * home_item_guide into an ItemHolder whose views ButterKnife fills. onBindViewHolder reads the
 * bean at the position, writes the cover size and image, like and video flags, texts, price and
 * rating, then attaches new click listeners given the adapter, holder and bean. setGuides swaps
 * the list that onBindViewHolder and getItemCount read.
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
import com.obbero.travelcompanionyouke.model.GmBean;
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.OrderStatusUtils;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.view.StarBarView;

import java.util.ArrayList;
import java.util.List;

public class HomeGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GmBean> guides;
    Context context;
    StatusCallback itemClickListener;

    public HomeGuideAdapter(Context context) {
        this.context = context;
        // The adapter starts with an empty list, so getItemCount returns 0 until setGuides runs.
        if (guides == null)
            guides = new ArrayList<>();
    }

    /**
     * Stores the caller's list itself, without copying it or notifying observers; a null list
     * makes getItemCount throw NullPointerException.
     */
    public void setGuides(List<GmBean> guides) {
        this.guides = guides;
    }

    public void setItemClickListener(StatusCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_item_guide, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final GmBean bean = guides.get(position);
        ItemHolder holder = (ItemHolder) viewHolder;
        //设置宽度
        int itemWidth = DisplayUtil.calculateItemWidth(context, 10, 1, 10) - DisplayUtil.dpToPx(context, 67.0F);
        ViewGroup.LayoutParams layoutParams = holder.simpleDraweeView.getLayoutParams();
        layoutParams.width = itemWidth;
        // Height keeps a 16:9 ratio to the computed width using integer division, so a width of
        // 1000 px gives 562 px.
        layoutParams.height = layoutParams.width * 9 / 16;

        //封面图
        DraweeUtils.loadImage(holder.simpleDraweeView, bean.gm_big_head_pic_url);
        //是否点赞
        if ("1".equals(bean.praiseIsShow)) {
            // Only the exact string "1" selects the like icon, and null or any other value takes
            // the else. The else must stay because holders are reused and would otherwise keep the
            // last guide's state.
            holder.guide_zan.setSelected(true);
        } else {
            holder.guide_zan.setSelected(false);
        }
        //是否有视频标识
        if ("1".equals(bean.isShow)) {
            // For the same reuse reason, the badge is hidden explicitly for every value other than
            // "1".
            holder.guide_video.setVisibility(View.VISIBLE);
        } else {
            holder.guide_video.setVisibility(View.GONE);
        }
        //城市名称
        holder.guide_city.setText(bean.gm_city_name);
        //导游姓名
        holder.guide_name.setText(bean.gm_name);
        //导游描述
        String profile = String.format(ResourceUtils.getString(context, R.string.guide_profile), bean.gm_guide_service_year, bean.gm_language_names, OrderStatusUtils.formatOfficeGrade(bean.gm_office_grade), bean.gm_order_count_virtual);
        // The template fills in four values, and the result is wrapped in full-width parentheses.
        holder.guide_profile.setText("（" + profile + "）");
        //导游费用
        holder.hotel_price.setText(context.getResources().getString(R.string.symbol) + bean.gm_service_default_price);
        //评分
        String gm_guide_appraise = bean.gm_guide_appraise;
        // A null or empty appraisal falls back to "0.0" for both the stars and the text, so no row
        // keeps an old rating.
        if (gm_guide_appraise != null && !"".equals(gm_guide_appraise)) {
            StarBarUtil.setStarMark(holder.starbar, gm_guide_appraise, false);
            holder.hotel_score.setText(gm_guide_appraise);
        } else {
            StarBarUtil.setStarMark(holder.starbar, "0.0", false);
            holder.hotel_score.setText("0.0");
        }
        //设置事件监听
        holder.home_guidere.setOnClickListener(new GuideItemClickListener(this, holder, bean));
        // Each bind sets new listeners on the row and the like icon, replacing those from the
        // holder's last use, so clicks carry the bean now shown.
        holder.guide_zan.setOnClickListener(new GuideZanClickListener(this, holder, bean));
    }

    @Override
    public int getItemCount() {
        return guides.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter; the fields stay non-private so the
     * binder in this package can assign them.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.home_guidere)
        LinearLayout home_guidere;//具体的item
        @Bind(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;//导游封面图
        @Bind(R.id.guide_zan)
        ImageView guide_zan;//点赞
        @Bind(R.id.guide_video)
        ImageView guide_video;//视频
        @Bind(R.id.guide_city)
        TextView guide_city;//城市名称
        @Bind(R.id.guide_name)
        TextView guide_name;//导游姓名
        @Bind(R.id.guide_profile)
        TextView guide_profile;//导游描述
        @Bind(R.id.hotel_price)
        TextView hotel_price;//导游价格
        @Bind(R.id.starbar)
        StarBarView starbar;//星级评分
        @Bind(R.id.hotel_score)
        TextView hotel_score;//评分数字


        public ItemHolder(View itemView) {
            super(itemView);
            // Fills every @Bind field from itemView; a missing or mistyped view makes this
            // constructor throw.
            ButterKnife.bind(this, itemView);
        }
    }
}
