/*
 * Connects each view field of ConfirmOrderActivity to its view in the layout and releases them
 * again. bind looks up one view per resource ID through the ButterKnife Finder, casts it to the
 * field's declared type and assigns it, in the same order as the activity declares its fields.
 * unbind sets those same thirty-three fields back to null.
 */
package com.obbero.travelcompanionyouke.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.view.StarBarView;
import com.obbero.travelcompanionyouke.view.TitleView;

/**
 * The type parameter accepts ConfirmOrderActivity or any subclass. The fields are assigned
 * directly from this class, so in the activity they must stay visible to this package and must not
 * become private.
 */
public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is whatever the finder searches, such as the activity or a root view.
     * findRequiredView fails with an error that includes the description string when no view has
     * the ID, so an ID missing from the layout stops binding at that field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of lines finds and then casts, so every
        // cast applies to the view found just before it.
        View view;
        // castView casts to the type of the field being assigned. A layout view of another class
        // makes it fail, with the same description string in the message.
        view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.confirm_order_sv, "field 'sv'");
        target.sv = finder.castView(view, R.id.confirm_order_sv, "field 'sv'");
        view = finder.findRequiredView(source, R.id.confirm_order_name, "field 'name'");
        target.name = finder.castView(view, R.id.confirm_order_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.confirm_order_profile, "field 'profile'");
        target.profile = finder.castView(view, R.id.confirm_order_profile, "field 'profile'");
        view = finder.findRequiredView(source, R.id.starbar, "field 'starbar'");
        target.starbar = finder.castView(view, R.id.starbar, "field 'starbar'");
        view = finder.findRequiredView(source, R.id.confirm_order_score, "field 'score'");
        target.score = finder.castView(view, R.id.confirm_order_score, "field 'score'");
        view = finder.findRequiredView(source, R.id.or_dt_phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.or_dt_phone, "field 'phone'");
        // confirm_order is a container layout, but it is bound in exactly the same way as the text
        // fields.
        view = finder.findRequiredView(source, R.id.confirm_order, "field 'confirm_order'");
        target.confirm_order = finder.castView(view, R.id.confirm_order, "field 'confirm_order'");
        view = finder.findRequiredView(source, R.id.confirm_order_sc, "field 'sc'");
        target.sc = finder.castView(view, R.id.confirm_order_sc, "field 'sc'");
        view = finder.findRequiredView(source, R.id.confirm_order_time, "field 'time'");
        target.time = finder.castView(view, R.id.confirm_order_time, "field 'time'");
        view = finder.findRequiredView(source, R.id.confirm_order_endtime, "field 'endtime'");
        target.endtime = finder.castView(view, R.id.confirm_order_endtime, "field 'endtime'");
        view = finder.findRequiredView(source, R.id.confirm_order_language, "field 'language'");
        target.language = finder.castView(view, R.id.confirm_order_language, "field 'language'");
        view = finder.findRequiredView(source, R.id.confirm_order_num, "field 'num'");
        target.num = finder.castView(view, R.id.confirm_order_num, "field 'num'");
        view = finder.findRequiredView(source, R.id.confirm_order_content, "field 'content'");
        target.content = finder.castView(view, R.id.confirm_order_content, "field 'content'");
        view = finder.findRequiredView(source, R.id.confirm_bxll, "field 'confirm_bxll'");
        target.confirm_bxll = finder.castView(view, R.id.confirm_bxll, "field 'confirm_bxll'");
        view = finder.findRequiredView(source, R.id.tb_button, "field 'tb_button'");
        target.tb_button = finder.castView(view, R.id.tb_button, "field 'tb_button'");
        view = finder.findRequiredView(source, R.id.confirm_order_bxll, "field 'confirm_order_bxll'");
        target.confirm_order_bxll = finder.castView(view, R.id.confirm_order_bxll, "field 'confirm_order_bxll'");
        view = finder.findRequiredView(source, R.id.confirm_order_tbnum, "field 'confirm_order_tbnum'");
        target.confirm_order_tbnum = finder.castView(view, R.id.confirm_order_tbnum, "field 'confirm_order_tbnum'");
        view = finder.findRequiredView(source, R.id.confirm_order_price, "field 'price'");
        target.price = finder.castView(view, R.id.confirm_order_price, "field 'price'");
        // R.id.confirm_order_priceOK here and R.id.confirm_order_priceOk further down differ only
        // in letter case. They are separate IDs, bound to priceOK and order_priceOk respectively.
        view = finder.findRequiredView(source, R.id.confirm_order_priceOK, "field 'priceOK'");
        target.priceOK = finder.castView(view, R.id.confirm_order_priceOK, "field 'priceOK'");
        view = finder.findRequiredView(source, R.id.or_dt_priceOkTv, "field 'priceOkTv'");
        target.priceOkTv = finder.castView(view, R.id.or_dt_priceOkTv, "field 'priceOkTv'");
        view = finder.findRequiredView(source, R.id.or_tkll, "field 'or_tkll'");
        target.or_tkll = finder.castView(view, R.id.or_tkll, "field 'or_tkll'");
        view = finder.findRequiredView(source, R.id.or_dt_pricetk, "field 'or_dt_pricetk'");
        target.or_dt_pricetk = finder.castView(view, R.id.or_dt_pricetk, "field 'or_dt_pricetk'");
        view = finder.findRequiredView(source, R.id.or_dt_pricetkOk, "field 'or_dt_pricetkOk'");
        target.or_dt_pricetkOk = finder.castView(view, R.id.or_dt_pricetkOk, "field 'or_dt_pricetkOk'");
        view = finder.findRequiredView(source, R.id.confirm_order_xc, "field 'confirm_order_xc'");
        target.confirm_order_xc = finder.castView(view, R.id.confirm_order_xc, "field 'confirm_order_xc'");
        view = finder.findRequiredView(source, R.id.confirm_order_numBh, "field 'numBh'");
        target.numBh = finder.castView(view, R.id.confirm_order_numBh, "field 'numBh'");
        view = finder.findRequiredView(source, R.id.confirm_order_ortime, "field 'ortime'");
        target.ortime = finder.castView(view, R.id.confirm_order_ortime, "field 'ortime'");
        view = finder.findRequiredView(source, R.id.confirm_order_state, "field 'state'");
        target.state = finder.castView(view, R.id.confirm_order_state, "field 'state'");
        view = finder.findRequiredView(source, R.id.confirm_order_ts, "field 'ts'");
        target.ts = finder.castView(view, R.id.confirm_order_ts, "field 'ts'");
        view = finder.findRequiredView(source, R.id.confirm_payll, "field 'confirm_payll'");
        target.confirm_payll = finder.castView(view, R.id.confirm_payll, "field 'confirm_payll'");
        view = finder.findRequiredView(source, R.id.confirm_order_priceOk, "field 'order_priceOk'");
        target.order_priceOk = finder.castView(view, R.id.confirm_order_priceOk, "field 'order_priceOk'");
        view = finder.findRequiredView(source, R.id.confirm_order_cancel, "field 'confirm_order_cancel'");
        target.confirm_order_cancel = finder.castView(view, R.id.confirm_order_cancel, "field 'confirm_order_cancel'");
        // The field name confirm_orderBtn does not match its ID confirm_order_send. The
        // description names the field, so a binding error mentions confirm_orderBtn.
        view = finder.findRequiredView(source, R.id.confirm_order_send, "field 'confirm_orderBtn'");
        target.confirm_orderBtn = finder.castView(view, R.id.confirm_order_send, "field 'confirm_orderBtn'");
    }

    /**
     * Drops every view reference that bind set, so the activity stops holding views after
     * unbinding. A field added to bind must be nulled here too, and code that reads these fields
     * after unbind sees null.
     */
    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.sv = null;
        target.name = null;
        target.profile = null;
        target.starbar = null;
        target.score = null;
        target.phone = null;
        target.confirm_order = null;
        target.sc = null;
        target.time = null;
        target.endtime = null;
        target.language = null;
        target.num = null;
        target.content = null;
        target.confirm_bxll = null;
        target.tb_button = null;
        target.confirm_order_bxll = null;
        target.confirm_order_tbnum = null;
        target.price = null;
        target.priceOK = null;
        target.priceOkTv = null;
        target.or_tkll = null;
        target.or_dt_pricetk = null;
        target.or_dt_pricetkOk = null;
        target.confirm_order_xc = null;
        target.numBh = null;
        target.ortime = null;
        target.state = null;
        target.ts = null;
        target.confirm_payll = null;
        target.order_priceOk = null;
        target.confirm_order_cancel = null;
        target.confirm_orderBtn = null;
    }
}
