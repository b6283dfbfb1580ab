// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoStreamRelayCDNState): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoStreamRelayCDNState {
    NO_RELAY,
    RELAY_REQUESTING,
    RELAYING
}
