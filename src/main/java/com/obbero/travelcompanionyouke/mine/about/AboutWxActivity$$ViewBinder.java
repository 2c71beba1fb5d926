/*
 * Fills AboutWxActivity's two annotated view fields from source and nulls both in unbind. A
 * missing id or a view of the wrong type makes findRequiredView or castView fail during bind.
 */
package com.obbero.travelcompanionyouke.mine.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

// Generated code from Butter Knife. Do not modify!
public class AboutWxActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.mine.about.AboutWxActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_iv, "field 'cancel_iv'");
    target.cancel_iv = (ImageView) finder.castView(view, R.id.cancel_iv, "field 'cancel_iv'");
    view = finder.findRequiredView(source, R.id.mine_wx, "field 'mine_wx'");
    target.mine_wx = (TextView) finder.castView(view, R.id.mine_wx, "field 'mine_wx'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views.
    target.cancel_iv = null;
    target.mine_wx = null;
  }
}
