// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamRelayCDNState;
import im.zego.zegoexpress.constants.ZegoStreamRelayCDNUpdateReason;


public class ZegoStreamRelayCDNInfo {
    public String url;
    public long stateTime;
    public ZegoStreamRelayCDNState state;
    public ZegoStreamRelayCDNUpdateReason updateReason;

    public ZegoStreamRelayCDNInfo() {
    }
}
