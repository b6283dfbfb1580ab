// Stand-in for the customer-service chat SDK (com.zallador mixdesk): no service is behind it, so
// initialising it reports a failure and its conversation screen shows nothing but its frame.
package com.zallador.mixdesksdk.util;

import android.content.Context;
import com.zallador.core.callback.OnInitCallback;

public class MXConfig {
    public static boolean isShowClientAvatar;
    public static boolean isShowAgentAvatar;

    /** There is no service to register the app key with: the callback always hears a failure. */
    public static void init(Context context, String appKey, OnInitCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "customer service unavailable");
        }
    }
}
