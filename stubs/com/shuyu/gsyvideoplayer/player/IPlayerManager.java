// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player views inflate their layouts and
// keep their options, but no video decoder is bundled, so starting playback ends in the error state
// and the callback hears onPlayError.
package com.shuyu.gsyvideoplayer.player;

/** The decoder a video manager plays through. */
public interface IPlayerManager {
    void setFullscreen(boolean fullscreen);

    boolean isFullscreen();

    boolean isPlaying();

    long getCurrentPosition();

    void stop();

    void release();
}
