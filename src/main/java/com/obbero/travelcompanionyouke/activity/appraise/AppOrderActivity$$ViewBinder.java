/*
 * Connects AppOrderActivity's view fields to the views of its layout through ButterKnife. bind
 * looks up each view by id in the given source, casts it and stores it in the matching field.
 * unbind sets every one of those fields back to null. Because every lookup is required, the layout
 * must already be present in source when bind runs.
 */
package com.obbero.travelcompanionyouke.activity.appraise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenveno.tagcloud.library.TagCloudLayout;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.view.ExpandGridView;
import com.obbero.travelcompanionyouke.view.StarBarView;

public class AppOrderActivity$$ViewBinder<T extends AppOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's finder throws an exception naming the field, taken from the description string,
   * if an id is missing, and castView does the same if the view has another type. So a layout
   * change that drops or retypes one of these ids breaks the screen at bind time.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_iv, "field 'cancel_iv'");
    target.cancel_iv = (ImageView) finder.castView(view, R.id.cancel_iv, "field 'cancel_iv'");
    view = finder.findRequiredView(source, R.id.starbar_tdtv, "field 'starbar_tdtv'");
    target.starbar_tdtv = (TextView) finder.castView(view, R.id.starbar_tdtv, "field 'starbar_tdtv'");
    view = finder.findRequiredView(source, R.id.starbar_td, "field 'starbar_td'");
    target.starbar_td = (StarBarView) finder.castView(view, R.id.starbar_td, "field 'starbar_td'");
    view = finder.findRequiredView(source, R.id.starbar_zytv, "field 'starbar_zytv'");
    target.starbar_zytv = (TextView) finder.castView(view, R.id.starbar_zytv, "field 'starbar_zytv'");
    view = finder.findRequiredView(source, R.id.starbar_zy, "field 'starbar_zy'");
    target.starbar_zy = (StarBarView) finder.castView(view, R.id.starbar_zy, "field 'starbar_zy'");
    view = finder.findRequiredView(source, R.id.starbar_jstv, "field 'starbar_jstv'");
    target.starbar_jstv = (TextView) finder.castView(view, R.id.starbar_jstv, "field 'starbar_jstv'");
    view = finder.findRequiredView(source, R.id.starbar_js, "field 'starbar_js'");
    target.starbar_js = (StarBarView) finder.castView(view, R.id.starbar_js, "field 'starbar_js'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (TagCloudLayout) finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.appraise_et, "field 'appraise_et'");
    target.appraise_et = (EditText) finder.castView(view, R.id.appraise_et, "field 'appraise_et'");
    // The id mgv_content feeds a field named mMgvContent, so the description string uses the field
    // name, not the id.
    view = finder.findRequiredView(source, R.id.mgv_content, "field 'mMgvContent'");
    target.mMgvContent = (ExpandGridView) finder.castView(view, R.id.mgv_content, "field 'mMgvContent'");
    view = finder.findRequiredView(source, R.id.appraise_send, "field 'appraise_send'");
    target.appraise_send = (TextView) finder.castView(view, R.id.appraise_send, "field 'appraise_send'");
  }

  @Override
  public void unbind(T target) {
    target.cancel_iv = null;
    target.starbar_tdtv = null;
    target.starbar_td = null;
    target.starbar_zytv = null;
    target.starbar_zy = null;
    target.starbar_jstv = null;
    target.starbar_js = null;
    target.container = null;
    target.appraise_et = null;
    target.mMgvContent = null;
    target.appraise_send = null;
  }
}
