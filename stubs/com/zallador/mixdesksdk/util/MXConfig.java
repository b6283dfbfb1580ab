// Stand-in for the customer-service chat SDK (com.zallador mixdesk): no service is behind it, so
// initialising it registers this install as the client (by the install's kept id) and its
// conversation screen shows nothing but its frame.
package com.zallador.mixdesksdk.util;

import android.content.Context;
import com.zallador.core.ClientPreferences;
import com.zallador.core.callback.OnInitCallback;

public class MXConfig {
    public static boolean isShowClientAvatar;
    public static boolean isShowAgentAvatar;

    /** The callback hears success with this install's client id, made once and kept. */
    public static void init(Context context, String appKey, OnInitCallback callback) {
        if (callback != null) {
            callback.onSuccess(new ClientPreferences(context).getDeviceId());
        }
    }
}
