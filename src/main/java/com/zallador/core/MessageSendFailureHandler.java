/*
 * Handles a failed send. Code 19997 clears the conversation, its timestamp and the agent, then
 * resends through sendMessageAfterRefresh without reporting failure. Any other code marks the
 * message "failed", saves it and reports it.
 */
package com.zallador.core;

import com.zallador.core.bean.MXAgent;
import com.zallador.core.bean.MXMessage;
import com.zallador.core.callback.OnMessageSendCallback;

public final class MessageSendFailureHandler implements ClientFailureCallback {
    public final OnMessageSendCallback callback;
    public final ChatManager service;
    public final MXMessage message;

    public MessageSendFailureHandler(ChatManager chatManager, MXMessage mXMessage, OnMessageSendCallback callback) {
        this.service = chatManager;
        this.message = mXMessage;
        this.callback = callback;
    }

    @Override
    public final void onFailure(int code, String str) {
        if (code == 19997) {
            // Reset the conversation state and send the message again
            ChatManager.currentConversation = null;
            ZalladorService.conversationTimestamp = 0L;
            this.service.setCurrentAgent2((MXAgent) null);
            this.service.sendMessageAfterRefresh(this.message, this.callback);
            // The return stops the message from being marked failed while the resend is pending.
            return;
        }
        if (code == 20009) {
            this.service.setCurrentAgent2((MXAgent) null);
        } else if (code == 400) {
            // Callers receive 19998 in place of 400; other codes pass through unchanged.
            code = 19998;
        }
        this.message.setStatus("failed");
        this.service.clientStore.updateMessage(this.message);
        if (this.callback != null) {
            this.callback.onFailure(this.message, code, str);
        }
    }
}
