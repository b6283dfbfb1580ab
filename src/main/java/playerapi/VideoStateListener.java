package playerapi;

import player.VideoPlayer2;

/** Hears the play state changes a video controller passes on (see BaseVideoController.onPlayStateChange). */
public interface VideoStateListener {

    void onIdle();

    void onPreparing(VideoPlayer2 player);

    void onPrepared(VideoPlayer2 player);

    void onPlaying(VideoPlayer2 player);

    void onPaused(VideoPlayer2 player);

    void onCompleted(VideoPlayer2 player);

    void onBufferingStart(VideoPlayer2 player);

    void onBufferingEnd(VideoPlayer2 player);

    void onError(VideoPlayer2 player);
}
