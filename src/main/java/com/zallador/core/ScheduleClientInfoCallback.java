/*
 * Once a client-info update finishes, asks the server's scheduler endpoint for a conversation,
 * whether the update succeeded or failed. Both paths build the same request: the base URL plus
 * "scheduler", posted with the stored parameters, a ConversationMessagesCallback wrapping the
 * caller's callback, and a ConversationResponseHandler.
 */
package com.zallador.core;

import com.zallador.core.callback.OnClientInfoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ScheduleClientInfoCallback implements OnClientInfoCallback {
    public final List agents;
    public final AgentConversationCallback callback;
    public final Map params;
    public final ChatManager owner;

    public ScheduleClientInfoCallback(ChatManager ownerRef, HashMap<String, String> map, AgentConversationCallback cb) {
        this.params = map;
        this.callback = cb;
        this.owner = ownerRef;
        // agents is always null, so the messages callback always receives a null agent list.
        agents = null;
    }

    @Override
    public final void onFailure(int code, String errorMsg) {
        // A failed update does not stop scheduling, and its code and message are not passed to the
        // caller here.
        ChatManager chatMgr = owner;
        Map paramsMap = params;
        List agentList = agents;
        AgentConversationCallback cb = callback;
        ApiClient apiClient = chatMgr.httpClient;
        ConversationMessagesCallback messagesCallback = new ConversationMessagesCallback(chatMgr, agentList, cb);
        // getClass() only null-checks the HTTP client before the static base URL call.
        apiClient.getClass();
        String endpoint = ApiClient.getBaseUrl();
        String url = endpoint + "scheduler";
        // The final true argument and the handler receive the same parameter map that is sent as
        // the request body.
        apiClient.post(new ConversationResponseHandler(apiClient, messagesCallback, paramsMap), messagesCallback, url, paramsMap, true);
    }

    @Override
    public final void onSuccess() {
        ChatManager chatMgr = owner;
        Map paramsMap = params;
        List agentList = agents;
        AgentConversationCallback cb = callback;
        ApiClient apiClient = chatMgr.httpClient;
        ConversationMessagesCallback messagesCallback = new ConversationMessagesCallback(chatMgr, agentList, cb);
        apiClient.getClass();
        String endpoint = ApiClient.getBaseUrl();
        String url = endpoint + "scheduler";
        apiClient.post(new ConversationResponseHandler(apiClient, messagesCallback, paramsMap), messagesCallback, url, paramsMap, true);
    }
}
