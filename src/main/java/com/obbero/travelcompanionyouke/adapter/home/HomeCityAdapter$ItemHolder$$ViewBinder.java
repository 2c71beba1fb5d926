/*
 * Connects each view field of a HomeCityAdapter.ItemHolder to its view in a row layout, and
 * releases them again. bind looks up every id in source through the Finder, which throws when a
 * required view is missing, then casts it to the field's type. unbind clears the same fifteen
 * fields so the holder no longer references the views. The two methods must stay in step, so a
 * field added to one belongs in the other too.
 */
package com.obbero.travelcompanionyouke.adapter.home;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class HomeCityAdapter$ItemHolder$$ViewBinder<T extends HomeCityAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for each lookup, and every lookup is followed by a cast of the same
    // id into the matching field.
    View view;
    view = finder.findRequiredView(source, R.id.city_ll, "field 'city_ll'");
    // castView takes its target type from the field, so a layout view of another class fails here
    // during binding rather than later.
    target.city_ll = finder.castView(view, R.id.city_ll, "field 'city_ll'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    view = finder.findRequiredView(source, R.id.city_zan, "field 'city_zan'");
    target.city_zan = finder.castView(view, R.id.city_zan, "field 'city_zan'");
    view = finder.findRequiredView(source, R.id.city_video, "field 'city_video'");
    target.city_video = finder.castView(view, R.id.city_video, "field 'city_video'");
    view = finder.findRequiredView(source, R.id.city_play, "field 'city_play'");
    target.city_play = finder.castView(view, R.id.city_play, "field 'city_play'");
    view = finder.findRequiredView(source, R.id.city_city, "field 'city_city'");
    target.city_city = finder.castView(view, R.id.city_city, "field 'city_city'");
    view = finder.findRequiredView(source, R.id.starbar, "field 'starbar'");
    target.starbar = finder.castView(view, R.id.starbar, "field 'starbar'");
    view = finder.findRequiredView(source, R.id.head_score, "field 'head_score'");
    target.head_score = finder.castView(view, R.id.head_score, "field 'head_score'");
    view = finder.findRequiredView(source, R.id.city_content, "field 'city_content'");
    target.city_content = finder.castView(view, R.id.city_content, "field 'city_content'");
    view = finder.findRequiredView(source, R.id.item_scorell, "field 'item_scorell'");
    target.item_scorell = finder.castView(view, R.id.item_scorell, "field 'item_scorell'");
    // The field home_ll is bound to the id home_llpj; the description string names the field, so
    // errors report home_ll.
    view = finder.findRequiredView(source, R.id.home_llpj, "field 'home_ll'");
    target.home_ll = finder.castView(view, R.id.home_llpj, "field 'home_ll'");
    view = finder.findRequiredView(source, R.id.home_pjsvA, "field 'home_pjsvA'");
    target.home_pjsvA = finder.castView(view, R.id.home_pjsvA, "field 'home_pjsvA'");
    view = finder.findRequiredView(source, R.id.home_pjsvB, "field 'home_pjsvB'");
    target.home_pjsvB = finder.castView(view, R.id.home_pjsvB, "field 'home_pjsvB'");
    view = finder.findRequiredView(source, R.id.home_pjsvC, "field 'home_pjsvC'");
    target.home_pjsvC = finder.castView(view, R.id.home_pjsvC, "field 'home_pjsvC'");
    view = finder.findRequiredView(source, R.id.city_pj, "field 'city_pj'");
    target.city_pj = finder.castView(view, R.id.city_pj, "field 'city_pj'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so a holder that outlives its layout does not keep the views alive.
    target.city_ll = null;
    target.simpleDraweeView = null;
    target.city_zan = null;
    target.city_video = null;
    target.city_play = null;
    target.city_city = null;
    target.starbar = null;
    target.head_score = null;
    target.city_content = null;
    target.item_scorell = null;
    target.home_ll = null;
    target.home_pjsvA = null;
    target.home_pjsvB = null;
    target.home_pjsvC = null;
    target.city_pj = null;
  }
}
