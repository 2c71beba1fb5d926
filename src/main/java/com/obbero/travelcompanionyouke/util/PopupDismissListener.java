/*
 * When the popup closes, sets the window alpha of the given context back to 1.0 through
 * DisplayUtil.setWindowAlpha.
 */
package com.obbero.travelcompanionyouke.util;

import android.content.Context;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final Context context;

    PopupDismissListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDismiss() {
        DisplayUtil.setWindowAlpha(context, 1.0f);
    }
}
