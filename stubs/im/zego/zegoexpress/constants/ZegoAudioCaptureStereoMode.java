// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoAudioCaptureStereoMode): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoAudioCaptureStereoMode {
    NONE(0),
    ALWAYS(1);

    private final int value;

    ZegoAudioCaptureStereoMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoAudioCaptureStereoMode getZegoAudioCaptureStereoMode(int value) {
        for (ZegoAudioCaptureStereoMode e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
