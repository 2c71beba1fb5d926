/*
 * Binds praise-message rows: the tpn_tourist_hard image loads into msg_head, and the name, time
 * and content fill their text views. The time uses DateUtil style 7. Unlike the other message
 * adapters, rows get no click listener.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.MsgBean;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class MsgZanAdapter extends CommonAdapter<MsgBean> {
  final MsgZanFragment fragment;

  MsgZanAdapter(MsgZanFragment fragment, Context context, int layoutId, List datas) {
    super(context, layoutId, datas);
    this.fragment = fragment;
  }

  @Override protected void convert(ViewHolder holder, MsgBean bean, int position) {
    DraweeUtils.loadImage((SimpleDraweeView) holder.getView(R.id.msg_head),
            "" + bean.tpn_tourist_hard);
    holder.setText(R.id.msg_zanname, "" + bean.tpn_tourist_name);
    // tpn_time is concatenated with "" first, so a null time reaches DateUtil as the string
    // "null".
    holder.setText(R.id.msg_zantime, DateUtil.formatTimestamp("" + bean.tpn_time, 7));
    holder.setText(R.id.msg_zancontent, "" + bean.tpn_content);
  }
}
