/*
 * Routes a swipe-to-refresh gesture to refreshData on the MsgPlFragment given at construction.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import android.support.v4.widget.SwipeRefreshLayout;

class MsgPlRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final MsgPlFragment fragment;

  MsgPlRefreshListener(MsgPlFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onRefresh() {
    fragment.refreshData();
  }
}
