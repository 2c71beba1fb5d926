/*
 * Binds the container, image and label views of a HotelTabAdapter row holder by resource id, and
 * clears them on unbind.
 */
package com.obbero.travelcompanionyouke.adapter.hotel;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class HotelTabAdapter$ItemHolder$$ViewBinder<T extends HotelTabAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups are required, so the tab row layout must define all three ids. castView then gives
   * each view the type of its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rmitem_ll, "field 'rmitem_ll'");
    target.rmitem_ll = finder.castView(view, R.id.rmitem_ll, "field 'rmitem_ll'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    view = finder.findRequiredView(source, R.id.rmitem_tv, "field 'rmitem_tv'");
    target.rmitem_tv = finder.castView(view, R.id.rmitem_tv, "field 'rmitem_tv'");
  }

  /**
   * After unbind the holder's fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.rmitem_ll = null;
    target.simpleDraweeView = null;
    target.rmitem_tv = null;
  }
}
