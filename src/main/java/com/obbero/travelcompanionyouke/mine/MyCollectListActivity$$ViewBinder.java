/*
 * Connects the list, the pull-to-refresh container and the title bar of MyCollectListActivity's
 * layout to its fields, and clears them in unbind. findRequiredView throws if an id is absent, and
 * castView casts each view to the field's type.
 */
package com.obbero.travelcompanionyouke.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class MyCollectListActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.mine.MyCollectListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.srl_content, "field 'srl_content'");
        target.srl_content = finder.castView(view, R.id.srl_content, "field 'srl_content'");
        view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
        target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    }

    @Override
    public void unbind(T target) {
        // These are the same three fields that bind sets, released so the activity no longer
        // points at its views.
        target.recyclerView = null;
        target.srl_content = null;
        target.mView2 = null;
    }
}
