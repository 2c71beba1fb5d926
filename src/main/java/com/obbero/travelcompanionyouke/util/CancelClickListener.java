/*
 * Dismisses the popup it was built with when tapped, through PopupUtils.dismissPopup, which skips
 * a null or hidden window.
 */
package com.obbero.travelcompanionyouke.util;

import android.view.View;
import android.widget.PopupWindow;

final class CancelClickListener implements View.OnClickListener {
    final PopupWindow popupWindow;

    CancelClickListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        PopupUtils.dismissPopup(popupWindow);
    }
}
