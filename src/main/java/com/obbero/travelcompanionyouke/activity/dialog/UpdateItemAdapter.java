/*
 * Binds each update-note row to update_item_tv; convert reads the text from the owning dialog's
 * list at the row position, and "" + turns a null entry into "null".
 */
package com.obbero.travelcompanionyouke.activity.dialog;

import android.content.Context;

import com.obbero.travelcompanionyouke.R;

import java.util.List;

class UpdateItemAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<String> {
    final MyUpdateDialog dialog;
    UpdateItemAdapter(MyUpdateDialog myUpdateDialog, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.dialog = myUpdateDialog;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, String t, int position) {
        holder.setText(R.id.update_item_tv, "" + this.dialog.list.get(position));
    }
}
