/*
 * Looks up each annotated view of the activity by its resource id in the source, casts it to the
 * field's declared type and assigns it, then sets the same nine fields back to null in unbind.
 */
package com.obbero.travelcompanionyouke.activity.video;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class VideoDetailActivity$$ViewBinder<T extends VideoDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup is independent of the others, so their order does not matter, but a single
     * missing id stops binding at that line.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent, so each
        // of these views must exist in the inflated layout; castView then converts the view to the
        // target field's type.
        target.back_left = finder.castView(finder.findRequiredView(source, R.id.back_left, "field 'back_left'"), R.id.back_left, "field 'back_left'");
        target.back_leftrl = finder.castView(finder.findRequiredView(source, R.id.back_leftrl, "field 'back_leftrl'"), R.id.back_leftrl, "field 'back_leftrl'");
        target.srfresh = finder.castView(finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'"), R.id.srfresh, "field 'srfresh'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.pj_ll = finder.castView(finder.findRequiredView(source, R.id.pj_ll, "field 'pj_ll'"), R.id.pj_ll, "field 'pj_ll'");
        target.pj_llno = finder.castView(finder.findRequiredView(source, R.id.pj_llno, "field 'pj_llno'"), R.id.pj_llno, "field 'pj_llno'");
        target.pj_llyes = finder.castView(finder.findRequiredView(source, R.id.pj_llyes, "field 'pj_llyes'"), R.id.pj_llyes, "field 'pj_llyes'");
        target.appraise_et = finder.castView(finder.findRequiredView(source, R.id.appraise_et, "field 'appraise_et'"), R.id.appraise_et, "field 'appraise_et'");
        target.appraise_tj = finder.castView(finder.findRequiredView(source, R.id.appraise_tj, "field 'appraise_tj'"), R.id.appraise_tj, "field 'appraise_tj'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, which onDataLoaded handles for srfresh.
        target.back_left = null;
        target.back_leftrl = null;
        target.srfresh = null;
        target.recyclerView = null;
        target.pj_ll = null;
        target.pj_llno = null;
        target.pj_llyes = null;
        target.appraise_et = null;
        target.appraise_tj = null;
    }
}
