/*
 * Feeds a RecyclerView of city cards from a list of CfBean. onBindViewHolder fills each card with
 * a title, optional subtitle, like state, video badge, 16:9 cover, up to three avatars, a comment
 * count and a play count. It then attaches fresh click listeners for the card and its like button.
 * setCities swaps the list without notifying, so callers refresh the view afterwards.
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
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.model.CfBean;
import com.obbero.travelcompanionyouke.view.StarBarView;

import java.util.ArrayList;
import java.util.List;

public class HomeCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context context;
    StatusCallback listener;

    private List<CfBean> cities;

    public HomeCityAdapter(Context context) {
        this.context = context;
        // cities is always null here, so the adapter always starts with an empty list and
        // getItemCount returns 0 before setCities is called.
        if (cities == null) {
            this.cities = new ArrayList<CfBean>();
        }
    }

    public void setCities(List<CfBean> cities) {
        // Stores the caller's list as is; a null argument makes getItemCount throw, and no notify
        // call is made here.
        this.cities = cities;
    }

    public void setListener(StatusCallback listener){
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the row root's layout parameters from XML.
        View view = LayoutInflater.from(context).inflate(R.layout.home_item_city, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CfBean bean = cities.get(position);
        final HomeCityAdapter.ItemHolder itemHolder = (HomeCityAdapter.ItemHolder) holder;
        itemHolder.starbar.setVisibility(View.GONE);
        itemHolder.head_score.setVisibility(View.GONE);
        itemHolder.city_city.setText(bean.cf_city_name);

        // Only null hides the subtitle; an empty string still leaves it visible with no text.
        if (bean.cf_name != null){
            itemHolder.city_content.setVisibility(View.VISIBLE);
            itemHolder.city_content.setText(bean.cf_name);
        }else{
            itemHolder.city_content.setVisibility(View.GONE);
        }
        // Both branches set the state, so a recycled holder never keeps the previous row's like or
        // video state.
        if("1".equals(bean.praiseIsShow)){
            itemHolder.city_zan.setSelected(true);
        }else{
            itemHolder.city_zan.setSelected(false);
        }

        if ("1".equals(bean.is_vdieo)) {
            itemHolder.city_video.setVisibility(View.VISIBLE);
        } else {
            itemHolder.city_video.setVisibility(View.GONE);
        }

        // 设置大小
        ViewGroup.LayoutParams layoutParams = itemHolder.simpleDraweeView.getLayoutParams();
        // Width is the one-column item width minus 67dp, and height keeps 16:9. For example, a
        // 320px width gives 320 * 9 / 16 = 180px, with integer division dropping any fraction.
        layoutParams.width = DisplayUtil.calculateItemWidth(context, 10, 1, 10) - DisplayUtil.dpToPx(context, 67.0F);
        layoutParams.height = layoutParams.width * 9 / 16;

        // Concatenating with "" turns a null URL into the text "null" instead of passing null.
        DraweeUtils.loadImage(itemHolder.simpleDraweeView, "" + bean.cf_feature_img_url);
        // Each avatar slot is shown only for a non-empty URL; the equals check comes first but
        // tolerates null, so the order does not matter.
        if ("".equals(bean.tm_head_url_1) ||bean.tm_head_url_1 == null ){
            itemHolder.home_pjsvA.setVisibility(View.GONE);
        }else{
            itemHolder.home_pjsvA.setVisibility(View.VISIBLE);
            DraweeUtils.loadImage(itemHolder.home_pjsvA, bean.tm_head_url_1);
        }
        if ("".equals(bean.tm_head_url_2) ||bean.tm_head_url_2 == null ){
            itemHolder.home_pjsvB.setVisibility(View.GONE);
        }else{
            itemHolder.home_pjsvB.setVisibility(View.VISIBLE);
            DraweeUtils.loadImage(itemHolder.home_pjsvB, bean.tm_head_url_2);
        }
        if ("".equals(bean.tm_head_url_3) ||bean.tm_head_url_3 == null ){
            itemHolder.home_pjsvC.setVisibility(View.GONE);
        }else{
            itemHolder.home_pjsvC.setVisibility(View.VISIBLE);
            DraweeUtils.loadImage(itemHolder.home_pjsvC, bean.tm_head_url_3);
        }
        // An empty, "0" or null total hides home_ll entirely and makes item_scorell invisible
        // while keeping its space; otherwise the count is shown.
        if ("".equals(bean.total) || "0".equals(bean.total) || bean.total == null) {
            itemHolder.home_ll.setVisibility(View.GONE);
            itemHolder.item_scorell.setVisibility(View.INVISIBLE);
        }else{
            itemHolder.home_ll.setVisibility(View.VISIBLE);
            itemHolder.item_scorell.setVisibility(View.VISIBLE);
            itemHolder.city_pj.setText(bean.total + "条评论");
        }
        itemHolder.city_play.setText(bean.cf_browse + "次播放");
        // New listeners are built on every bind, capturing this holder and the bean for the
        // current position.
        itemHolder.city_ll.setOnClickListener(new CityItemClickListener(this, itemHolder, bean));
        itemHolder.city_zan.setOnClickListener(new CityZanClickListener(this,itemHolder,bean));

    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.city_ll)
        LinearLayout city_ll;
        @Bind(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @Bind(R.id.city_zan)
        ImageView city_zan;
        @Bind(R.id.city_video)
        ImageView city_video;
        @Bind(R.id.city_play)
        TextView city_play;
        @Bind(R.id.city_city)
        TextView city_city;
        @Bind(R.id.starbar)
        StarBarView starbar;
        @Bind(R.id.head_score)
        TextView head_score;
        @Bind(R.id.city_content)
        TextView city_content;
        @Bind(R.id.item_scorell)
        RelativeLayout item_scorell;
        @Bind(R.id.home_llpj)
        RelativeLayout home_ll;
        @Bind(R.id.home_pjsvA)
        SimpleDraweeView home_pjsvA;
        @Bind(R.id.home_pjsvB)
        SimpleDraweeView home_pjsvB;
        @Bind(R.id.home_pjsvC)
        SimpleDraweeView home_pjsvC;
        @Bind(R.id.city_pj)
        TextView city_pj;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
