/*
 * Wraps a message-list callback. Success keeps only the messages not marked read, preserving their
 * order, and a 404 failure is turned into an empty successful list. Every other failure is
 * forwarded unchanged, provided a callback is set.
 */
package com.zallador.core;

import com.zallador.core.bean.MXMessage;
import com.zallador.core.callback.OnGetMessageListCallback;

import java.util.ArrayList;
import java.util.List;

public final class UnreadMessageFilterCallback implements OnGetMessageListCallback {
    public final OnGetMessageListCallback callback;

    public UnreadMessageFilterCallback(OnGetMessageListCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(List messageList) {
        List<MXMessage> unreadMessages = new ArrayList<>();
        // Each element is cast to MXMessage, so the list must contain only MXMessage objects.
        for (Object message : messageList) {
            if (!((MXMessage) message).is_read()) {
                unreadMessages.add((MXMessage) message);
            }
        }
        callback.onSuccess(unreadMessages);
    }

    @Override
    public final void onFailure(int i, String s) {
        if (callback != null) {
            if (i == 404) {
                callback.onSuccess(new ArrayList());
            } else {
                callback.onFailure(i, s);
            }
        }
    }
}
