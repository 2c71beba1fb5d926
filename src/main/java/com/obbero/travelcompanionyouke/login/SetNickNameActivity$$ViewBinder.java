/*
 * Binds SetNickNameActivity's title view and nickname field by id and routes clicks on the
 * btn_next view to the target's next method; unbind nulls the two fields.
 */
package com.obbero.travelcompanionyouke.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class SetNickNameActivity$$ViewBinder<T extends SetNickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.btn_next, "method 'next'");
    // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so a
    // double tap does not send the nickname twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mView2 = null;
    target.et_content = null;
  }
}
