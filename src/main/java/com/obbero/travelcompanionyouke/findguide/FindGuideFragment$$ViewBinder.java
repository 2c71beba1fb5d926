/*
 * Looks up each view of a FindGuideFragment by its resource id in a source object and assigns it
 * to the matching field, cast to that field's type. unbind sets the same ten fields back to null.
 * The fragment can use these fields only between a bind call and the next unbind.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class FindGuideFragment$$ViewBinder<T extends FindGuideFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The same local is reused for every field. Each field is found with findRequiredView and
        // then cast with castView. The quoted string names the field, so a failed lookup or cast
        // can say which field it was.
        View view;
        view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
        target.mView2 = (TitleView) finder.castView(view, R.id.view2, "field 'mView2'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
        target.mTvCity = (TextView) finder.castView(view, R.id.tv_city, "field 'mTvCity'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
        target.mTvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'mTvNum'");
        view = finder.findRequiredView(source, R.id.tv_datestart, "field 'mTvDatestart'");
        target.mTvDatestart = (TextView) finder.castView(view, R.id.tv_datestart, "field 'mTvDatestart'");
        view = finder.findRequiredView(source, R.id.tv_dateend, "field 'mTvDateend'");
        target.mTvDateend = (TextView) finder.castView(view, R.id.tv_dateend, "field 'mTvDateend'");
        view = finder.findRequiredView(source, R.id.tv_selecttype, "field 'mTvSelecttype'");
        target.mTvSelecttype = (TextView) finder.castView(view, R.id.tv_selecttype, "field 'mTvSelecttype'");
        view = finder.findRequiredView(source, R.id.tv_selectlanguage, "field 'mTvSelectlanguage'");
        target.mTvSelectlanguage = (TextView) finder.castView(view, R.id.tv_selectlanguage, "field 'mTvSelectlanguage'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
        target.mTvSex = (TextView) finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
        view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
        target.mBtnSearch = (Button) finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
        view = finder.findRequiredView(source, R.id.tv_name_xingming, "field 'tv_name_xingming'");
        // This field is cast to EditText, not TextView. The layout's view with this id must
        // therefore be an EditText or a subclass of it, or castView fails.
        target.tv_name_xingming = (EditText) finder.castView(view, R.id.tv_name_xingming, "field 'tv_name_xingming'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, the fragment no longer holds the views it was given. The fields stay null
        // until bind runs again.
        target.mView2 = null;
        target.mTvCity = null;
        target.mTvNum = null;
        target.mTvDatestart = null;
        target.mTvDateend = null;
        target.mTvSelecttype = null;
        target.mTvSelectlanguage = null;
        target.mTvSex = null;
        target.mBtnSearch = null;
        target.tv_name_xingming = null;
    }
}
