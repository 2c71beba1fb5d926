package com.obbero.travelcompanionyouke.order;

import android.support.v4.widget.SwipeRefreshLayout;

class MyOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    
    final MyOrderFragment fragment;

    MyOrderRefreshListener(MyOrderFragment myOrderFragment) {
        fragment = myOrderFragment;
    }

    @Override
    public void onRefresh() {
        // Resets pageNum to 1, so the next response clears the list first.
        fragment.loadFirstPage();
    }
}
