/*
 * Binds LoginWxActivity's cancel_iv and login_btn to their layout views by id, failing when either
 * id is missing. unbind sets both fields back to null.
 */
package com.obbero.travelcompanionyouke.activity.login;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class LoginWxActivity$$ViewBinder<T extends LoginWxActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.cancel_iv = finder.castView(finder.findRequiredView(source, R.id.cancel_iv, "field 'cancel_iv'"), R.id.cancel_iv, "field 'cancel_iv'");
        target.login_btn = finder.castView(finder.findRequiredView(source, R.id.login_btn, "field 'login_btn'"), R.id.login_btn, "field 'login_btn'");
    }

    @Override public void unbind(T target) {
        target.cancel_iv = null;
        target.login_btn = null;
    }
}
