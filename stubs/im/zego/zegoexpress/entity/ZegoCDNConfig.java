// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoCDNConfig): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;


public class ZegoCDNConfig {
    public String url = "";
    public String authParam = "";

    public ZegoCDNConfig() {
    }
}
