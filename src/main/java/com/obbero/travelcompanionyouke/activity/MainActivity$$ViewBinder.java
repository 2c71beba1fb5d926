/*
 * Binds MainActivity's fourteen annotated view fields to the inflated layout through ButterKnife,
 * and clears them again on unbind. Each field is set in two steps: findRequiredView looks up the
 * id, and castView converts the result to the field's declared type. The quoted strings name the
 * field in the error ButterKnife raises when a view is absent or has the wrong type.
 */
package com.obbero.travelcompanionyouke.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if any of the fourteen ids is missing from the layout, binding fails
   * at that view with an exception naming the field, and the fields after it stay unset. The view
   * local is reused for each pair.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_menu, "field 'mMenu'");
    target.mMenu = finder.castView(view, R.id.id_menu, "field 'mMenu'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layMain'");
    target.layMain = finder.castView(view, R.id.layout_main, "field 'layMain'");
    view = finder.findRequiredView(source, R.id.main_btn, "field 'main_btn'");
    target.main_btn = finder.castView(view, R.id.main_btn, "field 'main_btn'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = finder.castView(view, R.id.head_name, "field 'head_name'");
    view = finder.findRequiredView(source, R.id.footprint, "field 'mFootprint'");
    target.mFootprint = finder.castView(view, R.id.footprint, "field 'mFootprint'");
    view = finder.findRequiredView(source, R.id.footprint_tv, "field 'footprint_tv'");
    target.footprint_tv = finder.castView(view, R.id.footprint_tv, "field 'footprint_tv'");
    view = finder.findRequiredView(source, R.id.collect, "field 'mCollect'");
    target.mCollect = finder.castView(view, R.id.collect, "field 'mCollect'");
    view = finder.findRequiredView(source, R.id.collect_tv, "field 'collect_tv'");
    target.collect_tv = finder.castView(view, R.id.collect_tv, "field 'collect_tv'");
    view = finder.findRequiredView(source, R.id.guide, "field 'guide'");
    target.guide = finder.castView(view, R.id.guide, "field 'guide'");
    view = finder.findRequiredView(source, R.id.guide_tv, "field 'guide_tv'");
    target.guide_tv = finder.castView(view, R.id.guide_tv, "field 'guide_tv'");
    view = finder.findRequiredView(source, R.id.order, "field 'mOrder'");
    target.mOrder = finder.castView(view, R.id.order, "field 'mOrder'");
    view = finder.findRequiredView(source, R.id.order_tv, "field 'order_tv'");
    target.order_tv = finder.castView(view, R.id.order_tv, "field 'order_tv'");
    view = finder.findRequiredView(source, R.id.setting, "field 'mSetting'");
    target.mSetting = finder.castView(view, R.id.setting, "field 'mSetting'");
  }

  /**
   * Nulls exactly the fourteen fields that bind sets, so the activity stops holding its views
   * after unbind.
   */
  @Override
  public void unbind(T target) {
    target.mMenu = null;
    target.layMain = null;
    target.main_btn = null;
    target.head = null;
    target.head_name = null;
    target.mFootprint = null;
    target.footprint_tv = null;
    target.mCollect = null;
    target.collect_tv = null;
    target.guide = null;
    target.guide_tv = null;
    target.mOrder = null;
    target.order_tv = null;
    target.mSetting = null;
  }
}
