/*
 * Runnable that reports success for MessageSendFailureHandler's message with a fixed id of 1, and
 * does nothing if the callback is null.
 */
package com.zallador.core;

public final class SendSuccessRunnable implements Runnable {
    public final MessageSendFailureHandler task;

    public SendSuccessRunnable(MessageSendFailureHandler messageSendFailureHandler) {
        this.task = messageSendFailureHandler;
    }

    @Override
    public final void run() {
        if (this.task.callback != null) {
            this.task.callback.onSuccess(this.task.message, 1);
        }
    }
}
