package com.obbero.travelcompanionyouke.adapter;

import android.view.View;

import com.obbero.travelcompanionyouke.model.AppraiseBean;
import com.obbero.travelcompanionyouke.util.LoginChecker;

/**
 * Reply click for one AppraiseBean. It acts only when the user is logged in and the adapter has an
 * itemListener.
 */
class AppraiseReplyClickListener implements View.OnClickListener {
    final AppraiseAdapter adapter;
    final AppraiseBean bean;
    final AppraiseAdapter.ItemHolder holder;

    AppraiseReplyClickListener(AppraiseAdapter adapter, AppraiseBean bean, AppraiseAdapter.ItemHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (LoginChecker.checkLogin(adapter.context) && adapter.itemListener != null) {
            // Level "0" labels with the item's own nickname, and "1" or "2" with the parent's. Any
            // other level keeps the adapter's previous replyToNickname.
            if ("0".equals(bean.se_level)) {
                adapter.replyToNickname = ("" + bean.se_tm_nickname);
            } else if ("1".equals(bean.se_level) || "2".equals(bean.se_level)) {
                adapter.replyToNickname = ("" + bean.se_parent_nickname);
            }
            // A reply to a review is level "1"; a reply to a reply (level 1 or 2) is level "2".
            if ("0".equals(bean.se_level)) {
                adapter.replyLevel = "1";
            } else if ("1".equals(bean.se_level) || "2".equals(bean.se_level)) {
                adapter.replyLevel = "2";
            }
            adapter.itemListener.onItemAction(holder.getAdapterPosition(), "3", "" + adapter.replyLevel, "" + bean.se_id, "回复" + adapter.replyToNickname);
        }
    }
}
