/*
 * Binds the container, image and caption views of a HotelPhotoAdapter row holder by resource id,
 * and nulls them on unbind.
 */
package com.obbero.travelcompanionyouke.adapter.hotel;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class HotelPhotoAdapter$ItemHolder$$ViewBinder<T extends HotelPhotoAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All three lookups are required, so the row layout must contain these ids or binding throws.
   * Each found view is cast to its field's declared type.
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

  @Override public void unbind(T target) {
    target.rmitem_ll = null;
    target.simpleDraweeView = null;
    target.rmitem_tv = null;
  }
}
