// Stand-in for the customer-service chat SDK (com.zallador mixdesk): the state of one message-list
// request: the callback that hears its result.
package com.zallador.core;

import com.zallador.core.callback.OnGetMessageListCallback;

public class MessageContext {
    public final ListRequest request;

    public MessageContext(OnGetMessageListCallback callback) {
        request = new ListRequest(callback);
    }

    public static class ListRequest {
        public final OnGetMessageListCallback callback;

        public ListRequest(OnGetMessageListCallback callback) {
            this.callback = callback;
        }
    }
}
