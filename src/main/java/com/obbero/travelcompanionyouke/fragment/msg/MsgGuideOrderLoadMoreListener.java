package com.obbero.travelcompanionyouke.fragment.msg;

import com.zhy.a.a.c.c_2;

/**
 * Callback a() forwards to MsgGuideOrderFragment.loadMore.
 */
class MsgGuideOrderLoadMoreListener implements c_2.a_2 {
  final MsgGuideOrderFragment fragment;

  MsgGuideOrderLoadMoreListener(MsgGuideOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void a() {
    fragment.loadMore();
  }
}
