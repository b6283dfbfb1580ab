// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoStreamResourceMode): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoStreamResourceMode {
    DEFAULT(0),
    ONLY_RTC(1),
    CUSTOM(2);

    private final int value;

    ZegoStreamResourceMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoStreamResourceMode getZegoStreamResourceMode(int value) {
        for (ZegoStreamResourceMode e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
