// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoPublisherState): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH(0),
    PUBLISH_REQUESTING(1),
    PUBLISHING(2);

    private final int value;

    ZegoPublisherState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoPublisherState getZegoPublisherState(int value) {
        for (ZegoPublisherState e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
