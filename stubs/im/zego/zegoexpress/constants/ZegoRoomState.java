// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoRoomState): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoRoomState {
    DISCONNECTED(0),
    CONNECTING(1),
    CONNECTED(2);

    private final int value;

    ZegoRoomState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoRoomState getZegoRoomState(int value) {
        for (ZegoRoomState e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
