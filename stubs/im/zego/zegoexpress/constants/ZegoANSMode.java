// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoANSMode): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoANSMode {
    SOFT(0),
    MEDIUM(1);

    private final int value;

    ZegoANSMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoANSMode getZegoANSMode(int value) {
        for (ZegoANSMode e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
