// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoBufferType;

public class ZegoCustomVideoProcessConfig {
    public ZegoVideoBufferType bufferType = ZegoVideoBufferType.RAW_DATA;

    public ZegoCustomVideoProcessConfig() {
    }
}
