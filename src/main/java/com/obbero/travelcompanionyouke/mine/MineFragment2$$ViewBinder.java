/*
 * Connects the seven views of the second profile layout to MineFragment2's fields and clears them
 * again on unbind. Each view is found with findRequiredView, so a missing id throws at bind time.
 * castView then casts it to the field's declared type. The field list in bind and in unbind must
 * stay the same.
 */
package com.obbero.travelcompanionyouke.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class MineFragment2$$ViewBinder<T extends com.obbero.travelcompanionyouke.mine.MineFragment2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_headerpic1, "field 'mIvHeaderpic1'");
        target.mIvHeaderpic1 = finder.castView(view, R.id.iv_headerpic1, "field 'mIvHeaderpic1'");
        view = finder.findRequiredView(source, R.id.tv_name1, "field 'mTvName1'");
        target.mTvName1 = finder.castView(view, R.id.tv_name1, "field 'mTvName1'");
        view = finder.findRequiredView(source, R.id.tv_settings, "field 'mTvSettings'");
        // The view with id tv_settings is cast to ImageView because that is the type of the
        // mTvSettings field, so the layout must use an image view for it despite the name.
        target.mTvSettings = finder.castView(view, R.id.tv_settings, "field 'mTvSettings'");
        view = finder.findRequiredView(source, R.id.tv_collet, "field 'mTvCollet'");
        target.mTvCollet = finder.castView(view, R.id.tv_collet, "field 'mTvCollet'");
        view = finder.findRequiredView(source, R.id.tv_service, "field 'mTvService'");
        target.mTvService = finder.castView(view, R.id.tv_service, "field 'mTvService'");
        view = finder.findRequiredView(source, R.id.tv_demand, "field 'mTvDemand'");
        target.mTvDemand = finder.castView(view, R.id.tv_demand, "field 'mTvDemand'");
        view = finder.findRequiredView(source, R.id.tv_wzgx, "field 'tv_wzgx'");
        target.tv_wzgx = finder.castView(view, R.id.tv_wzgx, "field 'tv_wzgx'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each field after the view is destroyed keeps the fragment from holding views it
        // no longer shows.
        target.mIvHeaderpic1 = null;
        target.mTvName1 = null;
        target.mTvSettings = null;
        target.mTvCollet = null;
        target.mTvService = null;
        target.mTvDemand = null;
        target.tv_wzgx = null;
    }
}
