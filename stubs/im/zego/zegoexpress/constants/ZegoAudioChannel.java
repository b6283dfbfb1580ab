// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoAudioChannel): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoAudioChannel {
    UNKNOWN(0),
    MONO(1),
    STEREO(2);

    private final int value;

    ZegoAudioChannel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoAudioChannel getZegoAudioChannel(int value) {
        for (ZegoAudioChannel e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
