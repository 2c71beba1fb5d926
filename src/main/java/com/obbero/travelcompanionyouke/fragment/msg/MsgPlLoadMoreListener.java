package com.obbero.travelcompanionyouke.fragment.msg;

import com.zhy.a.a.c.c_2;

/**
 * Callback a() forwards to MsgPlFragment.loadMore.
 */
class MsgPlLoadMoreListener implements c_2.a_2 {
  final MsgPlFragment fragment;

  MsgPlLoadMoreListener(MsgPlFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void a() {
    fragment.loadMore();
  }
}
