/*
 * A view that shows video and takes its player and video size.
 */
package com.cydanix.media.base;

import android.view.View;

public interface VideoRenderView {
    View getRenderView();

    void setPlayer(MediaPlayerControl player);

    void setVideoSize(int width, int height);
}
