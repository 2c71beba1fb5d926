/*
 * Connects the five view fields of PersonInfoActivity to the views with matching ids in the
 * layout: bind fills them on the target from the given source, and unbind clears them again.
 */
package com.obbero.travelcompanionyouke.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.customview.TitleView;
import com.obbero.travelcompanionyouke.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // For each field a required lookup by id is made first, then the view is cast to the field's
    // declared type; the quoted field name labels the failure if the id is absent or the type does
    // not match.
    View view;
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    view = finder.findRequiredView(source, R.id.iv_headerpic, "field 'mIvHeaderpic'");
    target.mIvHeaderpic = finder.castView(view, R.id.iv_headerpic, "field 'mIvHeaderpic'");
    view = finder.findRequiredView(source, R.id.rl_mine, "field 'mRlMine'");
    target.mRlMine = finder.castView(view, R.id.rl_mine, "field 'mRlMine'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
  }

  @Override public void unbind(T target) {
    target.mView2 = null;
    target.mIvHeaderpic = null;
    target.mRlMine = null;
    target.mTvNickname = null;
    target.mTvSex = null;
  }
}
