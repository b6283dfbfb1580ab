// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoPlayStreamQuality): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

public class ZegoPlayStreamQuality {
    public double videoKBPS;
    public double audioKBPS;
    public int peerToPeerDelay;
    public double peerToPeerPacketLostRate;
    public ZegoStreamQualityLevel level = ZegoStreamQualityLevel.UNKNOWN;

    public ZegoPlayStreamQuality() {
    }
}
