/*
 * Binds the title bar with id view2 into PayActivity.mView2 and clears it again on unbind.
 */
package com.obbero.travelcompanionyouke.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class PayActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.mine.PayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout has no view2, so the layout PayActivity uses must
        // contain one.
        view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
        target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    }

    @Override
    public void unbind(T target) {
        target.mView2 = null;
    }
}
