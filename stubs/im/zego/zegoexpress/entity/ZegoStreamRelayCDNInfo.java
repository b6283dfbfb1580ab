// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;


public class ZegoStreamRelayCDNInfo {
    public String url;
    public long stateTime;

    public ZegoStreamRelayCDNInfo() {
    }
}
