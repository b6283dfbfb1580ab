// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoDataRecordConfig): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoDataRecordType;

public class ZegoDataRecordConfig {
    public String filePath = "";
    public ZegoDataRecordType recordType = ZegoDataRecordType.DEFAULT;

    public ZegoDataRecordConfig() {
    }
}
