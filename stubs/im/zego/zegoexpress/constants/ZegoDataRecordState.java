// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoDataRecordState): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoDataRecordState {
    NO_RECORD(0),
    RECORDING(1),
    SUCCESS(2);

    private final int value;

    ZegoDataRecordState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoDataRecordState getZegoDataRecordState(int value) {
        for (ZegoDataRecordState e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
