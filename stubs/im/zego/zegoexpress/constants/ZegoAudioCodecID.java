// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoAudioCodecID): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoAudioCodecID {
    DEFAULT(0),
    LOW3(1);

    private final int value;

    ZegoAudioCodecID(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoAudioCodecID getZegoAudioCodecID(int value) {
        for (ZegoAudioCodecID e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
