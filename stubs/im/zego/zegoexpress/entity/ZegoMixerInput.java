// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoMixerInput): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;

import android.graphics.Rect;
import im.zego.zegoexpress.constants.ZegoMixerInputContentType;
import im.zego.zegoexpress.constants.ZegoMixRenderMode;

public class ZegoMixerInput {
    public String streamID;
    public ZegoMixerInputContentType contentType;
    public Rect layout;
    public int soundLevelID;
    public int volume = 100;
    public ZegoMixRenderMode renderMode = ZegoMixRenderMode.FILL;

    public ZegoMixerInput(String streamID, ZegoMixerInputContentType contentType, Rect layout) {
        this.streamID = streamID; this.contentType = contentType; this.layout = layout;
    }
}
