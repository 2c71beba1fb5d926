/*
 * ButterKnife ViewBinder for SearchScAdapter.ItemHolder: bind finds six views by id in the source
 * view, casts each to its field's type and assigns it, and unbind nulls the same six fields.
 */
package com.obbero.travelcompanionyouke.adapter.search;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class SearchScAdapter$ItemHolder$$ViewBinder<T extends SearchScAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_item_sc, "field 'home_item_sc'");
    target.home_item_sc = finder.castView(view, R.id.home_item_sc, "field 'home_item_sc'");
    // The id is simpleDraweeView but the field is sv, so the error text names the field, not the
    // id.
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'sv'");
    target.sv = finder.castView(view, R.id.simpleDraweeView, "field 'sv'");
    view = finder.findRequiredView(source, R.id.sc_zan, "field 'sc_zan'");
    target.sc_zan = finder.castView(view, R.id.sc_zan, "field 'sc_zan'");
    view = finder.findRequiredView(source, R.id.sc_city, "field 'sc_city'");
    target.sc_city = finder.castView(view, R.id.sc_city, "field 'sc_city'");
    view = finder.findRequiredView(source, R.id.sc_name, "field 'sc_name'");
    target.sc_name = finder.castView(view, R.id.sc_name, "field 'sc_name'");
    // findRequiredView means home_ll must exist in the layout even though other ids drive the
    // row's clicks.
    view = finder.findRequiredView(source, R.id.home_ll, "field 'home_ll'");
    target.home_ll = finder.castView(view, R.id.home_ll, "field 'home_ll'");
  }

  @Override public void unbind(T target) {
    target.home_item_sc = null;
    target.sv = null;
    target.sc_zan = null;
    target.sc_city = null;
    target.sc_name = null;
    target.home_ll = null;
  }
}
