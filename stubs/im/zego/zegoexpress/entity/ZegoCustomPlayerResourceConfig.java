// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoCustomPlayerResourceConfig): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoResourceType;

public class ZegoCustomPlayerResourceConfig {
    public ZegoResourceType beforePublish = ZegoResourceType.RTC;
    public ZegoResourceType publishing = ZegoResourceType.RTC;
    public ZegoResourceType afterPublish = ZegoResourceType.RTC;

    public ZegoCustomPlayerResourceConfig() {
    }
}
