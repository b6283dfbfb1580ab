// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoMixerInputContentType): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoMixerInputContentType {
    AUDIO(0),
    VIDEO(1);

    private final int value;

    ZegoMixerInputContentType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoMixerInputContentType getZegoMixerInputContentType(int value) {
        for (ZegoMixerInputContentType e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
