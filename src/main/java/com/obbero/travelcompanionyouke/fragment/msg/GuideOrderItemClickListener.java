/*
 * Click handler for one guide-order message row: it copies the row's ton_order_id and
 * ton_order_type onto the adapter's fragment, then calls TouristApi.readLabelNews with the row's
 * ton_id as a string and the fragment as callback.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import android.view.View;

import com.obbero.travelcompanionyouke.model.MsgBean;
import com.obbero.travelcompanionyouke.request.TouristApi;

class GuideOrderItemClickListener implements View.OnClickListener {
  final MsgGuideOrderAdapter adapter;
  final MsgBean bean;

  GuideOrderItemClickListener(MsgGuideOrderAdapter adapter, MsgBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override public void onClick(View view) {
    adapter.fragment.orderId = bean.ton_order_id;
    adapter.fragment.orderType = bean.ton_order_type;
    TouristApi.readLabelNews(adapter.fragment.activity, adapter.fragment, "" + bean.ton_id, "1");
  }
}
