// Stand-in for the NetEase liveness-detection SDK (com.netease.nis.alivedetected): no camera or
// detection service is behind it, so detection never passes: starting it reports the detector as
// not ready and an error, and the session times out as a real one would without a face.
package com.netease.nis.alivedetected;

public enum ActionType {
    ACTION_STRAIGHT_AHEAD("0"),
    ACTION_TURN_HEAD_TO_RIGHT("1"),
    ACTION_TURN_HEAD_TO_LEFT("2"),
    ACTION_OPEN_MOUTH("3"),
    ACTION_BLINK_EYES("4"),
    ACTION_ERROR("5"),
    ACTION_PASSED("6");

    private final String actionID;

    ActionType(String actionID) {
        this.actionID = actionID;
    }

    public String getActionID() {
        return actionID;
    }
}
