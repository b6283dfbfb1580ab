/*
 * Holds one progress value from a download and passes it to the original progress callback when
 * the handler runs it.
 */
package com.zallador.core;

public final class DownloadProgressTask implements Runnable {
    public final int progress;
    public final DownloadProgressCallback owner;

    public DownloadProgressTask(DownloadProgressCallback ownerRef, int progressValue) {
        this.owner = ownerRef;
        this.progress = progressValue;
    }

    @Override
    public final void run() {
        owner.callback.onProgress(progress);
    }
}
