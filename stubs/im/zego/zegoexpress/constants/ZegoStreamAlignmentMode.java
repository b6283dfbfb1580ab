// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoStreamAlignmentMode): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoStreamAlignmentMode {
    NONE(0),
    TRY(1);

    private final int value;

    ZegoStreamAlignmentMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoStreamAlignmentMode getZegoStreamAlignmentMode(int value) {
        for (ZegoStreamAlignmentMode e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
