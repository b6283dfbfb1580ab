// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoScenario): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL(0);

    private final int value;

    ZegoScenario(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoScenario getZegoScenario(int value) {
        for (ZegoScenario e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
