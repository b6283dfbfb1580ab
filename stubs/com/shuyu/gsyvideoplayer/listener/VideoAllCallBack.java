// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player views inflate their layouts and
// keep their options, but no video decoder is bundled, so starting playback ends in the error state
// and the callback hears onPlayError.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    default void onStartPrepared(String url, Object... objects) {}

    default void onPrepared(String url, Object... objects) {}

    default void onAutoComplete(String url, Object... objects) {}

    default void onComplete(String url, Object... objects) {}

    default void onClickStartIcon(String url, Object... objects) {}

    default void onClickStop(String url, Object... objects) {}

    default void onClickResume(String url, Object... objects) {}

    default void onEnterFullscreen(String url, Object... objects) {}

    default void onQuitFullscreen(String url, Object... objects) {}

    default void onPlayError(String url, Object... objects) {}
}
