// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player views inflate their layouts and
// keep their options, but no video decoder is bundled, so starting playback ends in the error state
// and the callback hears onPlayError.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
