/*
 * Binds the item_city TextView onto CitySfAdapter.ItemHolder and fails with the quoted field name
 * if the row layout lacks that id. unbind nulls the field again.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class CitySfAdapter$ItemHolder$$ViewBinder<T extends CitySfAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_city, "field 'item_city'");
    target.item_city = (TextView) finder.castView(view, R.id.item_city, "field 'item_city'");
  }

  @Override public void unbind(T target) {
    target.item_city = null;
  }
}
