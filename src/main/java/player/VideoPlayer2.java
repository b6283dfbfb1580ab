package player;

import com.daltavia.sdk.videoplayer.controller.BaseVideoController;

import java.util.Map;

/**
 * What a video controller and its components may ask of the player. Play states: 0 idle,
 * 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed, 6 buffering, 7 buffered, -1 error.
 * Screen states: 1 normal, 2 full, 3 tiny.
 */
public interface VideoPlayer2 {

    void setUrl(String videoUrl, Map<String, String> headers);

    void setVideoController(BaseVideoController videoController);

    void changeVideoController(BaseVideoController videoController);

    void start();

    void pause();

    void resume();

    void replay();

    void releasePlay();

    void destroy();

    void seekTo(long seekMs);

    boolean isPlaying();

    boolean isMute();

    void setMute(boolean isMute);

    void setVolume(float leftVolume, float rightVolume);

    void setSpeed(float speed);

    void setLoopCount(int loopCount);

    int getBufferedPercentage();

    long getCurrentPosition();

    long getDuration();

    int getPlayState();

    int getScreenState();

    void startFullScreen();

    void stopFullScreen();

    void startTinyScreen();

    void stopTinyScreen();
}
