// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.entity.ZegoCanvas): only what the project calls; no RTC service
// is reachable through it (see ZegoExpressEngine).
package im.zego.zegoexpress.entity;

import android.view.View;
import im.zego.zegoexpress.constants.ZegoViewMode;

public class ZegoCanvas {
    public Object view;
    public ZegoViewMode viewMode = ZegoViewMode.ASPECT_FIT;
    public int backgroundColor;

    public ZegoCanvas() {
    }

    public ZegoCanvas(Object view) {
        this.view = view;
    }
}
