/*
 * Hands the load-more wrapper's end-of-list callback to the comment-message fragment fixed at
 * construction.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

/**
 * Callback onLoadMoreRequested() forwards to MsgPlFragment.loadMore.
 */
class MsgPlLoadMoreListener implements LoadMoreWrapper.OnLoadMoreListener {
  final MsgPlFragment fragment;

  MsgPlLoadMoreListener(MsgPlFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onLoadMoreRequested() {
    fragment.loadMore();
  }
}
