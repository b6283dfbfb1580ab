/*
 * Holds playback settings that can be created only through PlayerOptions.Builder, whose build
 * passes the builder to the private constructor to copy each field. The builder has setters only
 * for looping and the listener. Every other option keeps its initial value: renderMode 0, rotation
 * 0, speed 0.0f and false for each flag.
 */
package com.cydanix.media.base;

public class PlayerOptions {
    public final int renderMode;
    public final boolean cacheEnabled;
    public final boolean mute;
    public final int rotation;
    public final PlayerListener listener;
    public final float speed;
    public final boolean looping;
    /**
     * Unlike the final fields above, these flags stay assignable, so a caller can change them on
     * an already built instance.
     */
    public boolean autoPlay;
    public boolean keepScreenOn;
    public boolean lockOrientation;
    public boolean fullscreen;
    public boolean sensorRotate;
    public boolean pauseOnFocusLoss;
    public boolean rotateWithSystem;
    public boolean allowBackground;
    public boolean showController;

    /**
     * Each setter returns the builder itself, so calls chain, as in new
     * Builder().setLooping(true).setListener(l).build().
     */
    public static class Builder {
        private int renderMode = 0;
        private boolean cacheEnabled;
        private boolean mute;
        private int rotation;
        private float speed;
        private PlayerListener listener;
        private boolean looping;
        private boolean autoPlay = false;
        private boolean keepScreenOn = false;
        private boolean lockOrientation = false;
        private boolean fullscreenFlag = false;
        private boolean sensorRotate;
        private boolean pauseOnFocusLoss;
        private boolean rotateWithSystem;
        private boolean allowBackground;
        private boolean showController;

        public Builder setLooping(boolean looping) {
            this.looping = looping;
            return this;
        }

        public Builder setListener(PlayerListener listener) {
            this.listener = listener;
            return this;
        }

        public PlayerOptions build() {
            return new PlayerOptions(this);
        }
    }

    /**
     * Because this constructor is private, Builder.build is the only way to create an instance;
     * the builder's fullscreenFlag is stored in fullscreen.
     */
    private PlayerOptions(Builder builder) {
        this.rotation = builder.rotation;
        this.renderMode = builder.renderMode;
        this.cacheEnabled = builder.cacheEnabled;
        this.mute = builder.mute;
        this.listener = builder.listener;
        this.looping = builder.looping;
        this.speed = builder.speed;
        autoPlay = builder.autoPlay;
        keepScreenOn = builder.keepScreenOn;
        lockOrientation = builder.lockOrientation;
        fullscreen = builder.fullscreenFlag;
        sensorRotate = builder.sensorRotate;
        pauseOnFocusLoss = builder.pauseOnFocusLoss;
        rotateWithSystem = builder.rotateWithSystem;
        allowBackground = builder.allowBackground;
        showController = builder.showController;
    }
}
