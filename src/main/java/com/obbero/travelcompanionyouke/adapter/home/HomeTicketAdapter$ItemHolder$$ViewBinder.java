/*
 * Fills the eight view fields of a HomeTicketAdapter item holder from the inflated row, and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor finds this class by its name,
 * so the name must match the holder's nested class. bind must run before the adapter touches any
 * field, and after unbind every field is null.
 */
package com.obbero.travelcompanionyouke.adapter.home;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class HomeTicketAdapter$ItemHolder$$ViewBinder<T extends HomeTicketAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the ID is missing from the row,
    // so each ID here must exist in the inflated home_item_ticket layout. castView then casts the
    // view to the field's declared type.
    view = finder.findRequiredView(source, R.id.item_ticket, "field 'item_ticket'");
    target.item_ticket = finder.castView(view, R.id.item_ticket, "field 'item_ticket'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = finder.castView(view, R.id.view, "field 'view'");
    view = finder.findRequiredView(source, R.id.tk_play, "field 'tk_play'");
    target.tk_play = finder.castView(view, R.id.tk_play, "field 'tk_play'");
    view = finder.findRequiredView(source, R.id.zan, "field 'zan'");
    target.zan = finder.castView(view, R.id.zan, "field 'zan'");
    view = finder.findRequiredView(source, R.id.item_video, "field 'item_video'");
    target.item_video = finder.castView(view, R.id.item_video, "field 'item_video'");
    view = finder.findRequiredView(source, R.id.item_city, "field 'item_city'");
    target.item_city = finder.castView(view, R.id.item_city, "field 'item_city'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
    view = finder.findRequiredView(source, R.id.item_price, "field 'item_price'");
    target.item_price = finder.castView(view, R.id.item_price, "field 'item_price'");
  }

  @Override
  public void unbind(T target) {
    target.item_ticket = null;
    target.view = null;
    target.tk_play = null;
    target.zan = null;
    target.item_video = null;
    target.item_city = null;
    target.item_name = null;
    target.item_price = null;
  }
}
