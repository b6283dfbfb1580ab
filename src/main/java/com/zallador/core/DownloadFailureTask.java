/*
 * Carries an error code and message from a failed download, so the handler it is posted to can
 * deliver them to the original progress callback on the handler's thread.
 */
package com.zallador.core;

public final class DownloadFailureTask implements Runnable {
    public final int errorCode;
    public final String message;
    public final DownloadProgressCallback owner;

    public DownloadFailureTask(DownloadProgressCallback ownerRef, int code, String errorMsg) {
        this.owner = ownerRef;
        this.errorCode = code;
        this.message = errorMsg;
    }

    @Override
    public final void run() {
        owner.callback.onFailure(errorCode, message);
    }
}
