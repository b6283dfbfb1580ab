// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoMixerVideoConfig): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;


public class ZegoMixerVideoConfig {
    public int width = 360;
    public int height = 640;
    public int fps = 15;
    public int bitrate = 600;

    public ZegoMixerVideoConfig() {
    }

    public ZegoMixerVideoConfig(int width, int height, int fps, int bitrate) {
        this.width = width; this.height = height; this.fps = fps; this.bitrate = bitrate;
    }
}
