/*
 * Binds guide-order message beans into recycler rows for MsgGuideOrderFragment, showing read
 * state, headline, content and a formatted time. Each row gets a GuideOrderItemClickListener that
 * holds this adapter, which is how a tap reaches the fragment.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.MsgBean;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class MsgGuideOrderAdapter extends CommonAdapter<MsgBean> {
  final MsgGuideOrderFragment fragment;

  MsgGuideOrderAdapter(MsgGuideOrderFragment fragment, Context context, int layoutId, List datas) {
    super(context, layoutId, datas);
    this.fragment = fragment;
  }

  @Override protected void convert(ViewHolder holder, final MsgBean bean, int position) {
    TextView tv_name = holder.getView(R.id.msg_name);
    TextView content = holder.getView(R.id.msg_content);
    // Only a ton_is_read of exactly "0" counts as unread: it shows the msg_bs marker and leaves
    // both texts unselected. Any other value, null included, takes the read branch.
    if ("0".equals(bean.ton_is_read)) {
      holder.getView(R.id.msg_bs).setVisibility(View.VISIBLE);
      tv_name.setSelected(false);
      content.setSelected(false);
    } else {
      holder.getView(R.id.msg_bs).setVisibility(View.GONE);
      tv_name.setSelected(true);
      content.setSelected(true);
    }
    tv_name.setText(bean.ton_headline_name);
    content.setText(bean.ton_content);
    // With a null or empty timestamp the call is skipped, so a recycled row keeps the msg_time
    // text it last showed.
    if (bean.ton_add_datetime != null && !"".equals(bean.ton_add_datetime)) {
      holder.setText(R.id.msg_time, DateUtil.formatTimestamp(bean.ton_add_datetime, 7));
    }
    holder.getConvertView().setOnClickListener(new GuideOrderItemClickListener(this, bean));
  }
}
