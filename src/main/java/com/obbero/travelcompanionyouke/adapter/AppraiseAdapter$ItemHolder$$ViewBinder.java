/*
 * Binds the seven views of one appraisal row onto an AppraiseAdapter.ItemHolder: the clickable row
 * container, avatar, name, praise count, time, content text and praise icon. Each id is looked up
 * with findRequiredView, which fails with the quoted field name if the row layout lacks it. The
 * view is then cast to the field's declared type. unbind sets every field back to null so the
 * holder keeps no view references.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;

public class AppraiseAdapter$ItemHolder$$ViewBinder<T extends AppraiseAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's itemView, passed in by ButterKnife.bind in the ItemHolder constructor. A
   * view of the wrong type fails at castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scenic_appraise, "field 'scenic_appraise'");
    target.scenic_appraise = (RelativeLayout) finder.castView(view, R.id.scenic_appraise, "field 'scenic_appraise'");
    view = finder.findRequiredView(source, R.id.item_pjhead, "field 'item_pjhead'");
    target.item_pjhead = (SimpleDraweeView) finder.castView(view, R.id.item_pjhead, "field 'item_pjhead'");
    view = finder.findRequiredView(source, R.id.item_pjname, "field 'item_pjname'");
    target.item_pjname = (TextView) finder.castView(view, R.id.item_pjname, "field 'item_pjname'");
    view = finder.findRequiredView(source, R.id.item_num, "field 'item_num'");
    target.item_num = (TextView) finder.castView(view, R.id.item_num, "field 'item_num'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'item_time'");
    target.item_time = (TextView) finder.castView(view, R.id.item_time, "field 'item_time'");
    view = finder.findRequiredView(source, R.id.item_pjcontent, "field 'item_pjcontent'");
    target.item_pjcontent = (TextView) finder.castView(view, R.id.item_pjcontent, "field 'item_pjcontent'");
    view = finder.findRequiredView(source, R.id.item_zan, "field 'item_zan'");
    target.item_zan = (ImageView) finder.castView(view, R.id.item_zan, "field 'item_zan'");
  }

  @Override public void unbind(T target) {
    target.scenic_appraise = null;
    target.item_pjhead = null;
    target.item_pjname = null;
    target.item_num = null;
    target.item_time = null;
    target.item_pjcontent = null;
    target.item_zan = null;
  }
}
