/*
 * Wires LocationSourceActivity's title bar: bind finds view2 in the source and stores it, cast to
 * TitleView, in mView2, and unbind clears it.
 */
package com.obbero.travelcompanionyouke.message;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class LocationSourceActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.message.LocationSourceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If view2 is missing, findRequiredView fails with "field 'mView2'" in its message.
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
  }

  @Override
  public void unbind(T target) {
    target.mView2 = null;

  }
}
