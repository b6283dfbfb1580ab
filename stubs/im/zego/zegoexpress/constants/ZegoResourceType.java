// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoResourceType): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoResourceType {
    RTC(0),
    L3(1);

    private final int value;

    ZegoResourceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoResourceType getZegoResourceType(int value) {
        for (ZegoResourceType e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
