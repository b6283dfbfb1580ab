// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoStreamEvent): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoStreamEvent {
    PLAY_START(0),
    PLAY_SUCCESS(1),
    PLAY_END(2);

    private final int value;

    ZegoStreamEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoStreamEvent getZegoStreamEvent(int value) {
        for (ZegoStreamEvent e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
