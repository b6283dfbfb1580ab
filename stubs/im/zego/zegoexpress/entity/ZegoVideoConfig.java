// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoVideoConfig): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;


public class ZegoVideoConfig {
    public int captureWidth = 360;
    public int captureHeight = 640;
    public int encodeWidth = 360;
    public int encodeHeight = 640;
    public int fps = 15;
    public int bitrate = 600;

    public ZegoVideoConfig() {
    }
}
