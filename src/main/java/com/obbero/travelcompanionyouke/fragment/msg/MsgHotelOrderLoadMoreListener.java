package com.obbero.travelcompanionyouke.fragment.msg;

import com.zhy.a.a.c.c_2;

/**
 * Callback a() forwards to MsgHotelOrderFragment.loadMore.
 */
class MsgHotelOrderLoadMoreListener implements c_2.a_2 {
  final MsgHotelOrderFragment fragment;

  MsgHotelOrderLoadMoreListener(MsgHotelOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void a() {
    fragment.loadMore();
  }
}
