/*
 * Binds the container, image and title views of a HotelRecommAdapter row holder by resource id,
 * and releases them on unbind.
 */
package com.obbero.travelcompanionyouke.adapter.hotel;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class HotelRecommAdapter$ItemHolder$$ViewBinder<T extends HotelRecommAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required and cast to its field type, so the inflated row layout must contain all
   * three ids or bind throws.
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
   * Nulling the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.rmitem_ll = null;
    target.simpleDraweeView = null;
    target.rmitem_tv = null;
  }
}
