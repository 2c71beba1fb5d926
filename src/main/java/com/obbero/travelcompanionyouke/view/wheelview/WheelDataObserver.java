/*
 * Forwards adapter data events to the wheel view, rebuilding it with false on a change and with
 * true on invalidation.
 */
package com.obbero.travelcompanionyouke.view.wheelview;

import android.database.DataSetObserver;

 class WheelDataObserver extends DataSetObserver{
    final WheelView view;

    WheelDataObserver(WheelView wheelView) {
        this.view = wheelView;
    }

    @Override
    public void onChanged() {
        view.rebuild(false);
    }

    @Override
    public void onInvalidated() {
        view.rebuild(true);
    }
}
