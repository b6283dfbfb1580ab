// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoAudioDeviceMode): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoAudioDeviceMode {
    COMMUNICATION(0),
    GENERAL(1),
    COMMUNICATION2(2),
    COMMUNICATION3(3),
    GENERAL1(4),
    GENERAL2(5),
    GENERAL3(6),
    GENERAL4(7),
    GENERAL5(8),
    GENERAL6(9);

    private final int value;

    ZegoAudioDeviceMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoAudioDeviceMode of(int value) {
        for (ZegoAudioDeviceMode e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
