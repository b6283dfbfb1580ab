// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoUpdateType): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD(0),
    DELETE(1);

    private final int value;

    ZegoUpdateType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoUpdateType getZegoUpdateType(int value) {
        for (ZegoUpdateType e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
