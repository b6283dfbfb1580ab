// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoTrafficControlProperty): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoTrafficControlProperty {
    BASIC(0);

    private final int value;

    ZegoTrafficControlProperty(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoTrafficControlProperty getZegoTrafficControlProperty(int value) {
        for (ZegoTrafficControlProperty e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
