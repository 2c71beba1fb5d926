/*
 * Turns a two-level picker's selected positions into strings for OnLinkagePickedListener. The
 * first position indexes primaryItems, and both positions index secondaryItems, which holds one
 * list per primary item. The id passed on is always 0.
 */
package com.obbero.travelcompanionyouke.util;

import java.util.ArrayList;

final class PickerLinkageListener implements com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {
    final PickerUtil.OnLinkagePickedListener callback;
    final ArrayList primaryItems;
    final ArrayList secondaryItems;

    PickerLinkageListener(PickerUtil.OnLinkagePickedListener callback, ArrayList primaryItems, ArrayList secondaryItems) {
        this.callback = callback;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        ArrayList<String> secondItems = (ArrayList) secondaryItems.get(options1);
        this.callback.onLinkagePicked((String) this.primaryItems.get(options1), secondItems.get(options2), 0);
    }
}
