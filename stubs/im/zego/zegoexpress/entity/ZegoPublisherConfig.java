// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoPublisherConfig): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;


public class ZegoPublisherConfig {
    public String roomID = "";
    public int forceSynchronousNetworkTime;

    public ZegoPublisherConfig() {
    }
}
