/*
 * Connects a ticket guide row's holder fields to views in its inflated layout, and releases them
 * again. bind finds each view by id, casts it to the field's type and stores it on the target.
 * unbind sets the same six fields back to null so the holder stops referencing its views.
 */
package com.obbero.travelcompanionyouke.adapter.ticket;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.view.StarBarView;

public class TicketAdapter$ItemHolder$$ViewBinder<T extends TicketAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is absent from the source, and castView throws if the
        // view has another type; the quoted field name goes into that error message.
        target.tk_guide = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tk_guide, "field 'tk_guide'"), R.id.tk_guide, "field 'tk_guide'");
        target.tk_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tk_content, "field 'tk_content'"), R.id.tk_content, "field 'tk_content'");
        target.starbar = (StarBarView) finder.castView((View) finder.findRequiredView(source, R.id.starbar, "field 'starbar'"), R.id.starbar, "field 'starbar'");
        target.tk_score = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tk_score, "field 'tk_score'"), R.id.tk_score, "field 'tk_score'");
        target.tk_ordernum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tk_ordernum, "field 'tk_ordernum'"), R.id.tk_ordernum, "field 'tk_ordernum'");
        target.sv = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.simpleDraweeView, "field 'sv'"), R.id.simpleDraweeView, "field 'sv'");
    }

    @Override
    public void unbind(T target) {
        target.tk_guide = null;
        target.tk_content = null;
        target.starbar = null;
        target.tk_score = null;
        target.tk_ordernum = null;
        target.sv = null;
    }
}
