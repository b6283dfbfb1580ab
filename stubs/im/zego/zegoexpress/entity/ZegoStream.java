// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoStream): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;


public class ZegoStream {
    public ZegoUser user;
    public String streamID;
    public String extraInfo;

    public ZegoStream() {
    }
}
