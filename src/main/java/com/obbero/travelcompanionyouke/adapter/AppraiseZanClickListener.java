package com.obbero.travelcompanionyouke.adapter;

import android.view.View;

import com.obbero.travelcompanionyouke.model.AppraiseBean;
import com.obbero.travelcompanionyouke.util.LoginChecker;

/**
 * Toggles the like icon and count for one row. Clicks while logged out change nothing.
 */
class AppraiseZanClickListener implements View.OnClickListener {
    final AppraiseAdapter adapter;
    final AppraiseAdapter.ItemHolder holder;
    final AppraiseBean bean;
    final int position;

    AppraiseZanClickListener(AppraiseAdapter adapter, AppraiseAdapter.ItemHolder holder, AppraiseBean bean, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (LoginChecker.checkLogin(adapter.context)) {
            // The listener is told before the view toggles, whether the click likes or unlikes.
            if (adapter.itemListener != null)
                adapter.itemListener.onError2(holder.getAdapterPosition(), "4", "" + bean.se_id);
            if (holder.item_zan.isSelected()) {
                holder.item_zan.setSelected(false);
                // The count is derived from position, not from a stored like count. At position 3,
                // unliking shows 2 and liking shows 4. At position 0, unliking shows 0.
                if (position != 0) {
                    holder.item_num.setText("" + (position - 1));
                    return;
                } else {
                    holder.item_num.setText("" + position);
                    return;
                }
            }
        } else {
            return;
        }
        // Reached only when the user is logged in and item_zan was not selected.
        holder.item_zan.setSelected(true);
        holder.item_num.setText("" + (position + 1));
        return;
    }
}
