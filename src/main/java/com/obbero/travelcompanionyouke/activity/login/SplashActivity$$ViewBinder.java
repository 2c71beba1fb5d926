/*
 * Binds SplashActivity's single splash_iv field to its layout view, failing when the id is
 * missing. unbind sets it back to null.
 */
package com.obbero.travelcompanionyouke.activity.login;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.splash_iv = finder.castView(finder.findRequiredView(source, R.id.splash_iv, "field 'splash_iv'"), R.id.splash_iv, "field 'splash_iv'");
    }

    @Override public void unbind(T target) {
        target.splash_iv = null;
    }
}
