/*
 * Runnable that calls onSuccess on the stored callback, so it can be posted to a handler; the
 * callback must not be null.
 */
package com.zallador.core;

import com.zallador.core.callback.SimpleCallback;

public final class SuccessNotifier implements Runnable {
    public final SimpleCallback callback;

    public SuccessNotifier(ScheduleClientInfoCallback scheduleClientInfoCallback) {
        this.callback = scheduleClientInfoCallback;
    }

    @Override
    public final void run() {
        this.callback.onSuccess();
    }
}
