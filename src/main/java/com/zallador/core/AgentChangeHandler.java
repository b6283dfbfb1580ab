/*
 * Handles the outcome of choosing an agent before a message is sent. On assignment it records the
 * agent in MXMessageManager and ChatManager, broadcasts "agent_change_action" with the
 * conversation id, and reports the opened chat unless z2 is true. It then sends the message, with
 * SendResultForwarder passing the result to the callback. On failure the message is marked
 * "failed", saved in clientStore and reported.
 */
package com.zallador.core;

import android.content.Intent;
import android.os.Handler;

import com.zallador.core.bean.MXAgent;
import com.zallador.core.bean.MXConversation;
import com.zallador.core.bean.MXMessage;
import com.zallador.core.callback.OnMessageSendCallback;

import java.util.HashMap;
import java.util.List;

public final class AgentChangeHandler implements AgentConversationCallback {
    public final OnMessageSendCallback callback;
    public final MXMessage message;
    public final ChatManager service;

    public AgentChangeHandler(ChatManager chatManager, MXMessage mXMessage, OnMessageSendCallback callback) {
        this.service = chatManager;
        this.message = mXMessage;
        this.callback = callback;
    }

    @Override
    public final void onAgentAssigned(boolean z, 
                                    MXAgent agent, 
                                    MXConversation conversation, 
                                    List list, 
                                    boolean z2) {
        MXMessageManager.getInstance(service.context).setCurrentAgent(agent);
        Intent intent = new Intent("agent_change_action");
        intent.putExtra("conversation_id", String.valueOf(conversation.getId()));
        AndroidUtils.sendBroadcast(service.context, intent);
        service.setCurrentAgent2(agent);
        
        if (!z2) {
            // Report the opened chat to the server after a short delay
            Integer conversationId = Math.toIntExact(conversation.getId());
            HashMap params = new HashMap();
            params.put("ent_id", ChatManager.currentClient.getEnterpriseId());
            params.put("track_id", ChatManager.currentClient.getTrackId());
            params.put("conv_id", conversationId);
            ApiClient apiClient = service.httpClient;
            String url = ApiClient.getBaseUrl() + "client/open_chat";
            // A Handler built with no arguments binds to the calling thread's Looper, so this
            // method must run on a looper thread. The task runs 1000 ms later.
            new Handler().postDelayed(new DelayedPostTask(apiClient, url, params), 1000L);
        }
        
        // Runs after the report is scheduled, so the send is not held back by the one-second
        // delay.
        service.sendMessage(message, new SendResultForwarder(this));
    }

    @Override
    public final void onFailure(int code, String errorMessage) {
        // Both branches mark, save and report the failure the same way; only code 19998 also
        // clears the current agent.
        if (code != 19998) {
            message.setStatus("failed");
            service.clientStore.updateMessage(message);
            
            if (callback != null) {
                callback.onFailure(message, code, errorMessage);
            }
        } else {
            service.setCurrentAgent2(null);
            message.setStatus("failed");
            service.clientStore.updateMessage(message);
            
            if (callback != null) {
                callback.onFailure(message, code, errorMessage);
            }
        }
    }
}
