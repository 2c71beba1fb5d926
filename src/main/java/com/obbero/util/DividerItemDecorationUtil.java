/*
 * Builds horizontal RecyclerView dividers. color is a color value, while divider and margin are
 * dimension resource ids; the same margin id is used for both the left and right insets.
 */
package com.obbero.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class DividerItemDecorationUtil {
    public static RecyclerView.ItemDecoration getColorMargin(Context c,int color,int divider,int margin) {
        return new HorizontalDividerItemDecoration.Builder(c)
                .color(color)
                .sizeResId(divider)
                .marginResId(margin, margin)
                .build();
    }

    public static RecyclerView.ItemDecoration getColor(Context c,int color,int divider) {
        return new HorizontalDividerItemDecoration.Builder(c)
                .color(color)
                .sizeResId(divider)
                .build();
    }
}
