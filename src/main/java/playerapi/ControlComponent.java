package playerapi;

import android.view.View;

import player.VideoPlayer2;

/**
 * A part of a video controller's UI (a seek bar, a title bar...). The controller adds its view,
 * keeps one component per key and passes the player and its state changes on.
 */
public interface ControlComponent {

    String getKey();

    View getView();

    VideoPlayer2 getVideoPlayer();

    void setVideoPlayer(VideoPlayer2 videoPlayer);

    void setPlayState(int playState);

    void setScreenState(int screenState);

    void show();

    void hide();

    void destroy();
}
