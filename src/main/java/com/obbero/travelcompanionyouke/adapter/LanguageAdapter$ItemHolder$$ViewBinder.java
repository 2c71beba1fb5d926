/*
 * Finds the language row's name text and radio button by id and stores them in the holder. unbind
 * nulls both. The name goes to item_language and the radio button to item_languageiv.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class LanguageAdapter$ItemHolder$$ViewBinder<T extends LanguageAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: a missing id fails binding with the quoted field name.
    view = finder.findRequiredView(source, R.id.item_language, "field 'languagename'");
    target.languagename = finder.castView(view, R.id.item_language, "field 'languagename'");
    view = finder.findRequiredView(source, R.id.item_languageiv, "field 'languageiv'");
    target.languageiv = finder.castView(view, R.id.item_languageiv, "field 'languageiv'");
  }

  @Override public void unbind(T target) {
    target.languagename = null;
    target.languageiv = null;
  }
}
