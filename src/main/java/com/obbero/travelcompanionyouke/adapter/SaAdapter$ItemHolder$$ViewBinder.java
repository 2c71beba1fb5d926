/*
 * Finds a row's container, image and title text by id and stores them on the holder. unbind nulls
 * all three. The video binder looks up the same three ids, because both adapters inflate
 * scenic_detail_rmitem.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class SaAdapter$ItemHolder$$ViewBinder<T extends SaAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: if any of the three ids is missing from the layout, binding fails with
    // the quoted field name.
    view = finder.findRequiredView(source, R.id.rmitem_ll, "field 'rmitem_ll'");
    target.rmitem_ll = finder.castView(view, R.id.rmitem_ll, "field 'rmitem_ll'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    view = finder.findRequiredView(source, R.id.rmitem_tv, "field 'rmitem_tv'");
    target.rmitem_tv = finder.castView(view, R.id.rmitem_tv, "field 'rmitem_tv'");
  }

  @Override public void unbind(T target) {
    target.rmitem_ll = null;
    target.simpleDraweeView = null;
    target.rmitem_tv = null;
  }
}
