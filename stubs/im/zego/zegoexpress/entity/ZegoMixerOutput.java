// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoMixerOutput): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;


public class ZegoMixerOutput {
    public String target;

    public ZegoMixerOutput(String target) {
        this.target = target;
    }
}
