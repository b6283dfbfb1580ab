// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player views inflate their layouts and
// keep their options, but no video decoder is bundled, so starting playback ends in the error state
// and the callback hears onPlayError.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.lang.ref.WeakReference;

/**
 * A video manager: the decoder (createController) that player views share, the view it serves now
 * (listener) and the one it served before (lastListener).
 */
public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    protected Context context;
    protected IPlayerManager controller;
    private WeakReference<GSYMediaPlayerListener> listener;
    private WeakReference<GSYMediaPlayerListener> lastListener;
    private int playPosition = -22;
    private String playTag = "";
    private boolean autoResume = true;

    /** Creates the decoder; subclasses call it once they are built. */
    protected void setup() {
        controller = createController();
    }

    protected abstract IPlayerManager createController();

    @Override
    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public IPlayerManager getController() {
        return controller;
    }

    public IPlayerManager getPlayer() {
        return controller;
    }

    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public boolean isPlaying() {
        return controller != null && controller.isPlaying();
    }

    /** Whether a decoder is set up and not yet released. */
    public boolean isActive() {
        return controller != null;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    /** Releases the decoder; the next setup creates a new one. */
    public void releaseMediaPlayer() {
        if (controller != null) {
            controller.release();
            controller = createController();
        }
        playPosition = -22;
        playTag = "";
    }
}
