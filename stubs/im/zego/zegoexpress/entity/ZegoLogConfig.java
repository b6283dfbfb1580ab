// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoLogConfig): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;


public class ZegoLogConfig {
    public String logPath = "";
    public long logSize = 5L * 1024 * 1024;

    public ZegoLogConfig() {
    }
}
