/*
 * Binds SetPwdActivity's title view, both password fields and the confirm button by id, casting
 * each to its field type; unbind sets those four fields back to null. No click handling is set up
 * here, since the activity attaches its own listener to btn_sure.
 */
package com.obbero.travelcompanionyouke.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class SetPwdActivity$$ViewBinder<T extends SetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    // A missing id makes findRequiredView fail, naming the field given in the quoted text.
    view = finder.findRequiredView(source, R.id.edit_text_pwd, "field 'mEditTextPwd'");
    target.mEditTextPwd = finder.castView(view, R.id.edit_text_pwd, "field 'mEditTextPwd'");
    view = finder.findRequiredView(source, R.id.edit_text_pwd2, "field 'mEditTextPwd2'");
    target.mEditTextPwd2 = finder.castView(view, R.id.edit_text_pwd2, "field 'mEditTextPwd2'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btn_sure'");
    target.btn_sure = finder.castView(view, R.id.btn_sure, "field 'btn_sure'");
  }

  @Override public void unbind(T target) {
    target.mView2 = null;
    target.mEditTextPwd = null;
    target.mEditTextPwd2 = null;
    target.btn_sure = null;
  }
}
