// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoEngineConfig): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;

import java.util.HashMap;

public class ZegoEngineConfig {
    public ZegoLogConfig logConfig;
    public HashMap<String, String> advancedConfig = new HashMap<>();

    public ZegoEngineConfig() {
    }
}
