package com.cydanix.media.base;

/**
 * Host hooks for a player view: state and size changes, plus two switches choosing whether
 * rotation follows the system or the sensor.
 */
public interface PlayerViewCallback {

    /**
     * 获取播放器对象
     *
     * @return 播放器对象
     */
    BaseVideoView getPlayView();

    /**
     * 播放状态回调
     *
     * @param playerState 播放状态
     */
    void onStateChange(int playerState);

    /**
     * 视频尺寸回调
     *
     * @param width  视频宽
     * @param height 视频高
     */
    void onVideoSizeChanged(int width, int height);

    /**
     * 是否跟随系统旋转
     *
     * @return true 为支持 false 为不支持
     */
    boolean rotateWithSystem();

    /**
     * 重力感应变化
     *
     * @param activityOrientation 方向
     */
    void screenChangeWithRotation(int activityOrientation);

    /**
     * 是否支持重力感应变化
     *
     * @return true 为支持 false 为不支持
     */
    boolean supportSensorRotate();

}
