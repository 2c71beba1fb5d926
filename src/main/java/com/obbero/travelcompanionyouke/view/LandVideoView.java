package com.obbero.travelcompanionyouke.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player of the detail banners (built in code) and of VideoActivity (landlayout_play in
 * XML). It plays and goes full screen as GSY's StandardGSYVideoPlayer does; the full-window copy
 * is made through the (Context) constructor.
 */
public class LandVideoView extends StandardGSYVideoPlayer {

    public LandVideoView(Context context) {
        super(context);
    }

    public LandVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
