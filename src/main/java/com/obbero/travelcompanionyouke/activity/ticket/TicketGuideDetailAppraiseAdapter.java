/*
 * Binds each AppraiseBean review to a row on the guide detail screen: reviewer head image and
 * nickname, time formatted from qe_add_datetime, star score, text and a nine-grid of pictures.
 * Tapping a picture opens a pager over that review's pictures through
 * TicketGuideDetailAppraiseImageListener.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.adapter.NineGridImageAdapter;
import com.obbero.travelcompanionyouke.model.AppraiseBean;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.view.StarBarView;
import com.obbero.travelcompanionyouke.view.ninegrid.NineGridlayout;

import java.util.List;

class TicketGuideDetailAppraiseAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<AppraiseBean> {
    final TicketGuideDetailActivity activity;

    TicketGuideDetailAppraiseAdapter(TicketGuideDetailActivity activity, Context context, int layoutId, List<AppraiseBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final AppraiseBean bean, int position) {
        SimpleDraweeView imageView = holder.getView(R.id.item_head);
        DraweeUtils.loadImage(imageView, bean.qe_tm_head_img_url);
        holder.setText(R.id.item_name, bean.qe_tm_nickname);
        holder.setText(R.id.item_time, DateUtil.formatTimestamp(bean.qe_add_datetime, 7));

        String grade = bean.qe_grade;
        // A missing or empty grade falls back to "0.0" for both the stars and the number.
        if (grade != null && !"".equals(grade)) {
            StarBarUtil.setStarMark((StarBarView) holder.getView(R.id.starbar), grade, false);
            holder.setText(R.id.head_score, grade);
        } else {
            StarBarUtil.setStarMark((StarBarView) holder.getView(R.id.starbar), "0.0", false);
            holder.setText(R.id.head_score, "0.0");
        }
        holder.setText(R.id.item_content, bean.qe_content);
        TextView textView = holder.getView(R.id.item_pjhftv);
        // The reply text view is hidden on every row, whatever the bean holds.
        textView.setVisibility(View.GONE);
        NineGridlayout gridlayout = holder.getView(R.id.iv_ngrid_layout);
        // A new grid adapter and click listener on each bind keep a recycled row tied to its
        // current review's pictures.
        gridlayout.setAdapter(new NineGridImageAdapter(activity, bean.pictures));
        gridlayout.setOnItemClickListerner(new TicketGuideDetailAppraiseImageListener(this, bean));
    }
}
