package com.obbero.travelcompanionyouke.fragment.msg;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.MsgBean;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.zhy.a.a.a_2;
import com.zhy.a.a.a.c_2;

import java.util.List;

class MsgZanAdapter extends a_2<MsgBean> {
  final MsgZanFragment fragment;

  MsgZanAdapter(MsgZanFragment fragment, Context context, int layoutId, List datas) {
    super(context, layoutId, datas);
    this.fragment = fragment;
  }

  /**
   * Rows get no click listener. Each field is prefixed with "", so a null value shows as the text
   * "null" rather than throwing.
   */
  @Override protected void a(c_2 holder, MsgBean bean, int position) {
    DraweeUtils.loadImage((SimpleDraweeView) holder.c(R.id.msg_head),
            "" + bean.tpn_tourist_hard);
    holder.a(R.id.msg_zanname, "" + bean.tpn_tourist_name);
    holder.a(R.id.msg_zantime, DateUtil.formatTimestamp("" + bean.tpn_time, 7));
    holder.a(R.id.msg_zancontent, "" + bean.tpn_content);
  }
}
