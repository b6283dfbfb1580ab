// Stand-in for the SensorsFocus SDK (com.sensorsdata.sf): campaign pop-ups come from a SensorsFocus
// server that the stand-in does not reach, so no plan is ever loaded or shown.
package com.sensorsdata.sf.ui.listener;

import com.sensorsdata.sf.ui.view.SensorsFocusActionModel;

public interface PopupListener {
    void onPopupClick(String planId, SensorsFocusActionModel actionModel);

    void onPopupClose(String planId);

    void onPopupLoadFailed(String planId, int errorCode, String errorMessage);

    void onPopupLoadSuccess(String planId);
}
