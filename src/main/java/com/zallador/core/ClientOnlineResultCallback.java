/*
 * Adapts an agent-assignment result to the caller's OnClientOnlineCallback, reducing the
 * conversation to its id as a string and passing failures through unchanged.
 */
package com.zallador.core;

import com.zallador.core.bean.MXAgent;
import com.zallador.core.bean.MXConversation;
import com.zallador.core.callback.OnClientOnlineCallback;

import java.util.List;

/**
 * 分配客服结果
 */
public final class ClientOnlineResultCallback implements AgentConversationCallback {
    public final OnClientOnlineCallback callback;

    public ClientOnlineResultCallback(OnClientOnlineCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAgentAssigned(boolean online, MXAgent agent, MXConversation conversation,
                                List messages, boolean serviceResume) {
        // Stays null when no conversation came back, so the caller gets a null id rather than any
        // text.
        String conversationId = null;
        if (conversation != null) {
            conversationId = String.valueOf(conversation.getId());
        }
        callback.onSuccess(agent, conversationId, messages, online, serviceResume);
    }

    @Override
    public final void onFailure(int code, String msg) {
        callback.onFailure(code, msg);
    }
}
