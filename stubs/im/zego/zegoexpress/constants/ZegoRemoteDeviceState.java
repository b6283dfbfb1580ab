// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoRemoteDeviceState): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoRemoteDeviceState {
    OPEN(0),
    GENERIC_ERROR(1),
    NO_AUTHORIZATION(2),
    ZERO_FPS(3),
    IN_USE_BY_OTHER(4),
    UNPLUGGED(5),
    REBOOT_REQUIRED(6),
    SYSTEM_MEDIA_SERVICES_LOST(7),
    DISABLE(8),
    MUTE(9),
    INTERRUPTION(10),
    IN_BACKGROUND(11),
    MULTI_FOREGROUND_APP(12),
    BY_SYSTEM_PRESSURE(13);

    private final int value;

    ZegoRemoteDeviceState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoRemoteDeviceState getZegoRemoteDeviceState(int value) {
        for (ZegoRemoteDeviceState e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
