/*
 * Binds each AppraiseBean to a comment row through CommonAdapter's convert: avatar, nickname,
 * praise count, time, praise icon state and content text. Level 0 rows show the content as it is,
 * while level 1 and 2 rows show a formatted, highlighted line that names the parent commenter.
 * Every bound row gets new listeners that hold this adapter and the bean: ReplyClickListener on
 * the row prepares a reply, and PraiseClickListener on the icon sends a praise and adjusts the
 * count.
 */
package com.obbero.travelcompanionyouke.activity.video;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.AppraiseBean;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.HighlightUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Comment list rows. Binding a row also writes the activity's spareText.
 */
class AppraiseAdapter2 extends CommonAdapter<AppraiseBean> {

    /**
     * The listeners reach the activity's fields through this reference.
     */
    final VideoDetailActivity activity;

    AppraiseAdapter2(VideoDetailActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, final AppraiseBean bean, int position) {
        // The row's own level; the activity's pjType is set only when a row is tapped.
        String pjType = bean.cfe_level;
        SimpleDraweeView headview = holder.getView(R.id.item_pjhead);
        DraweeUtils.loadImage(headview, bean.cfe_tm_head_img);

        holder.setText(R.id.item_pjname, "" + bean.cfe_tm_nickname);

        // A null or empty PraiseNum shows 0. Any other text goes through Integer.parseInt, which
        // throws NumberFormatException on non-numeric text.
        int praiseCount = 0;
        if (bean.PraiseNum != null && !"".equals(bean.PraiseNum)) {
            praiseCount = Integer.parseInt(bean.PraiseNum);
        }
        final TextView praiseTv = holder.getView(R.id.item_num);
        praiseTv.setText("" + praiseCount);

        holder.setText(R.id.item_time, "" + DateUtil.formatTimestamp(bean.cfe_add_datetime, 7));

        final ImageView praiseIv = holder.getView(R.id.item_zan);
        // Only the exact string "1" selects the icon. PraiseClickListener reads this selected
        // state to choose between adding one and removing one.
        if ("1".equals(bean.praiseIsShow)) {
            praiseIv.setSelected(true);
        } else {
            praiseIv.setSelected(false);
        }

        TextView tvContent = holder.getView(R.id.item_pjcontent);

        // A level other than 0, 1 or 2, including null, leaves both spareText and the content view
        // unchanged.
        if ("0".equals(pjType)) {
            activity.spareText = "" + bean.cfe_tm_nickname;
            tvContent.setText(bean.cfe_content);
        } else if ("1".equals(pjType) || "2".equals(pjType)) {
            activity.spareText = "" + bean.cfe_parent_nickname;
            // pj_content receives the reply word, the parent nickname and the content.
            // HighlightUtil is given the same three pieces to mark in the formatted result.
            String newContent = String.format(activity.getResources().getString(R.string.pj_content),
                    "回复", "" + activity.spareText, "" + bean.cfe_content);
            tvContent.setText(HighlightUtil.highlight(BaseActivity.appContext, newContent,
                    "回复", "" + activity.spareText, "" + bean.cfe_content));
        }
        holder.getConvertView().setOnClickListener(new ReplyClickListener(this,bean));

        // The listener starts from the count as bound; each tap counts on from the shown value.
        praiseIv.setOnClickListener(new PraiseClickListener(this,bean,praiseIv,praiseCount,praiseTv));
    }
}
