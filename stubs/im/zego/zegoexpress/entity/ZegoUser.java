// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoUser): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;


public class ZegoUser {
    public String userID;
    public String userName;

    public ZegoUser(String userID) {
        this.userID = userID; this.userName = userID;
    }

    public ZegoUser(String userID, String userName) {
        this.userID = userID; this.userName = userName;
    }
}
