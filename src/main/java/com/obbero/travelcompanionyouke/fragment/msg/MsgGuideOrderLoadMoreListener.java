/*
 * Hands the load-more wrapper's end-of-list callback to the guide-order fragment fixed at
 * construction.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

/**
 * Callback onLoadMoreRequested() forwards to MsgGuideOrderFragment.loadMore.
 */
class MsgGuideOrderLoadMoreListener implements LoadMoreWrapper.OnLoadMoreListener {
  final MsgGuideOrderFragment fragment;

  MsgGuideOrderLoadMoreListener(MsgGuideOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onLoadMoreRequested() {
    fragment.loadMore();
  }
}
