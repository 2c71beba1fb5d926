/*
 * Binds each AppraiseBean review to a row of GmDetailActivity's review list. A row shows the
 * avatar, nickname, formatted date, star rating with a numeric score, the review text, an optional
 * reply line and a nine-image grid. Tapping an image in the grid opens ViewPagerActivity at that
 * picture.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.adapter.NineGridImageAdapter;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.AppraiseBean;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.HighlightUtil;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.view.StarBarView;
import com.obbero.travelcompanionyouke.view.ninegrid.NineGridlayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 服务评价
 */
class AppraiseAdapter2 extends com.zhy.adapter.recyclerview.CommonAdapter<AppraiseBean> {
    /**
     * Owning screen, read only for its resources and gmName when the reply line is built.
     */
    final GmDetailActivity activity;

    AppraiseAdapter2(GmDetailActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(final ViewHolder holder, final AppraiseBean appraise, int position) {
        SimpleDraweeView view = holder.getView(R.id.item_head);
        DraweeUtils.loadImage(view, appraise.ge_tourist_pic_head_url);
        // 游客称呼
        holder.setText(R.id.item_name, appraise.ge_tourist_nickname);
        // 日期
        holder.setText(R.id.item_time, DateUtil.formatTimestamp(appraise.ge_add_datetime, 7));
        // 评级
        String score = appraise.ge_grade;
        // A missing or empty grade shows as 0.0 in both the star bar and the score text, so the
        // star bar never receives an empty string.
        if (score == null || "".equals(score)) {
            StarBarUtil.setStarMark((StarBarView) holder.getView(R.id.starbar), "0.0", false);
            holder.setText(R.id.head_score, "0.0");
        } else {
            StarBarUtil.setStarMark((StarBarView) holder.getView(R.id.starbar), score, false);
            holder.setText(R.id.head_score, score);
        }

        // 点评
        holder.setText(R.id.item_content, appraise.ge_content);
        TextView item_pjhftv = holder.getView(R.id.item_pjhftv);
//		ge_reply_state            点评回复状态(0为未回复, 1为已回复)
//		ge_reply_content          点评回复内容
        String replyState = appraise.ge_reply_state;
        // Only "1" shows the reply and only "0" hides it; for any other value, including null,
        // visibility stays as the recycled row had it.
        if ("1".equals(replyState)) {
            item_pjhftv.setVisibility(View.VISIBLE);
            // The pj_content format gets gmName, a 回复： label and the reply; appending "" makes a
            // null reply the text "null" for both format and highlight.
            String format = String.format(activity.getResources().getString(R.string.pj_content), activity.gmName, "回复：", appraise.ge_reply_content + "");
            item_pjhftv.setText(HighlightUtil.highlight(BaseActivity.appContext, format, activity.gmName, "回复：", appraise.ge_reply_content + ""));
        } else if ("0".equals(replyState)) {
            item_pjhftv.setVisibility(View.GONE);
        }
        // 显示图片数组
        NineGridlayout ll = holder.getView(R.id.iv_ngrid_layout);
        // A new grid adapter is built on every bind, so a recycled row shows this review's
        // pictures and not the previous row's.
        ll.setAdapter(new NineGridImageAdapter(BaseActivity.appContext, appraise.pictures));
        // The listener captures this review, so a tap opens its own pictures.
        ll.setOnItemClickListerner(new AppraiseImageClickListener(this, appraise));
    }
}
