// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoStreamQualityLevel): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoStreamQualityLevel {
    EXCELLENT(0),
    GOOD(1),
    MEDIUM(2),
    BAD(3),
    DIE(4),
    UNKNOWN(5);

    private final int value;

    ZegoStreamQualityLevel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoStreamQualityLevel getZegoStreamQualityLevel(int value) {
        for (ZegoStreamQualityLevel e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
