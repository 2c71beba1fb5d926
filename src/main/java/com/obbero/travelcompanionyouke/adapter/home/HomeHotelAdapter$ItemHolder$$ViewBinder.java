/*
 * Links HomeHotelAdapter.ItemHolder to the views of its row for ButterKnife. bind finds each of
 * ten views by id in source, casts it and assigns it to the field of the same name. unbind sets
 * those ten fields back to null so the holder no longer points at the views.
 */
package com.obbero.travelcompanionyouke.adapter.home;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class HomeHotelAdapter$ItemHolder$$ViewBinder<T extends HomeHotelAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each step is a lookup and then a cast. The lookup throws an exception naming the quoted
    // field when the id is absent, and the cast fails the same way when the view's class does not
    // match the field.
    View view;
    view = finder.findRequiredView(source, R.id.rmitem_ll, "field 'rmitem_ll'");
    target.rmitem_ll = finder.castView(view, R.id.rmitem_ll, "field 'rmitem_ll'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    view = finder.findRequiredView(source, R.id.hotel_zan, "field 'hotel_zan'");
    target.hotel_zan = finder.castView(view, R.id.hotel_zan, "field 'hotel_zan'");
    view = finder.findRequiredView(source, R.id.hotel_video, "field 'hotel_video'");
    target.hotel_video = finder.castView(view, R.id.hotel_video, "field 'hotel_video'");
    view = finder.findRequiredView(source, R.id.hotel_play, "field 'hotel_play'");
    target.hotel_play = finder.castView(view, R.id.hotel_play, "field 'hotel_play'");
    view = finder.findRequiredView(source, R.id.hotel_city, "field 'hotel_city'");
    target.hotel_city = finder.castView(view, R.id.hotel_city, "field 'hotel_city'");
    view = finder.findRequiredView(source, R.id.hotel_content, "field 'hotel_content'");
    target.hotel_content = finder.castView(view, R.id.hotel_content, "field 'hotel_content'");
    view = finder.findRequiredView(source, R.id.hotel_price, "field 'hotel_price'");
    target.hotel_price = finder.castView(view, R.id.hotel_price, "field 'hotel_price'");
    view = finder.findRequiredView(source, R.id.starbar, "field 'starbar'");
    target.starbar = finder.castView(view, R.id.starbar, "field 'starbar'");
    view = finder.findRequiredView(source, R.id.hotel_score, "field 'hotel_score'");
    target.hotel_score = finder.castView(view, R.id.hotel_score, "field 'hotel_score'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field; keep the two lists in step when views are added or removed.
    target.rmitem_ll = null;
    target.simpleDraweeView = null;
    target.hotel_zan = null;
    target.hotel_video = null;
    target.hotel_play = null;
    target.hotel_city = null;
    target.hotel_content = null;
    target.hotel_price = null;
    target.starbar = null;
    target.hotel_score = null;
  }
}
