// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoAECMode): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoAECMode {
    AGGRESSIVE(0),
    SOFT(1);

    private final int value;

    ZegoAECMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoAECMode getZegoAECMode(int value) {
        for (ZegoAECMode e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
