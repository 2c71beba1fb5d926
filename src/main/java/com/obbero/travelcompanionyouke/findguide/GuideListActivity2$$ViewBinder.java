/*
 * Connects GuideListActivity2's view fields to the widgets of its inflated layout through
 * ButterKnife, and releases them again. bind looks up each id in source through the finder and
 * casts it to the field's declared type. unbind nulls the same ten fields, so the activity keeps
 * no view references afterwards.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class GuideListActivity2$$ViewBinder<T extends GuideListActivity2> implements ButterKnife.ViewBinder<T> {

	/**
	 * Every view here is required: findRequiredView fails with the quoted field description when
	 * an id is missing from source, so the layout must contain all ten ids. castView then assigns
	 * the view as the field's type; for example, query1 receives an EditText.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
		target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
		view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
		target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
		view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
		target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
		view = finder.findRequiredView(source, R.id.tv_datestart, "field 'mTvDatestart'");
		target.mTvDatestart = finder.castView(view, R.id.tv_datestart, "field 'mTvDatestart'");
		view = finder.findRequiredView(source, R.id.tv_dateend, "field 'mTvDateend'");
		target.mTvDateend = finder.castView(view, R.id.tv_dateend, "field 'mTvDateend'");
		view = finder.findRequiredView(source, R.id.tv_selecttype, "field 'mTvSelecttype'");
		target.mTvSelecttype = finder.castView(view, R.id.tv_selecttype, "field 'mTvSelecttype'");
		view = finder.findRequiredView(source, R.id.tv_selectlanguage, "field 'mTvSelectlanguage'");
		target.mTvSelectlanguage = finder.castView(view, R.id.tv_selectlanguage, "field 'mTvSelectlanguage'");
		view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
		target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
		view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
		target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
		view = finder.findRequiredView(source, R.id.query1, "field 'query1'");
		target.query1 = finder.castView(view, R.id.query1, "field 'query1'");
	}

	/**
	 * Clears exactly the fields that bind set, so a later bind can assign them again from a new
	 * source.
	 */
	@Override
	public void unbind(T target) {
		target.mView2 = null;
		target.mTvCity = null;
		target.mTvNum = null;
		target.mTvDatestart = null;
		target.mTvDateend = null;
		target.mTvSelecttype = null;
		target.mTvSelectlanguage = null;
		target.mTvSex = null;
		target.mBtnSearch = null;
		target.query1 = null;
	}

}
