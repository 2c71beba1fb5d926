/*
 * Binds ReplyContentActivity's title bar, text input and counter view to their layout ids when
 * bind runs, and unbind nulls the same three fields so the activity no longer references the
 * views.
 */
package com.obbero.travelcompanionyouke.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class ReplyContentActivity$$ViewBinder<T extends ReplyContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each id is looked up as required and cast to the field's type, so a layout missing one of
    // them fails here rather than later.
    View view;
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_textnum, "field 'tv_textnum'");
    target.tv_textnum = finder.castView(view, R.id.tv_textnum, "field 'tv_textnum'");
  }

  @Override public void unbind(T target) {
    target.mView2 = null;
    target.et_content = null;
    target.tv_textnum = null;
  }
}
