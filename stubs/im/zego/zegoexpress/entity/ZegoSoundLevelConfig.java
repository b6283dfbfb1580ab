// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoSoundLevelConfig): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;


public class ZegoSoundLevelConfig {
    public int millisecond = 100;
    public boolean enableVAD;

    public ZegoSoundLevelConfig() {
    }
}
