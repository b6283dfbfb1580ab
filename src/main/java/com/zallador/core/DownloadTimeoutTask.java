/*
 * When run, reports a download failure to the given callback with error code 20000 and the message
 * "download file failed".
 */
package com.zallador.core;

import com.zallador.core.callback.OnProgressCallback;

public final class DownloadTimeoutTask implements Runnable {
    public final OnProgressCallback callback;

    public DownloadTimeoutTask(OnProgressCallback callbackRef) {
        this.callback = callbackRef;
    }

    @Override
    public final void run() {
        callback.onFailure(20000, "download file failed");
    }
}
