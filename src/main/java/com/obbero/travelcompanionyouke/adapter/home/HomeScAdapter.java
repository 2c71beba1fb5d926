/*
 * Lays out scenic spot cards in a RecyclerView from a list of ScenicBean. onCreateViewHolder
 * inflates home_item_sc into an ItemHolder. onBindViewHolder fills its like state, name, city, a
 * resized cover, up to three reviewer avatars and the review count, then sets new like and item
 * click listeners holding the adapter, holder and bean. setScenics replaces the list that binding
 * and getItemCount read.
 */
package com.obbero.travelcompanionyouke.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.callback.StatusCallback;
import com.obbero.travelcompanionyouke.model.ScenicBean;
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeScAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ScenicBean> scenics;
    Context context;
    StatusCallback itemClickListener;

    public HomeScAdapter(Context context) {
        this.context = context;
        // Starting from an empty list keeps getItemCount at 0 until setScenics is called.
        if (scenics == null)
            scenics = new ArrayList<>();
    }

    /**
     * Stores the list reference as given, with no copy and no observer notification; a null list
     * breaks getItemCount.
     */
    public void setScenics(List<ScenicBean> scenics) {
        this.scenics = scenics;
    }

    public void setItemClickListener(StatusCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout parameters be built for the
        // RecyclerView while leaving the attaching to it.
        View view = LayoutInflater.from(context).inflate(R.layout.home_item_sc, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ScenicBean bean = scenics.get(position);
        ItemHolder holder = (ItemHolder) viewHolder;
        //点赞
        if ("1".equals(bean.praiseIsShow)) {
            // Both branches are needed because holders are reused; only the exact string "1" marks
            // the item liked.
            holder.sc_zan.setSelected(true);
        } else {
            holder.sc_zan.setSelected(false);
        }
        //名字
        holder.sc_name.setText(bean.sm_name);
        //城市
        holder.sc_city.setText(bean.sm_city_name);
        //设置宽度
        ViewGroup.LayoutParams layoutParams = holder.sv.getLayoutParams();
        layoutParams.width = DisplayUtil.calculateItemWidth(context, 10, 2, 10) - DisplayUtil.dpToPx(context, 21.0F);
        // Height is width times 157 over 135 in integer math, so a width of 540 px gives a height
        // of 628 px.
        layoutParams.height = layoutParams.width * 157 / 135;
        //封面图
        DraweeUtils.loadImage(holder.sv, bean.sm_cover_image);
        //评价头像，最多显示三个
        if (bean.tm_head_url_1 == null || "".equals(bean.tm_head_url_1)) {
            // Each avatar slot is hidden when its URL is null or empty, and shown and loaded
            // otherwise. The slots fill independently, and a reused row drops old avatars.
            holder.home_pjsvA.setVisibility(View.GONE);
        } else {
            holder.home_pjsvA.setVisibility(View.VISIBLE);
            DraweeUtils.loadImage(holder.home_pjsvA, bean.tm_head_url_1);
        }
        if (bean.tm_head_url_2 == null || "".equals(bean.tm_head_url_2)) {
            holder.home_pjsvB.setVisibility(View.GONE);
        } else {
            holder.home_pjsvB.setVisibility(View.VISIBLE);
            DraweeUtils.loadImage(holder.home_pjsvB, bean.tm_head_url_2);
        }
        if (bean.tm_head_url_3 == null || "".equals(bean.tm_head_url_3)) {
            holder.home_pjsvC.setVisibility(View.GONE);
        } else {
            holder.home_pjsvC.setVisibility(View.VISIBLE);
            DraweeUtils.loadImage(holder.home_pjsvC, bean.tm_head_url_3);
        }

        //评论总数
        if (bean.total != null && !"".equals(bean.total) && !"0".equals(bean.total)) {
            // The count is shown only when total is non-empty and not "0". Otherwise this bind
            // clears the text.
            holder.home_pj.setText(bean.total + "条评论");
        } else {
            // Clearing here keeps a reused row from showing the previous spot's count.
            holder.home_pj.setText("");
        }
        //点赞事件
        holder.sc_zan.setOnClickListener(new ScenicZanClickListener(this, holder, bean));
        //item点击
        holder.home_item_sc.setOnClickListener(new ScenicItemClickListener(this, holder, bean));

    }

    @Override
    public int getItemCount() {
        // Size of the list last stored by the constructor or by setScenics.
        return scenics.size();
    }

    /**
     * Static nested holder whose non-private fields the binder in this package assigns when
     * ButterKnife.bind runs in the constructor.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.home_item_sc)//item
        LinearLayout home_item_sc;
        @Bind(R.id.simpleDraweeView)
        SimpleDraweeView sv;//封面图
        @Bind(R.id.sc_zan)
        ImageView sc_zan;//点赞
        @Bind(R.id.sc_city)
        TextView sc_city;//城市
        @Bind(R.id.sc_name)
        TextView sc_name;//名称
        @Bind(R.id.home_ll)
        RelativeLayout home_ll;
        @Bind(R.id.home_pjsvA)
        SimpleDraweeView home_pjsvA;//评论头像
        @Bind(R.id.home_pjsvB)
        SimpleDraweeView home_pjsvB;
        @Bind(R.id.home_pjsvC)
        SimpleDraweeView home_pjsvC;
        @Bind(R.id.home_pj)
        TextView home_pj;//评论数量

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
