/*
 * Finishes ending a conversation after the client-info step: failures pass straight to the end
 * callback, while success clears the current agent, queues the success report on the chat
 * manager's handler and closes the service.
 */
package com.zallador.core;

import com.zallador.core.bean.MXAgent;
import com.zallador.core.callback.OnClientInfoCallback;
import com.zallador.core.callback.OnEndConversationCallback;

public final class ClientInfoEndCallback implements OnClientInfoCallback {
    public final OnEndConversationCallback endCallback;
    public final ChatManager owner;

    public ClientInfoEndCallback(ChatManager chatManager, OnEndConversationCallback endCallback) {
        this.owner = chatManager;
        this.endCallback = endCallback;
    }

    @Override
    public final void onFailure(final int code, final String errorMessage) {
        // With no end callback, failures are dropped.
        if (endCallback != null) {
            endCallback.onFailure(code, errorMessage);
        }
    }

    @Override
    public final void onSuccess() {
        owner.setCurrentAgent2((MXAgent) null);
        owner.handler.post(new CloseSuccessRunnable(this));

        MXManager.getInstance(owner.context).closeService();
    }
}
