/*
 * Binds one review per list row: avatar, nickname, formatted time, star rating and score, text, an
 * optional host reply and a picture grid. Each bind gives the row its own NineGridImageAdapter and
 * an AppraisePictureClickListener that holds that review, so tapping a picture opens only that
 * review's images. The host HotelDetailActivity supplies the nickname used in the reply line.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import android.content.Context;
import android.text.Spannable;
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

import java.util.List;

final class AppraiseAdapter2 extends com.zhy.adapter.recyclerview.CommonAdapter<AppraiseBean> {
    final HotelDetailActivity activity;

    AppraiseAdapter2(HotelDetailActivity activity, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, AppraiseBean bean, int i) {
        DraweeUtils.loadImage((SimpleDraweeView) holder.getView(R.id.item_head), bean.he_tm_head_img_url);
        holder.setText(R.id.item_name, bean.he_tm_nickname);
        holder.setText(R.id.item_time, DateUtil.formatTimestamp(bean.he_add_datetime, 8));
        String he_grade = bean.he_grade;
        // A null or empty grade is shown as "0.0" in both the star bar and the score text, so a
        // row never shows an empty rating.
        if (he_grade == null || "".equals(he_grade)) {
            StarBarUtil.setStarMark((StarBarView) holder.getView(R.id.starbar), "0.0", false);
            holder.setText(R.id.head_score, "0.0");
        } else {
            StarBarUtil.setStarMark((StarBarView) holder.getView(R.id.starbar), he_grade, false);
            holder.setText(R.id.head_score, he_grade);
        }
        holder.setText(R.id.item_content, bean.he_content);

        TextView pjhftv = holder.getView(R.id.item_pjhftv);
        if ("1".equals(bean.he_is_replay)) {
            pjhftv.setVisibility(View.VISIBLE);
            String ss = String.format(activity.getResources().getString(R.string.pj_content), activity.landladyNickname, "回复", "" + bean.he_replay_content);
            // The same nickname, label and reply parts that filled the pj_content format are
            // passed again so HighlightUtil can mark them inside the formatted string.
            Spannable spannable = HighlightUtil.highlight(BaseActivity.appContext, ss, activity.landladyNickname, "回复", "" + bean.he_replay_content);
            pjhftv.setText(spannable);

        } else if ("0".equals(bean.he_is_replay)) {
            pjhftv.setVisibility(View.GONE);
        }

        NineGridlayout iv_ngrid_layout = holder.getView(R.id.iv_ngrid_layout);
        // A new adapter and listener are set on every bind, so a recycled row shows this review's
        // pictures and not the previous one's.
        NineGridImageAdapter mAdapter = new NineGridImageAdapter(BaseActivity.appContext, bean.pictures);
        iv_ngrid_layout.setAdapter(mAdapter);
        iv_ngrid_layout.setOnItemClickListerner(new AppraisePictureClickListener(this, bean));
    }
}
