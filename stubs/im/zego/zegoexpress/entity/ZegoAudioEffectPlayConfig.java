// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;


public class ZegoAudioEffectPlayConfig {
    public int playCount = 1;
    public boolean isPublishOut;

    public ZegoAudioEffectPlayConfig() {
    }
}
