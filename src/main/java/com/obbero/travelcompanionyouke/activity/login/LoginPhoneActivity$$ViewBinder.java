/*
 * Connects LoginPhoneActivity's @Bind fields to the views in its layout and releases them again.
 * bind looks up each id through the ButterKnife Finder, casts the view to the field's type and
 * stores it on the target. unbind sets the same eleven fields back to null, so the target no
 * longer holds the views.
 */
package com.obbero.travelcompanionyouke.activity.login;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class LoginPhoneActivity$$ViewBinder<T extends LoginPhoneActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error that names the quoted field when the id is missing from
     * source, and castView fails the same way when the view has the wrong type. A layout change
     * that drops or retypes one of these ids therefore breaks binding instead of leaving a null
     * field. The quoted string appears only in those error messages.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.cancel_iv = finder.castView(finder.findRequiredView(source, R.id.cancel_iv, "field 'cancel_iv'"), R.id.cancel_iv, "field 'cancel_iv'");
        target.login_phoneTv = finder.castView(finder.findRequiredView(source, R.id.login_phoneTv, "field 'login_phoneTv'"), R.id.login_phoneTv, "field 'login_phoneTv'");
        target.login_msgTV = finder.castView(finder.findRequiredView(source, R.id.login_msgTV, "field 'login_msgTV'"), R.id.login_msgTV, "field 'login_msgTV'");
        target.login_phone = finder.castView(finder.findRequiredView(source, R.id.login_phone, "field 'login_phone'"), R.id.login_phone, "field 'login_phone'");
        target.login_etphone = finder.castView(finder.findRequiredView(source, R.id.login_etphone, "field 'login_etphone'"), R.id.login_etphone, "field 'login_etphone'");
        target.login_msgrl = finder.castView(finder.findRequiredView(source, R.id.login_msgrl, "field 'login_msgrl'"), R.id.login_msgrl, "field 'login_msgrl'");
        target.login_etmsg = finder.castView(finder.findRequiredView(source, R.id.login_etmsg, "field 'login_etmsg'"), R.id.login_etmsg, "field 'login_etmsg'");
        target.login_msgEt = finder.castView(finder.findRequiredView(source, R.id.login_msgEt, "field 'login_msgEt'"), R.id.login_msgEt, "field 'login_msgEt'");
        target.login_etmsgtv = finder.castView(finder.findRequiredView(source, R.id.login_etmsgtv, "field 'login_etmsgtv'"), R.id.login_etmsgtv, "field 'login_etmsgtv'");
        target.login_msgts = finder.castView(finder.findRequiredView(source, R.id.login_msgts, "field 'login_msgts'"), R.id.login_msgts, "field 'login_msgts'");
        target.login_phonetv = finder.castView(finder.findRequiredView(source, R.id.login_phonetv, "field 'login_phonetv'"), R.id.login_phonetv, "field 'login_phonetv'");
    }

    /**
     * Must clear exactly the fields that bind sets, so a field added to one method needs the
     * matching line in the other.
     */
    @Override public void unbind(T target) {
        target.cancel_iv = null;
        target.login_phoneTv = null;
        target.login_msgTV = null;
        target.login_phone = null;
        target.login_etphone = null;
        target.login_msgrl = null;
        target.login_etmsg = null;
        target.login_msgEt = null;
        target.login_etmsgtv = null;
        target.login_msgts = null;
        target.login_phonetv = null;
    }
}
