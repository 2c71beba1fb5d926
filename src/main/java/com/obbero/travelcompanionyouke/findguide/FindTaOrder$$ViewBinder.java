/*
 * Connects the FindTaOrder screen's view fields to views in its layout and releases them again.
 * bind looks up each view by resource id through the finder and casts it to the field's declared
 * type. unbind clears the same seven fields, so the activity may touch them only between the two
 * calls.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class FindTaOrder$$ViewBinder<T extends FindTaOrder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from source, so
   * every listed id must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_datestart, "field 'mTvDatestart'");
    target.mTvDatestart = finder.castView(view, R.id.tv_datestart, "field 'mTvDatestart'");
    view = finder.findRequiredView(source, R.id.tv_dateend, "field 'mTvDateend'");
    target.mTvDateend = finder.castView(view, R.id.tv_dateend, "field 'mTvDateend'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
    target.et_money = finder.castView(view, R.id.et_money, "field 'et_money'");
    view = finder.findRequiredView(source, R.id.et_tro, "field 'et_tro'");
    target.et_tro = finder.castView(view, R.id.et_tro, "field 'et_tro'");
  }

  /**
   * Nulling each field drops the activity's references to the views once they are released.
   */
  @Override public void unbind(T target) {
    target.mView2 = null;
    target.mTvNum = null;
    target.mTvDatestart = null;
    target.mTvDateend = null;
    target.mBtnSearch = null;
    target.et_money = null;
    target.et_tro = null;
  }
}
