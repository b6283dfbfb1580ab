// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoSoundLevelInfo): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;


public class ZegoSoundLevelInfo {
    public float soundLevel;
    public int vad;

    public ZegoSoundLevelInfo() {
    }
}
