/*
 * On pull-to-refresh, marks the activity as loaded once and shows pj_llno while hiding pj_llyes.
 * This reverses the switch CommentReplyClickListener makes. It then reloads the comments through
 * loadData.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

/**
 * Comments SwipeRefreshLayout 刷新监听
 */
class CommentsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ScenicCommentsActivity activity;

    CommentsRefreshListener(ScenicCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadedOnce = true;
        activity.pj_llno.setVisibility(View.VISIBLE);
        activity.pj_llyes.setVisibility(View.GONE);
        activity.loadData();
    }
}
