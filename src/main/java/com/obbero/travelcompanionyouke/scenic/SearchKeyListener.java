/*
 * Runs a search from the keyboard: on Enter key-down, it copies the search box text into keyword
 * and reloads from page 1 through loadData.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    final ScenicActivity activity;


    SearchKeyListener(ScenicActivity activity) { this.activity = activity; }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (keyCode==KeyEvent.KEYCODE_ENTER && event.getAction()==KeyEvent.ACTION_DOWN){
            activity.keyword = activity.scenic_search_et.getText().toString();
            activity.loadData();
        }
        // Returning false leaves the key event unconsumed, so the text box still handles Enter
        // itself.
        return false;
    }


}
