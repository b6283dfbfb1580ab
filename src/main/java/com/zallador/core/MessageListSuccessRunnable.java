/*
 * When run, hands a fetched message list to the OnGetMessageListCallback on the MessageContext's
 * request.
 */
package com.zallador.core;

import com.zallador.core.callback.OnGetMessageListCallback;

import java.util.List;

// ============================================================
// Dispatches message list success callback on main thread
// ============================================================
public final class MessageListSuccessRunnable implements Runnable {

    public final MessageContext context;
    public final List messages;

    public MessageListSuccessRunnable(MessageContext context, List list) {
        this.context = context;
        this.messages = list;
    }

    @Override
    public void run() {
        OnGetMessageListCallback onGetMessageListCallback = context.request.callback;
        // The callback is read when the runnable runs, not when it is built. If it is null at that
        // point, the list is dropped.
        if (onGetMessageListCallback != null) {
            onGetMessageListCallback.onSuccess(messages);
        }
    }
}
