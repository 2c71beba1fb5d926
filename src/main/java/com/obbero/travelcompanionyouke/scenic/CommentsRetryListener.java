/*
 * When the load-more wrapper asks for more comments, calls the activity's loadMore. It then shows
 * pj_llno and hides pj_llyes, the same switch the refresh listener makes.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.view.View;

/**
 * Comments 加载更多监听
 */
class CommentsRetryListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {

    final ScenicCommentsActivity activity;

    CommentsRetryListener(ScenicCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadMore();
        activity.pj_llno.setVisibility(View.VISIBLE);
        activity.pj_llyes.setVisibility(View.GONE);
    }
}
