/*
 * Forwards a tag view's click to the layout's listener, along with the position captured when the
 * tag was bound.
 */
package com.zenveno.tagcloud.library;

import android.view.View;

class TagClickListener implements View.OnClickListener {
    final TagCloudLayout layout;
    final int index;

    TagClickListener(TagCloudLayout layout, int index) {
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // When no listener is set, the click is ignored.
        if (layout.listener != null) {
            layout.listener.onItemClick(index);
        }
    }

}
