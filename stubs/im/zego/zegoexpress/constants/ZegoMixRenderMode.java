// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoMixRenderMode): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoMixRenderMode {
    FILL(0),
    FIT(1);

    private final int value;

    ZegoMixRenderMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoMixRenderMode getZegoMixRenderMode(int value) {
        for (ZegoMixRenderMode e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
