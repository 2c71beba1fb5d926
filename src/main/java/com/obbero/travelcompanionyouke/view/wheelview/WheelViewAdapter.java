package com.obbero.travelcompanionyouke.view.wheelview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Interface for a Wheel adapter.
 */
public interface WheelViewAdapter {
    /**
     * 返回的ITEM个数
     */
    int getItemCount();

    /**
     * 显示ITEM
     */
    View getItemView(int index, View convertView, ViewGroup parent);

    /**
     * 显示空白ITEM
     */
    View getEmptyView(View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     */
    public void registerObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this adapter via {@link #registerObserver}.
     */
    public void unregisterObserver(DataSetObserver observer);

}
