package com.obbero.travelcompanionyouke.activity.photo;

class AdapterUpdateListener implements com.zhy.a.a.c.c_2.a_2 {
    final MyPhotoFragment fragment;

    AdapterUpdateListener(MyPhotoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a() {
    }
}
