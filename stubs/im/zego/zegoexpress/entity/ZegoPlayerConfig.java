// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoPlayerConfig): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamResourceMode;

public class ZegoPlayerConfig {
    public String roomID = "";
    public ZegoCDNConfig cdnConfig;
    public ZegoStreamResourceMode resourceMode = ZegoStreamResourceMode.DEFAULT;
    public ZegoCustomPlayerResourceConfig customResourceConfig;

    public ZegoPlayerConfig() {
    }
}
