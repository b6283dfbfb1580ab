/*
 * Runnable that reports failure 20000 with "UNKNOW" to the stored callback, so it can be posted to
 * a handler's thread.
 */
package com.zallador.core;

import com.zallador.core.callback.SimpleCallback;

public final class UnknownErrorNotifier implements Runnable {
    public final SimpleCallback callback;

    public UnknownErrorNotifier(ScheduleClientInfoCallback scheduleClientInfoCallback) {
        this.callback = scheduleClientInfoCallback;
    }

    @Override
    public final void run() {
        this.callback.onFailure(20000, "UNKNOW");
    }
}
