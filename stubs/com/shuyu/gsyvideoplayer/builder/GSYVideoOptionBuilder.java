// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player views inflate their layouts and
// keep their options, but no video decoder is bundled, so starting playback ends in the error state
// and the callback hears onPlayError.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/** Collects player options and applies them to a player in build(). */
public class GSYVideoOptionBuilder {
    private boolean looping;
    private boolean isTouchWiget = true;
    private String url = "";
    private String videoTitle = "";
    private boolean cacheWithPlay;
    private boolean rotateViewAuto = true;
    private String playTag = "";
    private boolean showFullAnimation = true;
    private boolean showPauseCover = true;
    private int playPosition = -1;

    public GSYVideoOptionBuilder setLooping(boolean looping) { this.looping = looping; return this; }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) { this.isTouchWiget = isTouchWiget; return this; }

    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }

    public GSYVideoOptionBuilder setVideoTitle(String title) { this.videoTitle = title; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) { this.cacheWithPlay = cacheWithPlay; return this; }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) { this.rotateViewAuto = rotateViewAuto; return this; }

    public GSYVideoOptionBuilder setPlayTag(String playTag) { this.playTag = playTag; return this; }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean show) { this.showFullAnimation = show; return this; }

    public GSYVideoOptionBuilder setShowPauseCover(boolean show) { this.showPauseCover = show; return this; }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) { this.playPosition = playPosition; return this; }

    public void build(GSYVideoPlayer player) {
        player.setPlayTag(playTag);
        player.setPlayPosition(playPosition);
        player.setLooping(looping);
        player.setIsTouchWiget(isTouchWiget);
        player.setUp(url, cacheWithPlay, videoTitle);
    }
}
