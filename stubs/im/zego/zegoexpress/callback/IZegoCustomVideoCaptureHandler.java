// Stand-in for the Zego Express RTC SDK (im.zego.zegoexpress.callback): callback types the project
// implements or passes as lambdas; the stand-in engine calls them as an unreachable service would.
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPublishChannel;

public abstract class IZegoCustomVideoCaptureHandler {
    public void onStart(ZegoPublishChannel channel) {}
    public void onStop(ZegoPublishChannel channel) {}
}
