/*
 * Fills InfoNameActivity's four annotated view fields from source through the Butter Knife Finder
 * and sets them back to null in unbind. A missing id or a view of another type makes
 * findRequiredView or castView fail during bind, and the message names the field.
 */
package com.obbero.travelcompanionyouke.mine.persion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

// Generated code from Butter Knife. Do not modify!
public class InfoNameActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.mine.persion.InfoNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_iv, "field 'cancel_iv'");
    target.cancel_iv = (ImageView) finder.castView(view, R.id.cancel_iv, "field 'cancel_iv'");
    view = finder.findRequiredView(source, R.id.infoname_et, "field 'infoname_et'");
    target.infoname_et = (EditText) finder.castView(view, R.id.infoname_et, "field 'infoname_et'");
    view = finder.findRequiredView(source, R.id.infoname_iv, "field 'infoname_iv'");
    target.infoname_iv = (ImageView) finder.castView(view, R.id.infoname_iv, "field 'infoname_iv'");
    view = finder.findRequiredView(source, R.id.infoname_send, "field 'infoname_send'");
    target.infoname_send = (TextView) finder.castView(view, R.id.infoname_send, "field 'infoname_send'");
  }

  @Override public void unbind(T target) {
    // After these assignments the activity no longer references the views, so they must not be
    // used until bind runs again.
    target.cancel_iv = null;
    target.infoname_et = null;
    target.infoname_iv = null;
    target.infoname_send = null;
  }
}
