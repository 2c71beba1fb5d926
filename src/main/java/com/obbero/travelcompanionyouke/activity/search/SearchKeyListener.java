/*
 * Lets the Enter key in the search field start a search when the field has text.
 */
package com.obbero.travelcompanionyouke.activity.search;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
        final SearchActivity activity;

        SearchKeyListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Checking ACTION_DOWN runs the search once per press, not again on key release;
            // returning false leaves the key to normal handling.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                activity.keyword = activity.search_et.getText().toString();
                if (!"".equals(activity.keyword)) {
                    activity.search();
                }
            }
            return false;
        }
    }
