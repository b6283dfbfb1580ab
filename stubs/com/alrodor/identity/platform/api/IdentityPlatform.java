// Stand-in for the identity-verification (face liveness) SDK that FaceAuthAliFragment drives
// (com.alrodor.identity.platform.api): no liveness engine or camera service is behind it. install
// and getMetaInfo work (the meta info describes this device for the server's certify call), but
// verify can never pass: it answers at once, on the main thread, that verification is unavailable.
package com.alrodor.identity.platform.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class IdentityPlatform {
    /** The code verify reports: there is no verification engine to run the check. */
    public static final int CODE_NOT_AVAILABLE = -2;

    private static final IdentityPlatform INSTANCE = new IdentityPlatform();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean installed;

    public static IdentityPlatform getInstance() {
        return INSTANCE;
    }

    public void install(Context context) {
        installed = context != null;
    }

    /** The device description the server wants before it opens a transaction; null before install. */
    public static String getMetaInfo(Context context) {
        if (!INSTANCE.installed || context == null) return null;
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
            meta.put("deviceModel", String.valueOf(Build.MODEL));
            meta.put("appName", context.getPackageName());
        } catch (JSONException e) {
            return null;
        }
        return meta.toString();
    }

    public void verify(String transactionId, Map<String, String> options, IdentityCallback callback) {
        if (callback == null) return;
        main.post(() -> callback.response(
                new IdentityResponse(CODE_NOT_AVAILABLE, "identity verification not available")));
    }
}
