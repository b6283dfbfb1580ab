// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoVideoMirrorMode): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoVideoMirrorMode {
    ONLY_PREVIEW_MIRROR(0),
    NO_MIRROR(1);

    private final int value;

    ZegoVideoMirrorMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoVideoMirrorMode getZegoVideoMirrorMode(int value) {
        for (ZegoVideoMirrorMode e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
