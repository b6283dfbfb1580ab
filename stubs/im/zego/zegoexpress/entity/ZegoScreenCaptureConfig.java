// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoScreenCaptureConfig): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;


public class ZegoScreenCaptureConfig {
    public boolean captureVideo = true;
    public boolean captureAudio = true;

    public ZegoScreenCaptureConfig() {
    }
}
