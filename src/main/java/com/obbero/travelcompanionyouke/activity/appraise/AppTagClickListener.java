/*
 * Toggles one tag's selection in AppOrderActivity. The labelMap entry "map"+position holds "map"
 * while the tag is unselected and "" while it is selected. Each click flips that value, sets the
 * view's selected state and adds or removes the tag name plus a trailing comma in labels.
 */
package com.obbero.travelcompanionyouke.activity.appraise;

import android.view.View;

class AppTagClickListener implements View.OnClickListener {

    AppTagClickListener(AppOrderActivity.MarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final AppOrderActivity.MarkAdapter adapter;

    final int position;

    @Override
    public void onClick(View v) {
        // An entry for "map"+position must already exist, because calling equals on a missing
        // (null) value would throw.
        if (adapter.activity.labelMap.get("map" + position).
                equals("map")) {
            v.setSelected(true);
            adapter.activity.labelMap.put("map" + position, "");
            adapter.activity.labels.add(adapter.activity.marks.get(position).mark_name + ",");
        } else {
            v.setSelected(false);
            adapter.activity.labelMap.put("map" + position, "map");
            adapter.activity.labels.remove(adapter.activity.marks.get(position).mark_name + ",");
        }
    }
}
