/*
 * Handles a tap on a review's like button. After a login check, it reports action "4" with the
 * review id to the adapter's item listener, then toggles the button's selected state and moves a
 * locally held count up or down. The count lives only in this listener, so it starts again from
 * the value passed in whenever a new listener is built.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.view.View;

import com.obbero.travelcompanionyouke.model.AppraiseBean;
import com.obbero.travelcompanionyouke.util.LoginChecker;

class AppraiseZanClickListener implements View.OnClickListener {
    final AppraiseAdapter adapter;
    final AppraiseAdapter.ItemHolder holder;
    final AppraiseBean bean;
    /**
     * Running total written into item_num. It is never read back from the view.
     */
    private int count;

    AppraiseZanClickListener(AppraiseAdapter adapter, AppraiseAdapter.ItemHolder holder, AppraiseBean bean, int praiseCount) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.count = praiseCount;
    }

    @Override
    public void onClick(View view) {
        // When the login check fails, nothing is reported and neither the button nor the count
        // changes.
        if (LoginChecker.checkLogin(adapter.context)) {
            // The listener hears action "4" before the toggle, for both liking and unliking.
            if (adapter.itemListener != null)
                adapter.itemListener.onItemAction(holder.getAdapterPosition(), "4", "" + bean.se_id);
            // Selected means already liked. This branch always returns, so the code after the
            // block runs only for a like.
            if (holder.item_zan.isSelected()) {
                holder.item_zan.setSelected(false);
                // The count starts from the praise count shown at bind time. From 3, unliking
                // shows 2 and liking shows 4. At 0, unliking shows 0.
                if (count != 0) {
                    count--;
                    holder.item_num.setText("" + count);
                    return;
                } else {
                    holder.item_num.setText("" + count);
                    return;
                }
            }
        } else {
            return;
        }
        // Reached only when logged in and the button was not selected.
        holder.item_zan.setSelected(true);
        count++;
        holder.item_num.setText("" + count);
        return;
    }
}
