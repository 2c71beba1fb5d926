/*
 * Connects AboutActivity's five annotated view fields to the views found in source, and releases
 * them again. bind looks up each id through the Butter Knife Finder and casts the view to the
 * field's type; unbind sets the same five fields back to null.
 */
package com.obbero.travelcompanionyouke.mine.about;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.view.TitleViewColor;

// Generated code from Butter Knife. Do not modify!
public class AboutActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.mine.about.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and castView fails on a view of
    // another type. In both cases the quoted field name goes into the error message.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = (TitleViewColor) finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.about_versionname, "field 'about_versionname'");
    target.about_versionname = (TextView) finder.castView(view, R.id.about_versionname, "field 'about_versionname'");
    view = finder.findRequiredView(source, R.id.about_wb, "field 'about_wb'");
    target.about_wb = (RelativeLayout) finder.castView(view, R.id.about_wb, "field 'about_wb'");
    view = finder.findRequiredView(source, R.id.about_wx, "field 'about_wx'");
    target.about_wx = (RelativeLayout) finder.castView(view, R.id.about_wx, "field 'about_wx'");
    view = finder.findRequiredView(source, R.id.about_xy, "field 'about_xy'");
    target.about_xy = (RelativeLayout) finder.castView(view, R.id.about_xy, "field 'about_xy'");
  }

  @Override public void unbind(T target) {
    // Once these are null, the activity no longer holds references to the views.
    target.titleView = null;
    target.about_versionname = null;
    target.about_wb = null;
    target.about_wx = null;
    target.about_xy = null;
  }
}
