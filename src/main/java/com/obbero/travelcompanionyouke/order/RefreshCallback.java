/*
 * Forwards the load-more wrapper's request for more rows to the fragment's loadNextPage, which
 * does the actual paging.
 */
package com.obbero.travelcompanionyouke.order;

class RefreshCallback implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {
    final MyOrderFragment orderFragment;

    RefreshCallback(MyOrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    public void onLoadMoreRequested() {
        orderFragment.loadNextPage();
    }
}
