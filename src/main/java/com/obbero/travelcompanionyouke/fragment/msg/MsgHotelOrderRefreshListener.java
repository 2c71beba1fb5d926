/*
 * Routes a swipe-to-refresh gesture to refreshData on the MsgHotelOrderFragment given at
 * construction.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import android.support.v4.widget.SwipeRefreshLayout;

class MsgHotelOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final MsgHotelOrderFragment fragment;

  MsgHotelOrderRefreshListener(MsgHotelOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onRefresh() {
    fragment.refreshData();
  }
}
