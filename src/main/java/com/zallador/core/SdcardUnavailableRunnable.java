/*
 * When run, fails the given progress callback with code 20005 and an sdcard-unavailable message;
 * the callback is dereferenced without a null check.
 */
package com.zallador.core;

import com.zallador.core.callback.OnProgressCallback;

/**
 * sdcard不可用
 */
public final class SdcardUnavailableRunnable implements Runnable {
    public final OnProgressCallback callback;

    public SdcardUnavailableRunnable(OnProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onFailure(20005, "sdcard is not available");
    }
}
