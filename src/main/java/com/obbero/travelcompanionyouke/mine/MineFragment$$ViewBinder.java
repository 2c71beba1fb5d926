/*
 * Connects the views of the layout used by MineFragment to that fragment's fields, and releases
 * them again. bind looks up each id in the source with findRequiredView and then casts the view to
 * the field's declared type with castView. The quoted field text only goes into the error raised
 * when a view is missing or has the wrong type. unbind clears the same ten fields that bind sets,
 * so a field added to one method must also be added to the other.
 */
package com.obbero.travelcompanionyouke.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class MineFragment$$ViewBinder<T extends com.obbero.travelcompanionyouke.mine.MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws rather than returning null, so a layout that lacks any of these
        // ids fails here at bind time instead of later in onResume or a click handler.
        view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
        // castView casts to the type of the target field, which is TitleView here, so the view
        // with id view2 must be that type in the layout.
        target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
        view = finder.findRequiredView(source, R.id.iv_headerpic, "field 'mIvHeaderpic'");
        target.mIvHeaderpic = finder.castView(view, R.id.iv_headerpic, "field 'mIvHeaderpic'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
        target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
        view = finder.findRequiredView(source, R.id.rl_mine, "field 'mRlMine'");
        target.mRlMine = finder.castView(view, R.id.rl_mine, "field 'mRlMine'");
        view = finder.findRequiredView(source, R.id.tv_collet, "field 'mTvCollet'");
        target.mTvCollet = finder.castView(view, R.id.tv_collet, "field 'mTvCollet'");
        view = finder.findRequiredView(source, R.id.tv_service, "field 'mTvService'");
        target.mTvService = finder.castView(view, R.id.tv_service, "field 'mTvService'");
        view = finder.findRequiredView(source, R.id.tv_demand, "field 'mTvDemand'");
        target.mTvDemand = finder.castView(view, R.id.tv_demand, "field 'mTvDemand'");
        view = finder.findRequiredView(source, R.id.tv_wzgx, "field 'tv_wzgx'");
        target.tv_wzgx = finder.castView(view, R.id.tv_wzgx, "field 'tv_wzgx'");
        view = finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'");
        target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
    }

    @Override
    public void unbind(T target) {
        target.mView2 = null;
        target.mIvHeaderpic = null;
        target.mTvName = null;
        target.mTvCity = null;
        target.mRlMine = null;
        target.mTvCollet = null;
        target.mTvService = null;
        target.mTvDemand = null;
        target.tv_wzgx = null;
        target.iv_sex = null;
    }
}
