/*
 * Fills each comment-message row with the parent's avatar via DraweeUtils, nickname, a formatted
 * time, the parent's content and the user's own ten_content, each text behind a fixed prefix. A
 * MsgPlItemClickListener carrying the row's ten_evaluate_typr decides what a tap does.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.MsgBean;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class MsgPlAdapter extends CommonAdapter<MsgBean> {
  final MsgPlFragment fragment;

  MsgPlAdapter(MsgPlFragment fragment, Context context, int layoutId, List datas) {
    super(context, layoutId, datas);
    this.fragment = fragment;
  }

  @Override protected void convert(ViewHolder holder, final MsgBean bean, int position) {
    // Values are concatenated with "" so a null field becomes the text "null" rather than a null
    // argument.
    DraweeUtils.loadImage((SimpleDraweeView) holder.getView(R.id.msg_head),
            "" + bean.ten_parent_head_img);
    holder.setText(R.id.msg_plname, "" + bean.ten_parent_nickname);
    holder.setText(R.id.msg_pltime, DateUtil.formatTimestamp("" + bean.ten_add_datetime, 7));
    holder.setText(R.id.msg_plcontent, "回复我:" + bean.ten_parent_content);
    LinearLayout man_ll = holder.getView(R.id.msg_plmanll);
    holder.setText(R.id.msg_plman, "我的评论：" + bean.ten_content);
    // The evaluate type is passed on its own as well as inside bean; the listener branches on the
    // separate copy.
    holder.getConvertView().setOnClickListener(new MsgPlItemClickListener(this, bean.ten_evaluate_typr, bean));
  }
}
