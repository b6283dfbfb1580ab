/*
 * Handles the message list loaded for a sync task and always hands it, with the current agent and
 * conversation, to the task's callback. It then collects messages of the current conversation
 * whose read status is not 3. If any are found, it stores them under a shared params key and
 * broadcasts their ids with the conversation id as a mark-read action.
 */
package com.zallador.core;

import android.content.Intent;

import com.zallador.core.bean.MXConversation;
import com.zallador.core.bean.MXMessage;
import com.zallador.core.callback.OnGetMessageListCallback;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public final class ConversationMessageCallback implements OnGetMessageListCallback {

    public final MessageSyncTask task;

    public ConversationMessageCallback(MessageSyncTask task) {
        this.task = task;
    }

    @Override
    public final void onFailure(int errorCode, String error) {
        task.callback.onFailure(errorCode, error);
    }

    @Override
    public final void onSuccess(List messages) {
        MessageSyncTask task = this.task;
        task.callback.onAgentAssigned(task.loadHistory, ChatManager.currentAgent, ChatManager.currentConversation, messages, task.forceSync);
        // Nothing is marked read when the list is null or empty or no conversation is current,
        // though the callback above has already run.
        if (messages != null && messages.size() != 0 && ChatManager.currentConversation != null) {
            MXConversation conversation = new MXConversation();
            conversation.setId(ChatManager.currentConversation.getId());
            ArrayList<MXMessage> unreadMessages = new ArrayList<>();
            for (MXMessage message : (List<MXMessage>) messages) {
                // Status 3 is the value ReadAckResponse sets after a successful read ack, so those
                // messages are skipped, as are messages from other conversations.
                if (message.getRead_status() != 3 && ChatManager.currentConversation.getId() == message.getConversation_id()) {
                    unreadMessages.add(message);
                }
            }
            if (unreadMessages.size() > 0) {
                conversation.setMessageList(unreadMessages);
                // Lazily creates the shared holder, checking again under the class lock before
                // constructing it.
                if (ParamsHolder.instance == null) {
                    synchronized (ParamsHolder.class) {
                        if (ParamsHolder.instance == null) {
                            ParamsHolder.instance = new ParamsHolder();
                        }
                    }
                }
                // The SoftReference lets the stored conversation be reclaimed under memory
                // pressure, so readers must cope with a cleared reference.
                ParamsHolder.instance.params.put("ONLINE_MARK_READ_CONVERSATION_KEY", new SoftReference<>(conversation));
                ChatManager session = this.task.session;
                long conversationId = conversation.getId();
                if (unreadMessages.size() != 0) {
                    try {
                        Intent intent = new Intent("ACTION_MARK_MESSAGES_READ");
                        long[] messageIds = new long[unreadMessages.size()];
                        for (int i = 0; i < unreadMessages.size(); i++) {
                            messageIds[i] = unreadMessages.get(i).getId();
                        }
                        intent.putExtra("message_ids", messageIds);
                        intent.putExtra("conv_id", conversationId);
                        // Any exception while building or sending the broadcast is swallowed
                        // silently.
                        session.context.sendBroadcast(intent);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
