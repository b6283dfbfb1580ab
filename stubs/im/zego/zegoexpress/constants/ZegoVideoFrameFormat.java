// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoVideoFrameFormat): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoVideoFrameFormat {
    UNKNOWN(0),
    NV21(1),
    ARGB32(2);

    private final int value;

    ZegoVideoFrameFormat(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoVideoFrameFormat getZegoVideoFrameFormat(int value) {
        for (ZegoVideoFrameFormat e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
