/*
 * RecyclerView adapter that shows guide search results (GmBean) as rows inflated from
 * home_item_guide. onBindViewHolder sizes the cover image at 16:9, loads it, fills the city, name,
 * profile, price and score views, and attaches fresh click handlers. The handlers read the
 * package-private context and itemClickListener fields, so they work only with this adapter in the
 * same package. setBeans replaces the list without notifying the RecyclerView.
 */
package com.obbero.travelcompanionyouke.adapter.search;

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

public class SearchGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private so GuideZanClickListener can pass it to LoginChecker and ToastUtil.
     */
    Context context;
    private List<GmBean> beans;
    /**
     * Package-private so GuideItemClickListener can read it at click time; it may stay null.
     */
    StatusCallback itemClickListener;

    public SearchGuideAdapter(Context context) {
        this.context = context;
        // The field has no initializer, so the list always starts empty and getItemCount returns 0
        // until setBeans.
        if (beans == null) {
            beans = new ArrayList<>();
        }
    }

    /**
     * Stores the given list by reference; the caller must notify the adapter, and null makes
     * getItemCount throw.
     */
    public void setBeans(List<GmBean> beans) {
        this.beans = beans;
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
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final GmBean bean = beans.get(position);
        final ItemHolder holder = (ItemHolder) viewHolder;
        //控制显示图片大小
        ViewGroup.LayoutParams vlp = holder.simpleDraweeView.getLayoutParams();
        // The width is the value from calculateItemWidth minus 55dp, and the height is then 9/16
        // of that width. Java evaluates 9 * width first, then divides and truncates, so a width of
        // 961px gives 8649 / 16 = 540px.
        vlp.width = DisplayUtil.calculateItemWidth(context, 10, 1, 10) - DisplayUtil.dpToPx(context, 55.0F);
        vlp.height = 9 * vlp.width / 16;
        DraweeUtils.loadImage(holder.simpleDraweeView, bean.gm_big_head_pic_url);
        if ("1".equals("1")) {
        } else {
        }
        if ("1".equals("1")) {
        } else {
        }
        if (holder.guide_zan.isSelected()) {
            holder.guide_zan.setSelected(false);
        } else {
            holder.guide_zan.setSelected(true);
        }
        holder.guide_city.setText(bean.gm_city_name);
        holder.guide_name.setText(bean.gm_name);
        // With a null gm_office_grade the profile text view is not written during this bind.
        if (bean.gm_office_grade != null) {
            // Fills the guide_profile format string with four values in order: service years,
            // language names, the office grade as formatted by OrderStatusUtils, and the virtual
            // order count.
            String format = String.format(ResourceUtils.getString(context, R.string.guide_profile), bean.gm_guide_service_year, bean.gm_language_names, OrderStatusUtils.formatOfficeGrade(bean.gm_office_grade), bean.gm_order_count_virtual);
            holder.guide_profile.setText(format);
        }
        holder.hotel_price.setText("¥" + bean.gm_service_default_price);

        // The appraisal string drives both the star bar and the displayed score.
        String score = bean.gm_guide_appraise;
        // A null or empty appraisal falls back to "0.0" for both the star bar and the number, so
        // setStarMark always receives a string.
        if (score == null || "".equals(score)) {
            StarBarUtil.setStarMark(holder.starbar, "0.0", false);
            holder.hotel_score.setText("0.0");
        } else {
            StarBarUtil.setStarMark(holder.starbar, score, false);
            holder.hotel_score.setText(score);
        }

        // New listeners are made on every bind, so each click reports the bean most recently bound
        // to this holder.
        holder.home_ll.setOnClickListener(new GuideItemClickListener(this, holder, bean));
        holder.guide_zan.setOnClickListener(new GuideZanClickListener(this));

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Fields stay package-private so the ButterKnife binder can assign them.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.home_ll)
        RelativeLayout home_ll;
        @Bind(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @Bind(R.id.guide_zan)
        ImageView guide_zan;
        @Bind(R.id.guide_video)
        ImageView guide_video;
        @Bind(R.id.guide_city)
        TextView guide_city;
        @Bind(R.id.guide_name)
        TextView guide_name;
        @Bind(R.id.guide_profile)
        TextView guide_profile;
        @Bind(R.id.hotel_price)
        TextView hotel_price;
        @Bind(R.id.starbar)
        StarBarView starbar;
        @Bind(R.id.hotel_score)
        TextView hotel_score;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
