// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoVideoSourceType): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoVideoSourceType {
    DEFAULT(0),
    SCREEN_CAPTURE(1);

    private final int value;

    ZegoVideoSourceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoVideoSourceType getZegoVideoSourceType(int value) {
        for (ZegoVideoSourceType e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
