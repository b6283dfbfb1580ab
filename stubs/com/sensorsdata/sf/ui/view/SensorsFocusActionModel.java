// Stand-in for the SensorsFocus SDK (com.sensorsdata.sf): campaign pop-ups come from a SensorsFocus
// server that the stand-in does not reach, so no plan is ever loaded or shown.
package com.sensorsdata.sf.ui.view;

import org.json.JSONObject;

public enum SensorsFocusActionModel {
    OPEN_LINK, CUSTOMIZE, COPY, CLOSE;

    private JSONObject extra;

    public JSONObject getExtra() {
        return extra;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }
}
