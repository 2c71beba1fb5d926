package com.obbero.travelcompanionyouke.order;

class MyHotelLoadMoreListener implements com.zhy.a.a.c.c_2.a_2 {

    final MyHotelFragment fragment;

    MyHotelLoadMoreListener(MyHotelFragment myHotelFragment) {
        fragment = myHotelFragment;
    }

    @Override
    public void a() {
        // Forwards a() to the fragment's loadNextPage.
        fragment.loadNextPage();
    }
}
