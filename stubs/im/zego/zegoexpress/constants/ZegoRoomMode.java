// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoRoomMode): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoRoomMode {
    SINGLE_ROOM(0);

    private final int value;

    ZegoRoomMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoRoomMode getZegoRoomMode(int value) {
        for (ZegoRoomMode e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
