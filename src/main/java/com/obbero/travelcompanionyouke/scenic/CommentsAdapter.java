/*
 * Binds scenic comment rows in a RecyclerView: avatar, nickname, praise count, time, praise state
 * and content. It then attaches a reply listener to the row area and a praise listener to the
 * heart icon. Both listeners get the bound AppraiseBean, so each tap works from the data at bind
 * time. The praise listener also gets the parsed count and the same TextView that shows it, which
 * it rewrites on each toggle. Reply state passes through the activity, where
 * CommentReplyClickListener stores it.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.HighlightUtil;
import com.obbero.travelcompanionyouke.model.AppraiseBean;

import java.util.List;

/**
 * 景区点评页面评论列表适配器
 */
class CommentsAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<AppraiseBean> {

    /**
     * Activity whose reply state (replyLevel, replyParentId, filter) this adapter and its
     * listeners read and write.
     */
    final ScenicCommentsActivity activity;

    CommentsAdapter(ScenicCommentsActivity activity, Context context, int layoutId, List<AppraiseBean> data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    /**
     * Binds one comment row. The level and id of a row go to the activity's replyLevel and
     * replyParentId only when the row is tapped for a reply (CommentReplyClickListener).
     */
    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final AppraiseBean pb, int position) {
        // 评论头像
        SimpleDraweeView pjHeadIv = holder.getView(R.id.item_pjhead);
        DraweeUtils.loadImage(pjHeadIv, pb.se_tm_head_img);
        // 评论昵称
        holder.setText(R.id.item_pjname, pb.se_tm_nickname + "");
        // 评论赞数
        int p = 0;
        // A null or empty praise count shows 0. Any other text goes through Integer.parseInt,
        // which throws NumberFormatException for non-numeric input.
        if (pb.se_click_praise_times != null) {
            if (!"".equals(pb.se_click_praise_times))
                p = Integer.parseInt(pb.se_click_praise_times);
        }
        holder.setText(R.id.item_num, p + "");
        // 评论时间
        holder.setText(R.id.item_time, DateUtil.formatTimestamp(pb.se_add_datetime, 7) + "");
        // 是否点赞
        ImageView isClickPraise = holder.getView(R.id.item_zan);
        // Only praiseIsShow "1" selects the icon. Both branches set the state, so a recycled view
        // never keeps the previous row's selection.
        if ("1".equals(pb.praiseIsShow)) {
            isClickPraise.setSelected(true);
        } else {
            isClickPraise.setSelected(false);
        }
        // 评论内容
        TextView pjTv = holder.getView(R.id.item_pjcontent);
        // Level "0" shows the plain content. Levels "1" and "2" show a formatted line with "回复"
        // and the parent nickname highlighted. Any other level sets no text here.
        if ("0".equals(pb.se_level)) {
            pjTv.setText(pb.se_content);
        } else if ("1".equals(pb.se_level) || "2".equals(pb.se_level)) {
            // The + "" turns a null nickname or content into the text "null" rather than passing
            // null to the formatter.
            String contentAll = String.format(activity.getResources().getString(R.string.pj_content), "回复", pb.se_parent_nickname + "", pb.se_content + "");
            pjTv.setText(HighlightUtil.highlight(BaseActivity.appContext,
                    contentAll, "回复", pb.se_parent_nickname + "", pb.se_content + ""));
        }

        // Final copy of the parsed count for the praise listener, which treats it as the bound
        // count for every later toggle.
        final int finalP = p;

        // 回复
        RelativeLayout scenicAppraise = holder.getView(R.id.scenic_appraise);
        scenicAppraise.setOnClickListener(new CommentReplyClickListener(this, pb));

        // 点赞数量
        TextView pjAdd = holder.getView(R.id.item_num);
        // 点赞
        isClickPraise.setOnClickListener(
                new CommentPraiseClickListener(this,
                        isClickPraise, finalP, pjAdd, pb));
    }

}
