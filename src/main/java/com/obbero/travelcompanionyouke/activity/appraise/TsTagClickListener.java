/*
 * Toggles one complaint tag in TsOrderActivity. A tagStateMap value of "map" means unselected, so
 * a click selects the view, stores "" and adds the tag name plus a comma to selectedTags.
 * Otherwise it deselects the view, restores "map" and removes that entry.
 */
package com.obbero.travelcompanionyouke.activity.appraise;

import android.view.View;

class TsTagClickListener implements View.OnClickListener {

    TsTagClickListener(TsOrderActivity.TagAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final TsOrderActivity.TagAdapter adapter;

    final int position;

    @Override
    public void onClick(View v) {
        // TagAdapter.getView stores the entry for this position before attaching this listener, so
        // the lookup finds a value.
        if (adapter.activity.tagStateMap.get("map" + position).
                equals("map")) {
            v.setSelected(true);
            adapter.activity.tagStateMap.put("map" + position, "");
            adapter.activity.selectedTags.add(adapter.activity.markList.get(position).mark_name + ",");
        } else {
            v.setSelected(false);
            adapter.activity.tagStateMap.put("map" + position, "map");
            // Removing by equal string drops one matching entry, which is the one added when this
            // tag was selected.
            adapter.activity.selectedTags.remove(adapter.activity.markList.get(position).mark_name + ",");
        }
    }
}
