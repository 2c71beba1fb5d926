/*
 * ButterKnife view binder for MineActivity: bind finds each bound view by id in source and stores
 * it in the matching target field, and unbind sets all nine fields back to null.
 */
package com.obbero.travelcompanionyouke.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

/**
 * T is bounded by MineActivity and the class sits in the same package, so it can write the
 * package-private view fields directly.
 */
public class MineActivity$$ViewBinder<T extends MineActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws rather than returning null when the id is absent, and the
        // description names the field in that error.
        view = finder.findRequiredView(source, R.id.back_left, "field 'back_left'");
        // castView converts the view to the field's type, here ImageView.
        target.back_left = finder.castView(view, R.id.back_left, "field 'back_left'");
        view = finder.findRequiredView(source, R.id.mine_msgTv, "field 'mine_msgTv'");
        target.mine_msgTv = finder.castView(view, R.id.mine_msgTv, "field 'mine_msgTv'");
        view = finder.findRequiredView(source, R.id.mine_msgto, "field 'mine_msgto'");
        target.mine_msgto = finder.castView(view, R.id.mine_msgto, "field 'mine_msgto'");
        view = finder.findRequiredView(source, R.id.mine_cacheRl, "field 'mine_cacheRl'");
        target.mine_cacheRl = finder.castView(view, R.id.mine_cacheRl, "field 'mine_cacheRl'");
        view = finder.findRequiredView(source, R.id.clean_content, "field 'clean_content'");
        target.clean_content = finder.castView(view, R.id.clean_content, "field 'clean_content'");
        view = finder.findRequiredView(source, R.id.mine_yjRl, "field 'mine_yjRl'");
        target.mine_yjRl = finder.castView(view, R.id.mine_yjRl, "field 'mine_yjRl'");
        view = finder.findRequiredView(source, R.id.mine_gyRl, "field 'mine_gyRl'");
        target.mine_gyRl = finder.castView(view, R.id.mine_gyRl, "field 'mine_gyRl'");
        view = finder.findRequiredView(source, R.id.mine_login, "field 'mine_login'");
        target.mine_login = finder.castView(view, R.id.mine_login, "field 'mine_login'");
        view = finder.findRequiredView(source, R.id.mine_loginTv, "field 'mine_loginTv'");
        target.mine_loginTv = finder.castView(view, R.id.mine_loginTv, "field 'mine_loginTv'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind must be cleared here so the views are not held after unbinding.
        target.back_left = null;
        target.mine_msgTv = null;
        target.mine_msgto = null;
        target.mine_cacheRl = null;
        target.clean_content = null;
        target.mine_yjRl = null;
        target.mine_gyRl = null;
        target.mine_login = null;
        target.mine_loginTv = null;
    }
}
