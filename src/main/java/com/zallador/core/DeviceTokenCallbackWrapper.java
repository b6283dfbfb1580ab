/*
 * Wraps a device token upload callback: failures go straight to the caller, while success is
 * posted to the ChatManager handler, where RefreshTimeRunnable records the refresh time before
 * telling the caller.
 */
package com.zallador.core;

import com.zallador.core.callback.OnRegisterDeviceTokenCallback;

/**
 * 上传device_token的回调
 */
public final class DeviceTokenCallbackWrapper implements OnRegisterDeviceTokenCallback {
    public final ChatManager manager;
    public final OnRegisterDeviceTokenCallback callback;

    public DeviceTokenCallbackWrapper(final ChatManager manager, final OnRegisterDeviceTokenCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onFailure(int code, String msg) {
        // The caller's callback is optional; with none, the failure is dropped.
        if (callback != null) {
            callback.onFailure(code, msg);
        }
    }

    @Override
    public final void onSuccess() {
        manager.handler.post(new RefreshTimeRunnable(this));
    }
}
