// Stand-in for the customer-service chat SDK (com.zallador mixdesk): no service is behind it, so
// initialising it registers this install as the client (by the install's kept id) and its
// conversation screen shows nothing but its frame.
package com.zallador.mixdesksdk.util;

import android.content.Context;
import android.content.Intent;
import java.util.HashMap;
import java.util.Map;

public class MXIntentBuilder {
    private final Intent intent;

    public MXIntentBuilder(Context context, Class<?> activityClass) {
        intent = new Intent(context, activityClass);
    }

    public MXIntentBuilder updateClientInfo(Map<String, String> clientInfo) {
        intent.putExtra("clientInfo", new HashMap<>(clientInfo));
        return this;
    }

    public MXIntentBuilder setCustomizedId(String customizedId) {
        intent.putExtra("customizedId", customizedId);
        return this;
    }

    public Intent build() {
        return intent;
    }
}
