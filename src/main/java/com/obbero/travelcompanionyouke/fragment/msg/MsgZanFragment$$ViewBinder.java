/*
 * Binds MsgZanFragment's srfresh, recyclerView and null_iv fields to the views with matching ids
 * in the given source, and unbind clears them again. findRequiredView fails when an id is absent,
 * and castView converts each view to its field's declared type.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class MsgZanFragment$$ViewBinder<T extends MsgZanFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'");
    target.srfresh = finder.castView(view, R.id.srfresh, "field 'srfresh'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.null_iv, "field 'null_iv'");
    target.null_iv = finder.castView(view, R.id.null_iv, "field 'null_iv'");
  }

  /**
   * After this, the fragment's view fields are null; MsgZanFragment checks them for null in
   * loadNextPage and onUserInvalid.
   */
  @Override public void unbind(T target) {
    target.srfresh = null;
    target.recyclerView = null;
    target.null_iv = null;
  }
}
