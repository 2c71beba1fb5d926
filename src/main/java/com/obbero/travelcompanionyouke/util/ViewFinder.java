package com.obbero.travelcompanionyouke.util;

import android.view.View;

/**
 * Frequently used method for findViewById
 */
public class ViewFinder {

    /**
     * The cast is unchecked, so a wrong T throws ClassCastException where the result is assigned.
     */
    public static <T extends View> T findViewById(View view, int id){
        return (T)view.findViewById(id);
    }

}
