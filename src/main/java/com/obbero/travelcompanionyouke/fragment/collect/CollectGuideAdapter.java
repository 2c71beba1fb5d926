/*
 * Binds each collected guide record to a list row: it loads two images, fills the text fields from
 * formatted resource strings, draws the rating stars and attaches a like listener and a row
 * listener. The fragment's likeButton field is shared state. Every bind points it at the row just
 * bound, and GuideCollectClickListener points it at the tapped icon before sending the praise
 * request.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.model.GuideBean;
import com.obbero.travelcompanionyouke.view.StarBarView;

import java.util.List;

class CollectGuideAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<GuideBean> {
    final CollectGuideFragment fragment;


    CollectGuideAdapter(CollectGuideFragment collectGuideFragment, Context context, int i, List<GuideBean> list) {
        super(context, i, list);
        this.fragment = collectGuideFragment;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, GuideBean guideBean, int i) {
        DraweeUtils.loadImage((SimpleDraweeView) holder.getView(R.id.view), guideBean.big_head_pic_url);
        DraweeUtils.loadImage((SimpleDraweeView) holder.getView(R.id.gm_simpleDraweeView), guideBean.head_pic_url);
        // Overwritten on every bind, so between taps it refers to the last row bound rather than
        // to any particular row.
        this.fragment.likeButton = holder.getView(R.id.zan);
        ImageView imageView = holder.getView(R.id.item_video);
        String videoFlag = guideBean.is_vdieo;
        // Values other than "1" and "0" leave the badge's visibility as the recycled row already
        // had it.
        if ("1".equals(videoFlag)) {
            imageView.setVisibility(View.VISIBLE);
        } else if ("0".equals(videoFlag)) {
            imageView.setVisibility(View.GONE);
        }
        // praiseIsShow "1" (already praised) shows the like icon as selected
        this.fragment.likeButton.setSelected("1".equals(guideBean.praiseIsShow));
        holder.setText(R.id.item_city, guideBean.city_name);
        holder.setText(R.id.item_name, guideBean.name);
        holder.setText(R.id.item_price, String.format(ResourceUtils.getString(this.fragment.activity, R.string.pay_price), guideBean.service_default_price));
        // Concatenating with "" makes a null signature show as the text "null".
        holder.setText(R.id.item_content, "" + guideBean.signature);
        // The guide_profile pattern is filled with four values in this order: service years,
        // languages, grade, order count.
        holder.setText(R.id.item_profile, String.format(ResourceUtils.getString(this.fragment.activity, R.string.guide_profile), guideBean.service_year, guideBean.language_names, guideBean.office_grade, guideBean.order_count));
        String appraise = guideBean.guide_appraise;
        // A null or empty score falls back to "0.0". Any other string, for example "4.5", goes
        // unchanged to both the score label and the star bar.
        if (!"".equals(appraise) && appraise != null) {
            holder.setText(R.id.head_score, guideBean.guide_appraise);
            StarBarUtil.setStarMark((StarBarView) holder.getView(R.id.starbar), guideBean.guide_appraise, false);
        } else {
            holder.setText(R.id.head_score, "0.0");
            StarBarUtil.setStarMark((StarBarView) holder.getView(R.id.starbar), "0.0", false);
        }
        // A new listener is built on each bind, so a recycled row always praises the record it
        // currently shows.
        fragment.likeButton.setOnClickListener(new GuideCollectClickListener(this, guideBean));
        holder.getConvertView().setOnClickListener(new GuideItemClickListener(this, guideBean));
    }
}
