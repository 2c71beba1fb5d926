/*
 * ButterKnife binder for MyPhotoFragment that looks up its swipe-refresh container and photo
 * RecyclerView, failing if either id is absent, and nulls both on unbind.
 */
package com.obbero.travelcompanionyouke.activity.photo;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class MyPhotoFragment$$ViewBinder<T extends MyPhotoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.srfresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'"), R.id.srfresh, "field 'srfresh'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind srfresh is null, which onDataLoaded handles by finding the view again from
        // rootView.
        target.srfresh = null;
        target.recyclerView = null;
    }
}
