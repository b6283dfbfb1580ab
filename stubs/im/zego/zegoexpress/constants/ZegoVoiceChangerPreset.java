// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoVoiceChangerPreset): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoVoiceChangerPreset {
    NONE(0),
    MEN_TO_CHILD(1),
    WOMEN_TO_CHILD(2);

    private final int value;

    ZegoVoiceChangerPreset(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoVoiceChangerPreset getZegoVoiceChangerPreset(int value) {
        for (ZegoVoiceChangerPreset e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
