// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoAudioConfig): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioCodecID;

public class ZegoAudioConfig {
    public int bitrate = 48;
    public ZegoAudioChannel channel = ZegoAudioChannel.MONO;
    public ZegoAudioCodecID codecID = ZegoAudioCodecID.DEFAULT;

    /** Whether the stream is meant for the low-latency (L3) route; kept with the config. */
    public boolean enableL3;

    public ZegoAudioConfig() {
    }

    public ZegoAudioConfig(int bitrate, boolean enableL3) {
        this.bitrate = bitrate;
        this.enableL3 = enableL3;
    }
}
