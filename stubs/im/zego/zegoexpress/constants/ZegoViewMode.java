// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoViewMode): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FIT(0),
    ASPECT_FILL(1);

    private final int value;

    ZegoViewMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoViewMode getZegoViewMode(int value) {
        for (ZegoViewMode e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
