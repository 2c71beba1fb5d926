/*
 * Attaches the picture row holder's drawee view by id on bind and nulls it on unbind; bind throws
 * if the layout has no such view or if it is not a SimpleDraweeView.
 */
package com.obbero.travelcompanionyouke.adapter.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;

public class TicketDtAdapter$ItemHolder$$ViewBinder<T extends TicketDtAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.tk_dt_sv = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.tk_dt_sv, "field 'tk_dt_sv'"), R.id.tk_dt_sv, "field 'tk_dt_sv'");
    }

    @Override
    public void unbind(T target) {
        target.tk_dt_sv = null;
    }
}
