// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.constants.ZegoVideoBufferType): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.constants;

public enum ZegoVideoBufferType {
    UNKNOWN(0),
    RAW_DATA(1),
    GL_TEXTURE_2D(2);

    private final int value;

    ZegoVideoBufferType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of this value, or the first constant when none has it. */
    public static ZegoVideoBufferType getZegoVideoBufferType(int value) {
        for (ZegoVideoBufferType e : values()) {
            if (e.value == value) return e;
        }
        return values()[0];
    }
}
