/*
 * Binds the title view with id view2 into the activity's mView2 field on bind, and clears it again
 * on unbind.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class ServicerDeailActivity$$ViewBinder<T extends ServicerDeailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout has no view with id
    // view2.
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
  }

  @Override
  public void unbind(T target) {
    target.mView2 = null;
  }
}
