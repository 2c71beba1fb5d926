/*
 * Fills each row of GmActivity's guide list from a GuideBean: two images, a video badge, praise
 * state, city, name, price, signature, a profile line and a star score. The praise icon and the
 * whole row get new listeners that capture this guide on every bind.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.GuideBean;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.view.StarBarView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class GmAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<GuideBean> {
    /**
     * Owning activity; PraiseClickListener reads it to send the praise request with the activity
     * as callback.
     */
    final GmActivity activity;

    GmAdapter(GmActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, final GuideBean guide, int position) {
//		头像
        SimpleDraweeView view = holder.getView(R.id.view);
        // 照片
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.gm_simpleDraweeView);
        DraweeUtils.loadImage(view, guide.big_head_pic_url);
        DraweeUtils.loadImage(simpleDraweeView, guide.head_pic_url);
        ImageView zan = holder.getView(R.id.zan);
        ImageView item_video = holder.getView(R.id.item_video);
        String string = guide.is_vdieo;
        // Only "1" shows and only "0" hides the video badge; other values leave it as the recycled
        // row had it.
        if ("1".equals(string)) {
            item_video.setVisibility(View.VISIBLE);
        } else if ("0".equals(string)) {
            item_video.setVisibility(View.GONE);
        }

//		是否赞
        zan.setSelected("1".equals(guide.praiseIsShow));

        holder.setText(R.id.item_city, guide.city_name);
        holder.setText(R.id.item_name, guide.name);
        holder.setText(
                R.id.item_price,
                String.format(
                        ResourceUtils.getString(BaseActivity.appContext, R.string.pay_price),
                        guide.service_default_price));
        // Appending "" shows a null signature as the text "null".
        holder.setText(R.id.item_content, guide.signature + "");
        // The profile format gets service_year, language_names, office_grade and order_count in
        // that order, wrapped in full-width parentheses.
        holder.setText(
                R.id.item_profile,
                "（"
                        + String.format(
                        ResourceUtils
                                .getString(BaseActivity.appContext, R.string.guide_profile),
                        guide.service_year, guide.language_names,
                        guide.office_grade, guide.order_count) + "）");
        String appraise = guide.guide_appraise;
        // An empty or null appraise shows 0.0 in both the score text and the star bar.
        if ("".equals(appraise) || appraise == null) {
            holder.setText(R.id.head_score, "0.0");
            StarBarUtil.setStarMark((StarBarView) holder.getView(R.id.starbar), "0.0", false);
        } else {
            holder.setText(R.id.head_score, appraise);
            StarBarUtil.setStarMark((StarBarView) holder.getView(R.id.starbar), guide.guide_appraise, false);
        }

        // Listeners are replaced on each bind, so a recycled row acts on the guide it now shows.
        holder.getView(R.id.zan).setOnClickListener(new PraiseClickListener(this, guide, zan));
        holder.getConvertView().setOnClickListener(new GuideItemClickListener(this, guide));
    }
}
