/*
 * A SurfaceView that serves as a video render target and hands its surface to a
 * MediaPlayerControl. It registers itself as its holder's callback, so the holder goes to the
 * player's setDisplay when the surface is created. setVideoSize stores the video dimensions and
 * requests layout so that onMeasure applies them.
 */
package com.cydanix.media.render;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.cydanix.media.TextureViewOutlineProvider;
import com.cydanix.media.base.MediaPlayerControl;
import com.cydanix.media.base.VideoRenderView;

public class SurfaceRenderView extends SurfaceView implements VideoRenderView, SurfaceHolder.Callback {
    private int videoWidth;
    private int videoHeight;
    protected MediaPlayerControl player;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public View getRenderView() {
        return this;
    }

    public MediaPlayerControl getPlayer() {
        return player;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Once both sizes are positive, the parent's measurement is replaced outright:
        // setVideoSize(1280, 720) measures 1280 by 720 pixels whatever the spec. If either value
        // is 0, the size measured by super stays.
        if (videoWidth > 0 && videoHeight > 0) {
            setMeasuredDimension(videoWidth, videoHeight);
        }
    }

    @Override
    public void setPlayer(MediaPlayerControl player) {
        this.player = player;
    }

    public void setRadius(float radius) {
        setOutlineProvider(new TextureViewOutlineProvider(radius));
        setClipToOutline(true);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        requestLayout();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // setPlayer must be called before the surface is created, because player is dereferenced
        // here.
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
