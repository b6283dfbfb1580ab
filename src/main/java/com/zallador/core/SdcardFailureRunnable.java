/*
 * When run, fails the given progress callback with code 20005 and a message that external storage
 * is unavailable.
 */
package com.zallador.core;

import com.zallador.core.callback.OnProgressCallback;

public final class SdcardFailureRunnable implements Runnable {
    public final OnProgressCallback callback;

    public SdcardFailureRunnable(OnProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onFailure(20005, "sdcard is not available");
    }
}
