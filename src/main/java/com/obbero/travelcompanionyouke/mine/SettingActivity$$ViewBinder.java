/*
 * Attaches SettingActivity's nine view fields to the views with the same ids in the layout, and
 * releases them again in unbind. The fields cover the title bar, the cache and version rows with
 * their text views, the feedback, about and phone entries, and the exit button.
 */
package com.obbero.travelcompanionyouke.mine;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup uses findRequiredView followed by castView, so a missing id or a view of
    // another class stops binding with a message naming the field in quotes.
    View view;
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'mTvCache'");
    target.mTvCache = finder.castView(view, R.id.tv_cache, "field 'mTvCache'");
    view = finder.findRequiredView(source, R.id.rl_cache, "field 'mRlCache'");
    target.mRlCache = finder.castView(view, R.id.rl_cache, "field 'mRlCache'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
    view = finder.findRequiredView(source, R.id.rl_version, "field 'mRlVersion'");
    target.mRlVersion = finder.castView(view, R.id.rl_version, "field 'mRlVersion'");
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'mTvFeedback'");
    target.mTvFeedback = finder.castView(view, R.id.tv_feedback, "field 'mTvFeedback'");
    view = finder.findRequiredView(source, R.id.tv_about, "field 'mTvAbout'");
    target.mTvAbout = finder.castView(view, R.id.tv_about, "field 'mTvAbout'");
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btn_exit'");
    target.btn_exit = finder.castView(view, R.id.btn_exit, "field 'btn_exit'");
    view = finder.findRequiredView(source, R.id.tv_callphone, "field 'tv_callphone'");
    target.tv_callphone = finder.castView(view, R.id.tv_callphone, "field 'tv_callphone'");
  }

  @Override public void unbind(T target) {
    // Clearing all nine references lets the views be collected after unbind; the activity must not
    // use these fields afterwards, because they are null.
    target.mView2 = null;
    target.mTvCache = null;
    target.mRlCache = null;
    target.mTvVersion = null;
    target.mRlVersion = null;
    target.mTvFeedback = null;
    target.mTvAbout = null;
    target.btn_exit = null;
    target.tv_callphone = null;
  }
}
