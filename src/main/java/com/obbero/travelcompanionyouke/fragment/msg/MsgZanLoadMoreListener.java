package com.obbero.travelcompanionyouke.fragment.msg;

import com.zhy.a.a.c.c_2;

/**
 * Callback a() forwards to loadNextPage, which advances the page before requesting it.
 */
class MsgZanLoadMoreListener implements c_2.a_2 {
  final MsgZanFragment fragment;

  MsgZanLoadMoreListener(MsgZanFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void a() {
    fragment.loadNextPage();
  }
}
