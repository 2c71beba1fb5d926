/*
 * Player screen for one fixed video. initData hides the player's title and back button and builds
 * a cover image. initComponents reads that cover and the URL, so initData must run before it.
 * initComponents then creates OrientationUtils, configures mVideoView through
 * GSYVideoOptionBuilder and wires the fullscreen button. The listeners and VideoActivityCallback
 * reach orientationUtils, mVideoView and isPrepared through package-private fields. Lifecycle
 * methods act on whichever player is current, either the fullscreen window or the embedded view.
 */
package com.obbero.travelcompanionyouke.activity.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.view.LandVideoView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class VideoActivity extends BaseActivity {

    @Bind(R.id.landlayout_play)
    LandVideoView mVideoView;

    private String videoUrl;
    private ImageView coverView;

    /**
     * Set by VideoActivityCallback.onPrepared. It gates the release in onDestroy and the rotation
     * handling in onConfigurationChanged.
     */
    boolean isPrepared;
    /**
     * True from onPause until onResume. While it is true, configuration changes are not passed to
     * the player.
     */
    private boolean isPaused;
    OrientationUtils orientationUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initData() {
        super.initData();
        hideTitleBar();
        videoUrl = "http://www.video-host.example/02926b1240854ee78c07fa8ef3265896/2ec9a016aa0c4419bce01d4896e2ae3b-5287d2089db37e62345123a1be272f8b.mp4";
        coverView = new ImageView(this);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverView.setImageResource(R.mipmap.icon);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initComponents() {
        super.initComponents();

        orientationUtils = new OrientationUtils(this, mVideoView);
        // Rotation stays off until VideoActivityCallback.onPrepared enables it, so the screen
        // cannot turn before the video is ready.
        orientationUtils.setEnable(false);
        //构建配置信息
        new GSYVideoOptionBuilder()
                .setThumbImageView(coverView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setVideoTitle("旅途视频")
                .setStandardVideoAllCallBack(new VideoActivityCallback(this))
                .setLockClickListener(new OrientationLockListener(this))
                .build(mVideoView);
        //设置全屏按钮点击事件
        mVideoView.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this));
    }

    @Override
    protected void onResume() {
        // The player is resumed before super.onResume and paused before super.onPause.
        // getCurrentPlayer sends these calls to the fullscreen window when one is open.
        getCurrentPlayer().onVideoResume();
        super.onResume();
        isPaused = false;
    }

    @Override
    protected void onPause() {
        getCurrentPlayer().onVideoPause();
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onDestroy() {
        // The player is released only after it has been prepared. The orientation listener is
        // released whenever orientationUtils exists.
        if (isPrepared) {
            getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }

    /**
     * 隐藏原有标题栏
     */
    private void hideTitleBar() {
        mVideoView.getTitleTextView().setVisibility(View.GONE);
        mVideoView.getBackButton().setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first returns orientation to portrait. If a fullscreen window is open, it is closed
        // and the method stops there. Only with no fullscreen window does the activity finish
        // normally.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPrepared && !isPaused) {
            mVideoView.onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    /**
     * 获取当前播放器
     */
    private GSYBaseVideoPlayer getCurrentPlayer() {
        // The fullscreen window player, when present, takes priority over the embedded view.
        return mVideoView.getFullWindowPlayer() != null ?
                mVideoView.getFullWindowPlayer() : mVideoView;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VideoActivity.class);
        context.startActivity(intent);
    }

}
