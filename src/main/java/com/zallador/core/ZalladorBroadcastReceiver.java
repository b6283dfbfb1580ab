/*
 * Routes three broadcast actions to ZalladorService. A connectivity change reconnects when a
 * network is available, a conversation close resets retryCount, and a mark-read request either
 * sends handler message 5 or marks the given ids read.
 */
package com.zallador.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ZalladorBroadcastReceiver extends BroadcastReceiver {
    /**
     * Makes the first connectivity event after construction never reconnect.
     */
    public boolean firstConnectivityPending = true;
    public final ZalladorService service;

    public ZalladorBroadcastReceiver(ZalladorService zalladorService) {
        this.service = zalladorService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            if (AndroidUtils.isNetworkAvailable(context) && !this.firstConnectivityPending) {
                ZalladorLog.logInfo("socket net reconnect");
                this.service.reconnect();
            }
            // Cleared on every connectivity event, whether or not a network was available.
            this.firstConnectivityPending = false;
        } else if ("ACTION_MQ_CONVERSATION_CLOSE".equals(action)) {
            this.service.retryCount = 0;
            ZalladorLog.logInfo("reset retryCount");
        } else if ("ACTION_MARK_MESSAGES_READ".equals(action)) {
            if (intent.getBooleanExtra("isOnlyRemarkRead", false)) {
                this.service.handler.sendEmptyMessage(5);
                return;
            }
            long[] longArrayExtra = intent.getLongArrayExtra("message_ids");
            long conversation_id = intent.getLongExtra("conv_id", -1);
            // Both extras are needed: a missing id array gives null, and a missing conv_id gives
            // the default -1, which skips the call.
            if (longArrayExtra != null && conversation_id != -1) {
                this.service.markMessagesRead(conversation_id, longArrayExtra);
            }
        }
    }
}
