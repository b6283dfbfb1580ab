// Stand-in for the NetEase liveness-detection SDK (com.netease.nis.alivedetected): no camera or
// detection service is behind it, so detection never passes: starting it reports the detector as
// not ready and an error, and the session times out as a real one would without a face.
package com.netease.nis.alivedetected;

public interface DetectedListener {
    void onReady(boolean isInitSuccess);

    void onActionCommands(ActionType[] actionTypes);

    void onStateTipChanged(ActionType actionType, String stateTip, int code);

    void onPassed(String token, String info);

    void onError(int code, String msg);

    void onOverTime();
}
