package com.obbero.travelcompanionyouke.scenic;

import android.view.View;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.model.AppraiseBean;

/**
 * RecyclerView item
 * 点击以展示回复框
 */
class CommentReplyClickListener implements View.OnClickListener {

    final CommentsAdapter adapter;
    final AppraiseBean pb;

    CommentReplyClickListener(CommentsAdapter adapter, AppraiseBean pb) {
        this.adapter = adapter;
        this.pb = pb;
    }

    /**
     * Requires login. Takes the tapped row's level and id, sets the reply target and the hint,
     * then moves replyLevel one level deeper: "0" becomes "1" and "1" becomes "2"; "2" stays "2".
     */
    @Override
    public void onClick(View v) {
        if (!LoginChecker.checkLogin(BaseActivity.appContext))
            return;
        // 记录所点评论的层级和 id
        adapter.activity.replyLevel = pb.se_level;
        adapter.activity.replyParentId = pb.se_id;
        // A top-level comment replies to its author. A deeper one replies to its parent nickname,
        // but only when replyLevel is "1" or "2"; otherwise filter keeps its earlier value.
        if ("0".equals(pb.se_level)) {
            adapter.activity.filter = pb.se_tm_nickname + "";
        } else {
            if ("1".equals(adapter.activity.replyLevel) || "2".equals(adapter.activity.replyLevel))
                adapter.activity.filter = pb.se_parent_nickname + "";
        }
        adapter.activity.appraise_et.setHint("回复" + adapter.activity.filter);
        if ("0".equals(adapter.activity.replyLevel)) {
            adapter.activity.replyLevel = "1";
        } else if ("1".equals(adapter.activity.replyLevel)) {
            adapter.activity.replyLevel = "2";
        }
        // Switches to the reply box. Refresh and load-more switch back.
        adapter.activity.pj_llno.setVisibility(View.GONE);
        adapter.activity.pj_llyes.setVisibility(View.VISIBLE);
    }
}
