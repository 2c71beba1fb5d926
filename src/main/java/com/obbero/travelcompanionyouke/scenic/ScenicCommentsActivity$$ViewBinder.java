/*
 * Connects the views of the scenic comments layout to the fields of a ScenicCommentsActivity, and
 * clears them again. bind finds each required id in source and casts it to the field's type, and
 * any failure is labelled with the quoted field name. unbind nulls the same ten fields, so a field
 * added to one method must be added to the other. Along with the list, refresh layout and title
 * bar, it binds the comment count text and the write-comment controls pj_ll, pj_llno, pj_llyes,
 * appraise_et and appraise_tj.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.view.TitleView;

public class ScenicCommentsActivity$$ViewBinder<T extends ScenicCommentsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// As on the scenic list screen, the titleView field is read from R.id.title rather than
		// from an id with its own name.
		target.titleView = finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'");
		target.srfresh = finder.castView((View)finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'"), R.id.srfresh, "field 'srfresh'");
		target.recyclerView = finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
		target.scenic_comments = finder.castView((View)finder.findRequiredView(source, R.id.scenic_comments, "field 'scenic_comments'"), R.id.scenic_comments, "field 'scenic_comments'");
		target.sc_pjnum = finder.castView((View)finder.findRequiredView(source, R.id.sc_pjnum, "field 'sc_pjnum'"), R.id.sc_pjnum, "field 'sc_pjnum'");
		target.pj_ll = finder.castView((View)finder.findRequiredView(source, R.id.pj_ll, "field 'pj_ll'"), R.id.pj_ll, "field 'pj_ll'");
		// pj_llno and pj_llyes are the two panels the activity swaps between when a comment is
		// started and after it has been posted.
		target.pj_llno = finder.castView((View)finder.findRequiredView(source, R.id.pj_llno, "field 'pj_llno'"), R.id.pj_llno, "field 'pj_llno'");
		target.pj_llyes = finder.castView((View)finder.findRequiredView(source, R.id.pj_llyes, "field 'pj_llyes'"), R.id.pj_llyes, "field 'pj_llyes'");
		target.appraise_et = finder.castView((View)finder.findRequiredView(source, R.id.appraise_et, "field 'appraise_et'"), R.id.appraise_et, "field 'appraise_et'");
		target.appraise_tj = finder.castView((View)finder.findRequiredView(source, R.id.appraise_tj, "field 'appraise_tj'"), R.id.appraise_tj, "field 'appraise_tj'");
    }

    @Override
    public void unbind(T target) {
		target.titleView = null;
		target.srfresh = null;
		target.recyclerView = null;
		target.scenic_comments = null;
		target.sc_pjnum = null;
		target.pj_ll = null;
		target.pj_llno = null;
		target.pj_llyes = null;
		target.appraise_et = null;
		target.appraise_tj = null;
    }
}
