package com.obbero.travelcompanionyouke.view.ninegrid;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * 九宫格图片的适配器基类：NineGridlayout 向它要格子的数量和每个格子的 View。
 */
public abstract class NineGridAdapter {
    protected Context context;
    protected List items;

    public NineGridAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public abstract int getCount();

    /**
     * Returns the view of cell position; convertView is the view the cell had before, or null.
     */
    public abstract View getView(int position, View convertView);
}
