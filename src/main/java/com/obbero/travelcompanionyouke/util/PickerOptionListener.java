/*
 * Passes the string at the picked position of a single-column picker to OnItemPickedListener with
 * id 0. It then dismisses its own picker, so the callback runs before the picker closes.
 */
package com.obbero.travelcompanionyouke.util;

import java.util.ArrayList;

final class PickerOptionListener implements com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {
    final PickerUtil.OnItemPickedListener callback;
    final ArrayList items;
    final com.bigkoo.pickerview.OptionsPickerView picker;

    PickerOptionListener(PickerUtil.OnItemPickedListener callback, ArrayList items, com.bigkoo.pickerview.OptionsPickerView picker) {
        this.callback = callback;
        this.items = items;
        this.picker = picker;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        callback.onItemPicked((String) items.get(options1), 0);
        PickerUtil.dismissPicker(picker);
    }
}
