package player;

import android.view.View;

import media.AbstractMediaPlayer;

/**
 * The view a video is drawn on (a SurfaceView or TextureView). The player's controller owns it and
 * VideoPlayer hands it the media player, the video size and rotation.
 */
public interface VideoRender {

    /** How the video fits the view: 0 keeps its aspect ratio inside the view, 1 fills and crops, any other value stretches. */
    void setScaleType(int scaleType);

    /** Connects the media player so that it draws on this view's surface. */
    void attachToPlayer(AbstractMediaPlayer player);

    View getRenderView();

    void setVideoRotation(int degree);

    void setVideoSize(int width, int height);

    /** Drops the media player and frees the surface. */
    void release();
}
