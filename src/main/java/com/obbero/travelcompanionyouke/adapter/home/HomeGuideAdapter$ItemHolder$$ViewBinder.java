/*
 * Connects HomeGuideAdapter.ItemHolder to its row layout through ButterKnife. bind looks up each
 * of ten views by id in source and stores it in the matching holder field, and unbind clears those
 * same fields. The holder's constructor call to ButterKnife.bind is what reaches bind, so the
 * fields are filled before any onBindViewHolder runs.
 */
package com.obbero.travelcompanionyouke.adapter.home;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class HomeGuideAdapter$ItemHolder$$ViewBinder<T extends HomeGuideAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused: each pair of lines finds a view by id, then casts it to its field's
    // type.
    View view;
    // findRequiredView throws, naming the quoted field, if the layout has no such id, and castView
    // throws if the view's type does not fit the field.
    view = finder.findRequiredView(source, R.id.home_guidere, "field 'home_guidere'");
    target.home_guidere = finder.castView(view, R.id.home_guidere, "field 'home_guidere'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    view = finder.findRequiredView(source, R.id.guide_zan, "field 'guide_zan'");
    target.guide_zan = finder.castView(view, R.id.guide_zan, "field 'guide_zan'");
    view = finder.findRequiredView(source, R.id.guide_video, "field 'guide_video'");
    target.guide_video = finder.castView(view, R.id.guide_video, "field 'guide_video'");
    view = finder.findRequiredView(source, R.id.guide_city, "field 'guide_city'");
    target.guide_city = finder.castView(view, R.id.guide_city, "field 'guide_city'");
    view = finder.findRequiredView(source, R.id.guide_name, "field 'guide_name'");
    target.guide_name = finder.castView(view, R.id.guide_name, "field 'guide_name'");
    view = finder.findRequiredView(source, R.id.guide_profile, "field 'guide_profile'");
    target.guide_profile = finder.castView(view, R.id.guide_profile, "field 'guide_profile'");
    view = finder.findRequiredView(source, R.id.hotel_price, "field 'hotel_price'");
    target.hotel_price = finder.castView(view, R.id.hotel_price, "field 'hotel_price'");
    view = finder.findRequiredView(source, R.id.starbar, "field 'starbar'");
    target.starbar = finder.castView(view, R.id.starbar, "field 'starbar'");
    view = finder.findRequiredView(source, R.id.hotel_score, "field 'hotel_score'");
    target.hotel_score = finder.castView(view, R.id.hotel_score, "field 'hotel_score'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, so a field added to bind needs a line here too.
    target.home_guidere = null;
    target.simpleDraweeView = null;
    target.guide_zan = null;
    target.guide_video = null;
    target.guide_city = null;
    target.guide_name = null;
    target.guide_profile = null;
    target.hotel_price = null;
    target.starbar = null;
    target.hotel_score = null;
  }
}
