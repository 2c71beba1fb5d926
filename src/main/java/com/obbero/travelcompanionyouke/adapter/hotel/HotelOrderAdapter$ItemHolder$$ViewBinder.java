/*
 * Binds the eight views of a HotelOrderAdapter row holder by resource id and nulls each of them on
 * unbind. The views run from the clickable container and cover image to the price selector views.
 */
package com.obbero.travelcompanionyouke.adapter.hotel;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class HotelOrderAdapter$ItemHolder$$ViewBinder<T extends HotelOrderAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids throws at bind time instead of
   * leaving a field null. castView then gives the found view its field's declared type, such as
   * RelativeLayout, SimpleDraweeView, TextView or LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hotel_order, "field 'hotel_order'");
    target.hotel_order = finder.castView(view, R.id.hotel_order, "field 'hotel_order'");
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.house_name, "field 'house_name'");
    target.house_name = finder.castView(view, R.id.house_name, "field 'house_name'");
    view = finder.findRequiredView(source, R.id.house_size, "field 'house_size'");
    target.house_size = finder.castView(view, R.id.house_size, "field 'house_size'");
    view = finder.findRequiredView(source, R.id.selector_hotelbtn, "field 'selector_hotelbtn'");
    target.selector_hotelbtn = finder.castView(view, R.id.selector_hotelbtn, "field 'selector_hotelbtn'");
    view = finder.findRequiredView(source, R.id.selector_hotelpricebtn, "field 'selector_hotelpricebtn'");
    target.selector_hotelpricebtn = finder.castView(view, R.id.selector_hotelpricebtn, "field 'selector_hotelpricebtn'");
    view = finder.findRequiredView(source, R.id.selector_hotel_price, "field 'selector_hotel_price'");
    target.selector_hotel_price = finder.castView(view, R.id.selector_hotel_price, "field 'selector_hotel_price'");
    view = finder.findRequiredView(source, R.id.hotel_qi, "field 'hotel_qi'");
    target.hotel_qi = finder.castView(view, R.id.hotel_qi, "field 'hotel_qi'");
  }

  /**
   * Clears all eight references so the holder no longer keeps the row views reachable once
   * unbound. Each assignment is independent, so their order carries no meaning.
   */
  @Override public void unbind(T target) {
    target.hotel_order = null;
    target.sv = null;
    target.house_name = null;
    target.house_size = null;
    target.selector_hotelbtn = null;
    target.selector_hotelpricebtn = null;
    target.selector_hotel_price = null;
    target.hotel_qi = null;
  }
}
