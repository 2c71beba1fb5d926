/*
 * Stand-in for GSYVideoPlayer (a video renderer that is not rebuilt here): the callbacks of
 * StandardGSYVideoPlayer.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack extends VideoAllCallBack {
}
