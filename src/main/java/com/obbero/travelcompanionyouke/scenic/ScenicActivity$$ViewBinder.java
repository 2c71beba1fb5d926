/*
 * Connects the views of the scenic list layout to the matching fields of a ScenicActivity, and
 * releases them again. bind looks up each id in source, requires the view to exist and casts it to
 * the field's declared type; the quoted field name labels the error raised when a view is missing
 * or has the wrong type. unbind sets the same seven fields back to null, so a field added to bind
 * must also be cleared in unbind.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.view.TitleView;

public class ScenicActivity$$ViewBinder<T extends ScenicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
		target.srfresh = finder.castView((View)finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'"), R.id.srfresh, "field 'srfresh'");
		target.recyclerView = finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
		// The title bar comes from R.id.title, not from an id named after the field.
		target.titleView = finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'");
		target.scenic_bottom_tv = finder.castView((View)finder.findRequiredView(source, R.id.scenic_bottom_tv, "field 'scenic_bottom_tv'"), R.id.scenic_bottom_tv, "field 'scenic_bottom_tv'");
		target.scenic_search_et = finder.castView((View)finder.findRequiredView(source, R.id.scenic_search_et, "field 'scenic_search_et'"), R.id.scenic_search_et, "field 'scenic_search_et'");
		target.search_clean_iv = finder.castView((View)finder.findRequiredView(source, R.id.search_clean_iv, "field 'search_clean_iv'"), R.id.search_clean_iv, "field 'search_clean_iv'");
		target.scenic_search = finder.castView((View)finder.findRequiredView(source, R.id.scenic_search, "field 'scenic_search'"), R.id.scenic_search, "field 'scenic_search'");
    }

    @Override
    public void unbind(T target) {
		target.srfresh = null;
		target.recyclerView = null;
		target.titleView = null;
		target.scenic_bottom_tv = null;
		target.scenic_search_et = null;
		target.search_clean_iv = null;
		target.scenic_search = null;
    }
}
