/*
 * When run, calls the download progress holder's success callback on whichever thread runs it.
 */
package com.zallador.core;

/**
 * 通知成功回调
 */
public final class SuccessNotifyRunnable implements Runnable {
    public final DownloadProgressCallback holder;

    public SuccessNotifyRunnable(DownloadProgressCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.callback.onSuccess();
    }
}
