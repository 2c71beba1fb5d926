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
import com.zhy.a.a.a.c_2;

import java.util.List;

/**
 * Binds one guide row. The praise icon and the whole row each get their own click listener.
 */
class GmAdapter extends com.zhy.a.a.a_2<GuideBean> {
    final GmActivity activity;

    GmAdapter(GmActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void a(c_2 holder, final GuideBean guide, int position) {
//		头像
        SimpleDraweeView view = (SimpleDraweeView) holder.c(R.id.view);
        // 照片
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.c(R.id.gm_simpleDraweeView);
        DraweeUtils.loadImage(view, guide.big_head_pic_url);
        DraweeUtils.loadImage(simpleDraweeView, guide.head_pic_url);
        ImageView zan = (ImageView) holder.c(R.id.zan);
        ImageView item_video = (ImageView) holder.c(R.id.item_video);
        String string = guide.is_vdieo;
        // Only "1" and "0" change the video icon. Any other value leaves the visibility the
        // recycled view already had.
        if ("1".equals(string)) {
            item_video.setVisibility(View.VISIBLE);
        } else if ("0".equals(string)) {
            item_video.setVisibility(View.GONE);
        }

//		是否赞
        if ("1".equals(guide.praiseIsShow)) {
            zan.setSelected(true);
        }

        holder.a(R.id.item_city, guide.city_name);
        holder.a(R.id.item_name, guide.name);
        holder.a(
                R.id.item_price,
                String.format(
                        ResourceUtils.getString2(BaseActivity.appContext, R.string.pay_price),
                        guide.service_default_price));
        holder.a(R.id.item_content, guide.signature + "");
        // The guide_profile format takes four arguments in this order: service years, languages,
        // grade, order count.
        holder.a(
                R.id.item_profile,
                "（"
                        + String.format(
                        ResourceUtils
                                .getString2(BaseActivity.appContext, R.string.guide_profile),
                        guide.service_year, guide.language_names,
                        guide.office_grade, guide.order_count) + "）");
        String appraise = guide.guide_appraise;
        // A null or empty rating shows as "0.0" in both the score text and the star bar.
        if ("".equals(appraise) || appraise == null) {
            holder.a(R.id.head_score, "0.0");
            StarBarUtil.setStars((StarBarView) holder.c(R.id.starbar), "0.0");
        } else {
            holder.a(R.id.head_score, appraise);
            StarBarUtil.setStars((StarBarView) holder.c(R.id.starbar), guide.guide_appraise);
        }

        holder.c(R.id.zan).setOnClickListener(new PraiseClickListener(this, guide, zan));
        holder.y().setOnClickListener(new GuideItemClickListener(this, guide));
    }
}
