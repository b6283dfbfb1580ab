// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoBufferType;

public class ZegoCustomVideoCaptureConfig {
    public ZegoVideoBufferType bufferType = ZegoVideoBufferType.RAW_DATA;

    public ZegoCustomVideoCaptureConfig() {
    }
}
