// Stand-in for a part of the customer-service SDK that the tree's SDK files call but don't hold; written from those calls.
package com.zallador.core;

import com.zallador.core.callback.OnGetMessageListCallback;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * Reads the messages of a poll answer (its "messages" array, as the scheduler's answer holds them)
 * and hands them to the callback.
 */
public final class PollMessagesResponseHandler implements ResponseCallback {
    public final OnGetMessageListCallback callback;

    public PollMessagesResponseHandler(OnGetMessageListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        callback.onSuccess(JsonMapConverter.parseMessages(json.optJSONArray("messages")));
    }
}
