package com.obbero.travelcompanionyouke.order;

class RefreshCallback implements com.zhy.a.a.c.c_2.a_2 {
    final MyOrderFragment orderFragment;

    RefreshCallback(MyOrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    /**
     * Every call hands off to the fragment to load the next page.
     */
    @Override
    public void a() {
        orderFragment.loadNextPage();
    }
}
