/*
 * Works out a device identifier and caches it in a static field for the rest of the process. The
 * Android ID is tried first. When it is unusable and creation is allowed, a random UUID is loaded
 * from or saved to private shared preferences, then stripped of hyphens. Because the UUID is
 * persisted, the fallback id stays the same across restarts.
 */
package com.cydanix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import app.common2.AppState;

import java.util.UUID;

public class DeviceIds {
    public static String cachedDeviceId = "";

    public static String getDeviceId() {
        return getDeviceIdOrCreate(true);
    }

    public static String getDeviceIdOrCreate(boolean allowCreate) {
        // An empty cache means "not yet found", so a call that ends with an empty result leaves
        // the next call to try again.
        if (!cachedDeviceId.isEmpty()) {
            return cachedDeviceId;
        }
        String androidId = getAndroidId();
        cachedDeviceId = androidId;
        if (!androidId.isEmpty()) {
            return cachedDeviceId;
        }
        // With creation refused and no Android ID, the empty string is returned and cached, and no
        // UUID is read or written.
        if (!allowCreate) {
            return cachedDeviceId;
        }
        // A 36-character UUID such as 8-4-4-4-12 groups loses its four hyphens and becomes 32 hex
        // characters.
        String withoutHyphen = loadOrCreateUuid().replace("-", "");
        cachedDeviceId = withoutHyphen;
        return withoutHyphen;
    }

    public static SharedPreferences getPrefs(String name) {
        return AppState.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String loadOrCreateUuid() {
        SharedPreferences prefs = getPrefs("com.velneto.uuid");
        String value = prefs.getString("ALRIVIO_UUID", "");
        if (value.isEmpty()) {
            value = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("ALRIVIO_UUID", value);
            // commit writes synchronously, so the new UUID is on disk before it is returned and
            // later calls read the same value.
            editor.commit();
        }
        return value;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String str = "";
        String androidId = Settings.Secure.getString(AppState.getContext().getContentResolver(), "android_id");
        // This value is shared by many devices, so it cannot identify one.
        if ("9774d56d682e549c".equals(androidId)) {
            return str;
        }
        // A missing setting gives null, which is turned into "" so callers can always call
        // isEmpty.
        if (androidId != null) {
            str = androidId;
        }
        return str;
    }
}
