/*
 * Assigns the views of a HomeScAdapter.ItemHolder from its row layout for ButterKnife. bind looks
 * up ten views by id and casts each into its field, and unbind nulls the same ten fields.
 */
package com.obbero.travelcompanionyouke.adapter.home;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class HomeScAdapter$ItemHolder$$ViewBinder<T extends HomeScAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, and a view of the wrong class makes castView
    // throw; each names the quoted field.
    view = finder.findRequiredView(source, R.id.home_item_sc, "field 'home_item_sc'");
    target.home_item_sc = finder.castView(view, R.id.home_item_sc, "field 'home_item_sc'");
    // The field sv is filled from the id simpleDraweeView, so the quoted name in error messages is
    // the field's, not the id's.
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'sv'");
    target.sv = finder.castView(view, R.id.simpleDraweeView, "field 'sv'");
    view = finder.findRequiredView(source, R.id.sc_zan, "field 'sc_zan'");
    target.sc_zan = finder.castView(view, R.id.sc_zan, "field 'sc_zan'");
    view = finder.findRequiredView(source, R.id.sc_city, "field 'sc_city'");
    target.sc_city = finder.castView(view, R.id.sc_city, "field 'sc_city'");
    view = finder.findRequiredView(source, R.id.sc_name, "field 'sc_name'");
    target.sc_name = finder.castView(view, R.id.sc_name, "field 'sc_name'");
    view = finder.findRequiredView(source, R.id.home_ll, "field 'home_ll'");
    target.home_ll = finder.castView(view, R.id.home_ll, "field 'home_ll'");
    // The three avatar views are required here even though binding may hide them, since hiding
    // happens only after they are found.
    view = finder.findRequiredView(source, R.id.home_pjsvA, "field 'home_pjsvA'");
    target.home_pjsvA = finder.castView(view, R.id.home_pjsvA, "field 'home_pjsvA'");
    view = finder.findRequiredView(source, R.id.home_pjsvB, "field 'home_pjsvB'");
    target.home_pjsvB = finder.castView(view, R.id.home_pjsvB, "field 'home_pjsvB'");
    view = finder.findRequiredView(source, R.id.home_pjsvC, "field 'home_pjsvC'");
    target.home_pjsvC = finder.castView(view, R.id.home_pjsvC, "field 'home_pjsvC'");
    view = finder.findRequiredView(source, R.id.home_pj, "field 'home_pj'");
    target.home_pj = finder.castView(view, R.id.home_pj, "field 'home_pj'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind assigned, in the same order, so adding a view means adding it to
    // both methods.
    target.home_item_sc = null;
    target.sv = null;
    target.sc_zan = null;
    target.sc_city = null;
    target.sc_name = null;
    target.home_ll = null;
    target.home_pjsvA = null;
    target.home_pjsvB = null;
    target.home_pjsvC = null;
    target.home_pj = null;
  }
}
