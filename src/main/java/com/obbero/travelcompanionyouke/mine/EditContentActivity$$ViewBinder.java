/*
 * Looks up the title bar and the text input of the edit screen by id, casts each to its field's
 * type and stores it on the activity; ButterKnife throws if either id is missing, and unbind nulls
 * both fields.
 */
package com.obbero.travelcompanionyouke.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class EditContentActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.mine.EditContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
  }

  @Override
  public void unbind(T target) {
    target.mView2 = null;
    target.et_content = null;
  }
}
