// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoReverbPreset): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoReverbPreset {
    NONE(0),
    KTV(1),
    POPULAR(2),
    RECORDING_STUDIO(3),
    VOCAL_CONCERT(4);

    private final int value;

    ZegoReverbPreset(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoReverbPreset getZegoReverbPreset(int value) {
        for (ZegoReverbPreset e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
