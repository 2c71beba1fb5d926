/*
 * Binds FindPwdActivity's five annotated view fields to views found by id in the given source, and
 * clears them again on unbind. Each lookup is required, so a layout missing one of these ids fails
 * at bind time with a message naming the field. findRequiredView locates each view, and castView
 * converts it to the field's declared type.
 */
package com.obbero.travelcompanionyouke.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    view = finder.findRequiredView(source, R.id.edit_text_phone, "field 'mEditTextPhone'");
    target.mEditTextPhone = finder.castView(view, R.id.edit_text_phone, "field 'mEditTextPhone'");
    view = finder.findRequiredView(source, R.id.tv_sendcode, "field 'mTvSendcode'");
    target.mTvSendcode = finder.castView(view, R.id.tv_sendcode, "field 'mTvSendcode'");
    view = finder.findRequiredView(source, R.id.edit_text_code, "field 'mEditTextCode'");
    target.mEditTextCode = finder.castView(view, R.id.edit_text_code, "field 'mEditTextCode'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
  }

  /**
   * Nulls every bound field so the activity keeps no view references once unbound; any use of a
   * field after this throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mView2 = null;
    target.mEditTextPhone = null;
    target.mTvSendcode = null;
    target.mEditTextCode = null;
    target.btn_next = null;
  }
}
