// Stand-in for the customer-service chat SDK (com.zallador mixdesk): the app's settings for the in-app
// notification card: the ids of its layout and views, and who hears a tap on it.
package com.zallador.core;

import android.view.View;

import com.zallador.core.bean.MXNotificationMessage;

import java.util.HashMap;
import java.util.Map;

public class MXNotificationMessageConfig {
    private static MXNotificationMessageConfig instance;
    public final Map<String, Integer> viewIdMap = new HashMap<>();
    public OnNotificationClickListener clickListener;

    public static synchronized MXNotificationMessageConfig getInstance() {
        if (instance == null) {
            instance = new MXNotificationMessageConfig();
        }
        return instance;
    }

    public interface OnNotificationClickListener {
        void onClick(View view, MXNotificationMessage message);
    }
}
