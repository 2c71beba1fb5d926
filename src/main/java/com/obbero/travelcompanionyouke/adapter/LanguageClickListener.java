/*
 * Handles a tap on a language row by passing the live adapter position and gl_name to the
 * adapter's listener, then storing the bind-time index as the selection.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.view.View;

import com.obbero.travelcompanionyouke.model.LanguageBean;

class LanguageClickListener implements View.OnClickListener {

    final LanguageAdapter adapter;
    final LanguageAdapter.ItemHolder holder;
    final LanguageBean bean;
    final int position;


    LanguageClickListener(LanguageAdapter adapter, LanguageAdapter.ItemHolder holder, LanguageBean bean, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemAction(holder.getAdapterPosition(), bean.gl_name);
            adapter.selectedPosition = position;
            // A full refresh also redraws the previously selected row; nothing changes when no
            // listener is set.
            adapter.notifyDataSetChanged();
        }
    }
}
