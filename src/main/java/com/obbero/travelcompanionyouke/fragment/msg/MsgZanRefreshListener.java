/*
 * Routes a swipe-to-refresh gesture to refreshData on the MsgZanFragment given at construction.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import android.support.v4.widget.SwipeRefreshLayout;

class MsgZanRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final MsgZanFragment fragment;

  MsgZanRefreshListener(MsgZanFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onRefresh() {
    fragment.refreshData();
  }
}
