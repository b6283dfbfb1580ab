// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoAudioRoute): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoAudioRoute {
    SPEAKER(0),
    RECEIVER(1);

    private final int value;

    ZegoAudioRoute(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoAudioRoute getZegoAudioRoute(int value) {
        for (ZegoAudioRoute e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
