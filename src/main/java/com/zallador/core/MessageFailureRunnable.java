/*
 * Reports a send failure through the response handler's failure callback: a "queueing" result maps
 * to code 20008, and anything else, a null or empty result included, maps to code 20000.
 */
package com.zallador.core;

import android.text.TextUtils;

/**
 * 消息发送失败
 */
public final class MessageFailureRunnable implements Runnable {
    public final SendMessageResponseHandler holder;
    public final String result;

    public MessageFailureRunnable(SendMessageResponseHandler holder, String result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void run() {
        if (TextUtils.equals(result, "queueing")) {
            holder.messageHolder.onFailure(20008, "queueing");
        } else {
            holder.messageHolder.onFailure(20000, "msg object is null");
        }
    }
}
