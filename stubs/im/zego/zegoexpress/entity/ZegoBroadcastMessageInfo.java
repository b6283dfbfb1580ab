// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;


public class ZegoBroadcastMessageInfo {
    public String message;
    public long messageID;
    public long sendTime;
    public ZegoUser fromUser;

    public ZegoBroadcastMessageInfo() {
    }
}
