/*
 * Runnable that, when a callback is set, asks the database layer for messages with Long.MAX_VALUE
 * and 10 and hands the result to a ConversationMessageCallback. It then starts ZalladorService to
 * open its socket with message sync requested.
 */
package com.zallador.core;

import android.content.Intent;

public final class MessageSyncTask implements Runnable {

    public final ChatManager session;

    public final boolean loadHistory;

    public final AgentConversationCallback callback;

    public final boolean forceSync;

    public MessageSyncTask(ChatManager session, AgentConversationCallback callback, boolean loadHistory, boolean forceSync) {
        this.session = session;
        this.callback = callback;
        this.loadHistory = loadHistory;
        this.forceSync = forceSync;
    }

    @Override
    public final void run() {
        if (callback != null) {
            MXManager.getInstance(session.context).getMessageFromDatabase(Long.MAX_VALUE, 10, new ConversationMessageCallback(this));
        }
        ChatManager session = this.session;
        Intent intent = new Intent(session.context, ZalladorService.class);
        intent.setAction("ACTION_OPEN_SOCKET");
        intent.putExtra("KEY_BOOLEAN_SYNC_MSG", true);
        try {
            // The service start runs even without a callback, and any Throwable it throws is
            // swallowed.
            session.context.startService(intent);
        } catch (Throwable e) {
        }
    }
}
