// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoMediaPlayerState): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoMediaPlayerState {
    NO_PLAY(0),
    PLAYING(1),
    PAUSING(2),
    PLAY_ENDED(3);

    private final int value;

    ZegoMediaPlayerState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoMediaPlayerState getZegoMediaPlayerState(int value) {
        for (ZegoMediaPlayerState e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
