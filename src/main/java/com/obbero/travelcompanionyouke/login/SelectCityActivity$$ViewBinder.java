/*
 * Wires the select-city screen's views into its SelectCityActivity target: bind looks up four
 * views by id in source, casts each to its field's type and assigns it, and unbind sets the same
 * four fields back to null so the activity stops holding them.
 */
package com.obbero.travelcompanionyouke.login;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.customview.SideBar;
import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class SelectCityActivity$$ViewBinder<T extends SelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'mListView1'");
    target.mListView1 = finder.castView(view, R.id.lv_content, "field 'mListView1'");
    view = finder.findRequiredView(source, R.id.sideBar1, "field 'mSideBar1'");
    target.mSideBar1 = finder.castView(view, R.id.sideBar1, "field 'mSideBar1'");
    view = finder.findRequiredView(source, R.id.floating_header, "field 'mFloatingHeader'");
    target.mFloatingHeader = finder.castView(view, R.id.floating_header, "field 'mFloatingHeader'");
  }

  @Override public void unbind(T target) {
    target.mView2 = null;
    target.mListView1 = null;
    target.mSideBar1 = null;
    target.mFloatingHeader = null;
  }
}
