// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoAudioSourceType): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoAudioSourceType {
    DEFAULT(0),
    CUSTOM(1),
    SCREEN_CAPTURE(2);

    private final int value;

    ZegoAudioSourceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoAudioSourceType getZegoAudioSourceType(int value) {
        for (ZegoAudioSourceType e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
