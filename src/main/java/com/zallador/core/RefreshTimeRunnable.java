/*
 * Runs on the ChatManager handler after a device token upload succeeds. It stores the current time
 * under a key built from the current client and "mq_lastRefreshTime", then calls the wrapper's
 * optional success callback.
 */
package com.zallador.core;

import com.zallador.core.bean.MXClient;
import com.zallador.core.callback.SimpleCallback;

/**
 * 更新刷新时间
 */
public final class RefreshTimeRunnable implements Runnable {
    public final DeviceTokenCallbackWrapper owner;

    public RefreshTimeRunnable(DeviceTokenCallbackWrapper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ClientPreferences clientPreferences = ChatManager.preferences;
        com.zallador.core.bean.MXClient currentClient = ChatManager.currentClient;
        long currentTimeMillis = System.currentTimeMillis();
        clientPreferences.putLong(clientPreferences.clientKey(currentClient, "mq_lastRefreshTime"), currentTimeMillis);
        SimpleCallback onRegisterDeviceTokenCallback = owner.callback;
        // With no callback, the time is only recorded, not reported.
        if (onRegisterDeviceTokenCallback != null) {
            onRegisterDeviceTokenCallback.onSuccess();
        }
    }
}
