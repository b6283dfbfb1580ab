// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoPublishChannel): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN(0),
    AUX(1);

    private final int value;

    ZegoPublishChannel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoPublishChannel getZegoPublishChannel(int value) {
        for (ZegoPublishChannel e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
