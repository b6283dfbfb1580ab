// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoDataRecordType): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoDataRecordType {
    DEFAULT(0),
    ONLY_AUDIO(1);

    private final int value;

    ZegoDataRecordType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoDataRecordType getZegoDataRecordType(int value) {
        for (ZegoDataRecordType e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
