// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoRoomConfig): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;


public class ZegoRoomConfig {
    public int maxMemberCount;
    public boolean isUserStatusNotify;
    public String token = "";

    public ZegoRoomConfig() {
    }
}
