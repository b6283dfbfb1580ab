/*
 * Playback commands used by AudioController and SurfaceRenderView: output attachment, play, pause
 * and resume.
 */
package com.cydanix.media.base;

import android.view.Surface;
import android.view.SurfaceHolder;

public interface MediaPlayerControl {
    void setSurface(Surface surface);

    void setDisplay(SurfaceHolder surfaceHolder);

    void pause();

    void play();

    void resume();
}
