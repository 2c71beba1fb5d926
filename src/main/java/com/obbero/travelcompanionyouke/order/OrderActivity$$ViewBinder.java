/*
 * Connects OrderActivity's back button, two tab labels and two tab icons to its fields by id, and
 * clears them again on unbind.
 */
package com.obbero.travelcompanionyouke.order;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class OrderActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.order.OrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup requires the view to exist in source and uses the quoted field name in the error
   * if it does not; castView then converts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_left, "field 'back_left'");
    target.back_left = finder.castView(view, R.id.back_left, "field 'back_left'");
    view = finder.findRequiredView(source, R.id.hotel_guide, "field 'hotel_guide'");
    target.hotel_guide = finder.castView(view, R.id.hotel_guide, "field 'hotel_guide'");
    view = finder.findRequiredView(source, R.id.hotel_order, "field 'hotel_order'");
    target.hotel_order = finder.castView(view, R.id.hotel_order, "field 'hotel_order'");
    view = finder.findRequiredView(source, R.id.hotel_guideiv, "field 'hotel_guideiv'");
    target.hotel_guideiv = finder.castView(view, R.id.hotel_guideiv, "field 'hotel_guideiv'");
    view = finder.findRequiredView(source, R.id.hotel_order_iv, "field 'hotel_order_iv'");
    target.hotel_order_iv = finder.castView(view, R.id.hotel_order_iv, "field 'hotel_order_iv'");
  }

  /**
   * Nulls all five fields, so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.back_left = null;
    target.hotel_guide = null;
    target.hotel_order = null;
    target.hotel_guideiv = null;
    target.hotel_order_iv = null;
  }
}
