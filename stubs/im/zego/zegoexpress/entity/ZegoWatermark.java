// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoWatermark): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;

import android.graphics.Rect;

public class ZegoWatermark {
    public String imageURL;
    public Rect layout;

    public ZegoWatermark(String imageURL, Rect layout) {
        this.imageURL = imageURL; this.layout = layout;
    }
}
