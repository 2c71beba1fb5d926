/*
 * Binds the three text views of a HotelMxAdapter row holder to their views by resource id, and
 * clears them again on unbind.
 */
package com.obbero.travelcompanionyouke.adapter.hotel;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class HotelMxAdapter$ItemHolder$$ViewBinder<T extends HotelMxAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout lacking any of these ids throws here instead of
   * leaving a null field; the quoted label names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_mx_time, "field 'item_mx_time'");
    target.item_mx_time = finder.castView(view, R.id.item_mx_time, "field 'item_mx_time'");
    view = finder.findRequiredView(source, R.id.item_mx_num, "field 'item_mx_num'");
    target.item_mx_num = finder.castView(view, R.id.item_mx_num, "field 'item_mx_num'");
    view = finder.findRequiredView(source, R.id.item_mx_price, "field 'item_mx_price'");
    target.item_mx_price = finder.castView(view, R.id.item_mx_price, "field 'item_mx_price'");
  }

  @Override public void unbind(T target) {
    target.item_mx_time = null;
    target.item_mx_num = null;
    target.item_mx_price = null;
  }
}
