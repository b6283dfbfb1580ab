// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoPlayerState): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY(0),
    PLAY_REQUESTING(1),
    PLAYING(2);

    private final int value;

    ZegoPlayerState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoPlayerState getZegoPlayerState(int value) {
        for (ZegoPlayerState e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
