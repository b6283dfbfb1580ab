// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoStreamRelayCDNUpdateReason): only what the project calls; no RTC
// service is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoStreamRelayCDNUpdateReason {
    NONE
}
