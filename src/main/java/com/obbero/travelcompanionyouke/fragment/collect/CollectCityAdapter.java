/*
 * Binds one collected city per row of a RecyclerView list. For each row it shows or hides the
 * video marker, sets the like button's selected state, fills the star bar and score, the name, the
 * optional introduction and the cover image. It also attaches a row-click listener and a
 * like-click listener, each holding that row's CfBean. The adapter keeps the owning
 * CollectCityFragment so both listeners can reach its activity and its shared likeButton field.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.CfBean;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.view.StarBarView;

import java.util.List;

/**
 * 类描述 收藏城市Adapter
 */
class CollectCityAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<CfBean> {

    CollectCityAdapter(final CollectCityFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    /**
     * The owning fragment; the listeners created in convert reach its activity and likeButton
     * through this field.
     */
    final CollectCityFragment fragment;
    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, CfBean cfBean, int i) {
        String cf_grade;
        // Every bind overwrites the fragment's single likeButton field, so after a pass it points
        // at the button of the row bound last; the praise listener repoints it at the tapped view.
        fragment.likeButton = holder.getView(R.id.city_zan);
        ImageView video = holder.getView(R.id.city_video);
        // Only is_vdieo equal to "0" hides the marker; null or any other value shows it.
        video.setVisibility("0".equals(cfBean.is_vdieo) ? View.GONE : View.VISIBLE);//不存在视频信息
        // Only praiseIsShow equal to "1" selects the button; null or any other value clears the
        // selection, which a recycled row needs so it does not keep the previous item's state.
        if ("1".equals(cfBean.praiseIsShow)){
            fragment.likeButton.setSelected(true);
        }else{
            fragment.likeButton.setSelected(false);
        }
        cf_grade = cfBean.cf_grade;
        // A null or empty grade shows "0.0" in both the star bar and the score text; any other
        // string, e.g. "4.5", is passed through to both unchanged.
        if ("".equals(cf_grade) || cf_grade == null){
            StarBarUtil.setStarMark(((StarBarView) holder.getView(R.id.starbar)),"0.0", false);
            holder.setText(R.id.head_score,"0.0");
        }else{
            StarBarUtil.setStarMark(((StarBarView) holder.getView(R.id.starbar)),cf_grade, false);
            holder.setText(R.id.head_score,cf_grade);
        }
        holder.setText(R.id.city_city, cfBean.cf_city_name + "");
        // Only a null introduction hides the text view; an empty string still leaves it visible.
        if (cfBean.cf_introduce != null){
            holder.setText(R.id.city_content, cfBean.cf_introduce + "");
            holder.getView(R.id.city_content).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.city_content).setVisibility(View.GONE);
        }
        DraweeUtils.loadImage(((SimpleDraweeView) holder.getView(R.id.simpleDraweeView)),cfBean.cf_feature_img_url + "");//封面图
        holder.getConvertView().setOnClickListener(new CollectCityItemClickListener(this,cfBean));
        fragment.likeButton.setOnClickListener(new CollectCityPraiseListener(this,cfBean));
    }

}
