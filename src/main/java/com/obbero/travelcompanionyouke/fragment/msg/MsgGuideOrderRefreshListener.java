/*
 * Routes a swipe-to-refresh gesture to refreshData on the MsgGuideOrderFragment given at
 * construction.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import android.support.v4.widget.SwipeRefreshLayout;

class MsgGuideOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final MsgGuideOrderFragment fragment;

  MsgGuideOrderRefreshListener(MsgGuideOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onRefresh() {
    fragment.refreshData();
  }
}
