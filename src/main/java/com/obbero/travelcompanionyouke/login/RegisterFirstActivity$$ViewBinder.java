/*
 * Binds the seven views of the registration screen to the package-visible fields of
 * RegisterFirstActivity, and releases them again. bind looks up each id through the ButterKnife
 * Finder on the given source and then casts the view to the field's declared type. The quoted
 * field name goes into any error the Finder raises. unbind nulls the same seven fields, so the two
 * methods must change together when a field is added or removed.
 */
package com.obbero.travelcompanionyouke.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class RegisterFirstActivity$$ViewBinder<T extends RegisterFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats every id as mandatory, so a layout that lacks one of these ids fails
    // here at bind time. castView fails the same way if the widget class does not fit the field.
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    view = finder.findRequiredView(source, R.id.edit_text_phone, "field 'mEditTextPhone'");
    target.mEditTextPhone = finder.castView(view, R.id.edit_text_phone, "field 'mEditTextPhone'");
    view = finder.findRequiredView(source, R.id.edit_text_code, "field 'edit_text_code'");
    target.edit_text_code = finder.castView(view, R.id.edit_text_code, "field 'edit_text_code'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    view = finder.findRequiredView(source, R.id.tv_seragr, "field 'mTvSeragr'");
    target.mTvSeragr = finder.castView(view, R.id.tv_seragr, "field 'mTvSeragr'");
    view = finder.findRequiredView(source, R.id.tv_hide, "field 'mTvHide'");
    target.mTvHide = finder.castView(view, R.id.tv_hide, "field 'mTvHide'");
    view = finder.findRequiredView(source, R.id.tv_sendcode, "field 'mTvSendcode'");
    target.mTvSendcode = finder.castView(view, R.id.tv_sendcode, "field 'mTvSendcode'");
  }

  /**
   * Nulling every bound field drops this activity's references to its old view tree once it
   * unbinds.
   */
  @Override public void unbind(T target) {
    target.mView2 = null;
    target.mEditTextPhone = null;
    target.edit_text_code = null;
    target.btn_register = null;
    target.mTvSeragr = null;
    target.mTvHide = null;
    target.mTvSendcode = null;
  }
}
