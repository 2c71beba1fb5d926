/*
 * Binds ten views of the reservation layout into the matching fields of ServicereserveActivity
 * when bind runs, and sets every one of them back to null in unbind. Each pair of lines looks up
 * the view by id as required and casts it to the field's type. The description string names the
 * field in the error if the id is missing or the type does not match. mTvTitle is bound to the id
 * tv_titlee.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class ServicereserveActivity$$ViewBinder<T extends ServicereserveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.tv_titlee, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_titlee, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_language, "field 'mTvLanguage'");
    target.mTvLanguage = finder.castView(view, R.id.tv_language, "field 'mTvLanguage'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'mTvStarttime'");
    target.mTvStarttime = finder.castView(view, R.id.tv_starttime, "field 'mTvStarttime'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndtime'");
    target.mTvEndtime = finder.castView(view, R.id.tv_endtime, "field 'mTvEndtime'");
    view = finder.findRequiredView(source, R.id.btn_one, "field 'mBtnOne'");
    target.mBtnOne = finder.castView(view, R.id.btn_one, "field 'mBtnOne'");
    view = finder.findRequiredView(source, R.id.btn_two, "field 'mBtnTwo'");
    target.mBtnTwo = finder.castView(view, R.id.btn_two, "field 'mBtnTwo'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the activity's references to the views after unbinding.
    target.mView2 = null;
    target.mTvCity = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvLanguage = null;
    target.mTvNum = null;
    target.mTvStarttime = null;
    target.mTvEndtime = null;
    target.mBtnOne = null;
    target.mBtnTwo = null;
  }
}
