package com.obbero.travelcompanionyouke.fragment.msg;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

/**
 * Callback onLoadMoreRequested() forwards to loadNextPage, which advances the page before
 * requesting it.
 */
class MsgZanLoadMoreListener implements LoadMoreWrapper.OnLoadMoreListener {
  final MsgZanFragment fragment;

  MsgZanLoadMoreListener(MsgZanFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onLoadMoreRequested() {
    fragment.loadNextPage();
  }
}
