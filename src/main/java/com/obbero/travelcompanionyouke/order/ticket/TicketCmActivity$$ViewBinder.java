/*
 * Attaches every view field of TicketCmActivity to the view with the matching id in the activity's
 * layout, and detaches them all again. bind runs one look-up-then-cast pair per field through the
 * ButterKnife Finder, searching inside the given source. unbind sets the same fields back to null,
 * in the same order. These pairs must stay in step with the @Bind fields of the activity: a field
 * that has no pair here is never assigned, and a required id missing from the layout makes the
 * bind fail.
 */
package com.obbero.travelcompanionyouke.order.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

/**
 * The generic bound lets one binder serve TicketCmActivity or any subclass, since it only touches
 * fields declared on TicketCmActivity.
 */
public class TicketCmActivity$$ViewBinder<T extends TicketCmActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * The fields are assigned in declaration order, so an earlier required view is attached before
	 * a later lookup fails; the quoted text names the field for the Finder's error message.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup because each found view is cast and stored straight
		// away.
		View view;
		// findRequiredView does not accept a missing view, and castView then casts the found view
		// to the field's declared type, such as TitleViewColor here.
		view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
		target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
		view = finder.findRequiredView(source, R.id.tk_orge, "field 'tkOrge'");
		target.tkOrge = finder.castView(view, R.id.tk_orge, "field 'tkOrge'");
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.tk_orge_content, "field 'tk_orge_content'");
		target.tk_orge_content = finder.castView(view, R.id.tk_orge_content, "field 'tk_orge_content'");
		view = finder.findRequiredView(source, R.id.tk_orname, "field 'tk_orname'");
		target.tk_orname = finder.castView(view, R.id.tk_orname, "field 'tk_orname'");
		view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
		target.sv = finder.castView(view, R.id.sv, "field 'sv'");
		view = finder.findRequiredView(source, R.id.tk_orcctv, "field 'tkOrcctv'");
		target.tkOrcctv = finder.castView(view, R.id.tk_orcctv, "field 'tkOrcctv'");
		view = finder.findRequiredView(source, R.id.tk_orlg, "field 'tk_orlg'");
		target.tk_orlg = finder.castView(view, R.id.tk_orlg, "field 'tk_orlg'");
		view = finder.findRequiredView(source, R.id.cm_order_numBtnCancal, "field 'cmOrderNumBtnCancal'");
		target.cmOrderNumBtnCancal = finder.castView(view, R.id.cm_order_numBtnCancal, "field 'cmOrderNumBtnCancal'");
		view = finder.findRequiredView(source, R.id.cm_order_num, "field 'cmOrderNum'");
		target.cmOrderNum = finder.castView(view, R.id.cm_order_num, "field 'cmOrderNum'");
		view = finder.findRequiredView(source, R.id.cm_order_numBtnAdd, "field 'cmOrderNumBtnAdd'");
		target.cmOrderNumBtnAdd = finder.castView(view, R.id.cm_order_numBtnAdd, "field 'cmOrderNumBtnAdd'");
		view = finder.findRequiredView(source, R.id.tk_oridcradnum, "field 'tkOridcradnum'");
		target.tkOridcradnum = finder.castView(view, R.id.tk_oridcradnum, "field 'tkOridcradnum'");
		view = finder.findRequiredView(source, R.id.tk_orIdcard, "field 'tk_orIdcard'");
		target.tk_orIdcard = finder.castView(view, R.id.tk_orIdcard, "field 'tk_orIdcard'");
		view = finder.findRequiredView(source, R.id.tk_or_rv, "field 'tkOrRv'");
		target.tkOrRv = finder.castView(view, R.id.tk_or_rv, "field 'tkOrRv'");
		view = finder.findRequiredView(source, R.id.tk_addname, "field 'tk_addname'");
		target.tk_addname = finder.castView(view, R.id.tk_addname, "field 'tk_addname'");
		view = finder.findRequiredView(source, R.id.tk_addcard, "field 'tk_addcard'");
		target.tk_addcard = finder.castView(view, R.id.tk_addcard, "field 'tk_addcard'");
		view = finder.findRequiredView(source, R.id.tk_add, "field 'tk_add'");
		target.tk_add = finder.castView(view, R.id.tk_add, "field 'tk_add'");
		view = finder.findRequiredView(source, R.id.tk_oretphone, "field 'tkOretphone'");
		target.tkOretphone = finder.castView(view, R.id.tk_oretphone, "field 'tkOretphone'");
		view = finder.findRequiredView(source, R.id.tk_oryzet, "field 'tk_oryzet'");
		target.tk_oryzet = finder.castView(view, R.id.tk_oryzet, "field 'tk_oryzet'");
		view = finder.findRequiredView(source, R.id.tk_oryz, "field 'tk_oryz'");
		target.tk_oryz = finder.castView(view, R.id.tk_oryz, "field 'tk_oryz'");
		view = finder.findRequiredView(source, R.id.xy, "field 'xy'");
		target.xy = finder.castView(view, R.id.xy, "field 'xy'");
		view = finder.findRequiredView(source, R.id.user_xz, "field 'user_xz'");
		target.user_xz = finder.castView(view, R.id.user_xz, "field 'user_xz'");
		view = finder.findRequiredView(source, R.id.tk_price, "field 'tkPrice'");
		target.tkPrice = finder.castView(view, R.id.tk_price, "field 'tkPrice'");
		view = finder.findRequiredView(source, R.id.tk_priceyh, "field 'tk_priceyh'");
		target.tk_priceyh = finder.castView(view, R.id.tk_priceyh, "field 'tk_priceyh'");
		// ydOk is bound last; the activity's listener setup needs this and the other clickable
		// views to be non-null first.
		view = finder.findRequiredView(source, R.id.yd_ok, "field 'ydOk'");
		target.ydOk = finder.castView(view, R.id.yd_ok, "field 'ydOk'");
	}

	/**
	 * Clearing each field drops the activity's references to its views. Any use of these fields
	 * after unbind finds null.
	 */
	@Override public void unbind(T target) {
		target.titleView = null;
		target.tkOrge = null;
		target.recyclerView = null;
		target.tk_orge_content = null;
		target.tk_orname = null;
		target.sv = null;
		target.tkOrcctv = null;
		target.tk_orlg = null;
		target.cmOrderNumBtnCancal = null;
		target.cmOrderNum = null;
		target.cmOrderNumBtnAdd = null;
		target.tkOridcradnum = null;
		target.tk_orIdcard = null;
		target.tkOrRv = null;
		target.tk_addname = null;
		target.tk_addcard = null;
		target.tk_add = null;
		target.tkOretphone = null;
		target.tk_oryzet = null;
		target.tk_oryz = null;
		target.xy = null;
		target.user_xz = null;
		target.tkPrice = null;
		target.tk_priceyh = null;
		target.ydOk = null;
	}
}
