/*
 * Creates Android-PickerView option pickers, either single-column or two-level linked, and wires
 * each to a listener that reports the chosen strings. The show and dismiss helpers check isShowing
 * first, so repeated calls do not stack, and they ignore a null picker.
 */
package com.obbero.travelcompanionyouke.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public class PickerUtil {

    public static com.bigkoo.pickerview.OptionsPickerView createPicker(Context context, ArrayList<String> options, String title, OnItemPickedListener listener) {
        com.bigkoo.pickerview.OptionsPickerView<String> picker = new com.bigkoo.pickerview.OptionsPickerView<String>(context);
        picker.setPicker(options);
        picker.setTitle(title);
        picker.setCyclic(false);
        PickerOptionListener optionListener = new PickerOptionListener(listener, options, picker);
        picker.setOnoptionsSelectListener(optionListener);
        return picker;
    }

    /**
     * options2 needs one inner list per entry of options1, in the same order, because the listener
     * looks up the second choice by the first position. Unlike createPicker, its listener does not
     * dismiss the picker after a selection.
     */
    public static com.bigkoo.pickerview.OptionsPickerView createLinkagePicker(Context context, ArrayList<String> options1, ArrayList<ArrayList<String>> options2, String title, OnLinkagePickedListener listener) {
        com.bigkoo.pickerview.OptionsPickerView<String> picker = new com.bigkoo.pickerview.OptionsPickerView<String>(context);
        picker.setPicker(options1, options2, true);
        picker.setTitle(title);
        picker.setCyclic(false);
        PickerLinkageListener linkageListener = new PickerLinkageListener(listener, options1, options2);
        picker.setOnoptionsSelectListener(linkageListener);
        return picker;
    }

    public static void dismissPicker(com.bigkoo.pickerview.OptionsPickerView picker) {
        if (picker != null && picker.isShowing())
            picker.dismiss();
    }

    public static void showPicker(Activity activity, com.bigkoo.pickerview.OptionsPickerView picker) {
        // KeyboardUtil.hideSoftInput runs before the picker appears. showPickerNoActivity is the
        // same without that step, for callers that have no Activity.
        KeyboardUtil.hideSoftInput(activity);
        if (picker != null && !picker.isShowing())
            picker.show();
    }

    public static void showPickerNoActivity(com.bigkoo.pickerview.OptionsPickerView picker) {
        if (picker != null && !picker.isShowing())
            picker.show();
    }

    public interface OnItemPickedListener {
        /**
         * The listeners in this package always pass 0 as id.
         */
        void onItemPicked(String pickedValue,long id);
    }

    public interface OnLinkagePickedListener {
        void onLinkagePicked(String pickedValue1, String pickedValue2, long id);
    }
}
