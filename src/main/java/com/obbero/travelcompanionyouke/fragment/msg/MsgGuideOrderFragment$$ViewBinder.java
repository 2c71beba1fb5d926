/*
 * Shows a paged list of order messages in a pull-to-refresh RecyclerView, requesting pages through
 * TouristApi.getOrderNews with "1" as its third argument. refreshData restarts at page 1 and
 * loadMore asks for the next page. For a reply with code 1000741, onDataLoaded either clears
 * msgList or appends to it, deciding by the shared pageNo counter, and then switches between the
 * list and the null_iv image. A reply with code 1000744 opens an order detail screen chosen by
 * orderType. Errors reported through onUserInvalid hide the list and show an image picked by error
 * code.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

/**
 * Connects the fragment's srfresh, recyclerView and null_iv fields to the views with matching ids
 * in source. findRequiredView fails, naming the field, when a view is missing. unbind sets the
 * same three fields back to null.
 */
public class MsgGuideOrderFragment$$ViewBinder<T extends com.obbero.travelcompanionyouke.fragment.msg.MsgGuideOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'");
    target.srfresh = finder.castView(view, R.id.srfresh, "field 'srfresh'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.null_iv, "field 'null_iv'");
    target.null_iv = finder.castView(view, R.id.null_iv, "field 'null_iv'");
  }

  @Override public void unbind(T target) {
    target.srfresh = null;
    target.recyclerView = null;
    target.null_iv = null;
  }
}
