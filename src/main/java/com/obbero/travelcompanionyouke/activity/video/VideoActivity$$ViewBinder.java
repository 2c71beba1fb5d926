/*
 * ButterKnife binder for VideoActivity: bind finds the required view landlayout_play and casts it
 * into mVideoView, and unbind clears that field again.
 */
package com.obbero.travelcompanionyouke.activity.video;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.view.LandVideoView;

public class VideoActivity$$ViewBinder<T extends VideoActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // LandVideoView with ID landlayout_play
        view = (View) finder.findRequiredView(source, R.id.landlayout_play, "field 'mVideoView'");
        target.mVideoView = (LandVideoView) finder.castView(view, R.id.landlayout_play, "field 'mVideoView'");
    }

    @Override
    public void unbind(T target) {
        target.mVideoView = null;
    }
}
