/*
 * Hands the load-more wrapper's end-of-list callback to the hotel-order fragment fixed at
 * construction.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

/**
 * Callback onLoadMoreRequested() forwards to MsgHotelOrderFragment.loadMore.
 */
class MsgHotelOrderLoadMoreListener implements LoadMoreWrapper.OnLoadMoreListener {
  final MsgHotelOrderFragment fragment;

  MsgHotelOrderLoadMoreListener(MsgHotelOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onLoadMoreRequested() {
    fragment.loadMore();
  }
}
