/*
 * Wires CanlendarFragment's calendar and tv_setting fields to their views in the inflated layout,
 * and routes tv_setting clicks through a DebouncingOnClickListener to toSetting. findRequiredView
 * fails if an id is absent, and unbind nulls both fields.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbero.travelcompanionyouke.R;

public class CanlendarFragment$$ViewBinder<T extends CanlendarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendar_view, "field 'calendar'");
    target.calendar = finder.castView(view, R.id.calendar_view, "field 'calendar'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'toSetting'");
    target.tv_setting = finder.castView(view, R.id.tv_setting, "field 'tv_setting'");
    // Debouncing drops extra clicks that arrive before the first is handled.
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
