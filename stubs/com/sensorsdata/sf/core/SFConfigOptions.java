// Stand-in for the SensorsFocus SDK (com.sensorsdata.sf): campaign pop-ups come from a SensorsFocus
// server that the stand-in does not reach, so no plan is ever loaded or shown.
package com.sensorsdata.sf.core;

import com.sensorsdata.sf.ui.listener.PopupListener;

public class SFConfigOptions {
    private final String apiBaseUrl;
    private PopupListener popupListener;

    public SFConfigOptions(String apiBaseUrl) {
        this.apiBaseUrl = apiBaseUrl;
    }

    public SFConfigOptions setPopupListener(PopupListener listener) {
        popupListener = listener;
        return this;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public PopupListener getPopupListener() {
        return popupListener;
    }
}
