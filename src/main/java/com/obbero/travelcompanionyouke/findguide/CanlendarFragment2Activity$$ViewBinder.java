/*
 * Does the same binding for CanlendarFragment2Activity. It resolves calendar_view and tv_setting,
 * throwing through findRequiredView if either id is missing, and sends debounced tv_setting clicks
 * to toSetting. unbind clears both fields so the activity drops its view references.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbero.travelcompanionyouke.R;

public class CanlendarFragment2Activity$$ViewBinder<T extends CanlendarFragment2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendar_view, "field 'calendar'");
    target.calendar = finder.castView(view, R.id.calendar_view, "field 'calendar'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'toSetting'");
    target.tv_setting = finder.castView(view, R.id.tv_setting, "field 'tv_setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.toSetting(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.calendar = null;
    target.tv_setting = null;
  }
}
