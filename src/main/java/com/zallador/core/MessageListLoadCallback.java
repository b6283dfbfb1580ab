/*
 * Processes a fetched list of messages. Each message is dispatched, and each one newer than since
 * moves the stored last-message time forward and resets retryCount. All ids are then marked
 * received. Failures are ignored.
 */
package com.zallador.core;

import com.zallador.core.bean.MXMessage;
import com.zallador.core.callback.OnGetMessageListCallback;

import java.util.List;

public final class MessageListLoadCallback implements OnGetMessageListCallback {
    public final ZalladorService service;
    public final long since;

    public MessageListLoadCallback(ZalladorService zalladorService, long j) {
        this.service = zalladorService;
        this.since = j;
    }

    @Override
    public final void onFailure(int i, String str) {
    }

    @Override
    public final void onSuccess(List<MXMessage> list) {
        for (MXMessage mXMessage : list) {
            if (mXMessage.getCreated_on() > this.since) {
                // Saves in list order, so the last newer message wins. For example, with since 100
                // and times 150 then 120, the stored time ends at 120.
                this.service.preferences.saveLastMessageTime(ChatManager.currentClient, mXMessage.getCreated_on());
                this.service.retryCount = 0;
            }
            this.service.messageDispatcher.dispatch(mXMessage);
        }
        if (!list.isEmpty()) {
            // Every id is marked under the first message's conversation, so the list is treated as
            // one conversation.
            long conversation_id = (list.get(0)).getConversation_id();
            ZalladorService zalladorService = this.service;
            long[] messageIds = new long[list.size()];
            for (int i = 0; i < list.size(); i++) {
                messageIds[i] = list.get(i).getId();
            }
            zalladorService.markMessagesReceived(conversation_id, messageIds);
        }
    }
}
