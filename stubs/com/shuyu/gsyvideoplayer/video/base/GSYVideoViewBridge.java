// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player views inflate their layouts and
// keep their options, but no video decoder is bundled, so starting playback ends in the error state
// and the callback hears onPlayError.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;

/** The media manager a player view talks to. */
public interface GSYVideoViewBridge {
    void setContext(Context context);
}
