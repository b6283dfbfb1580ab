/*
 * Runs after the server accepts a delivery ack. For each acked id it sets the stored message's
 * status to 2 and drops the id from the service's pending-delivery set. Once that set is empty it
 * cancels handler message 4. It then reports the ids as delivered, or, while a conversation is
 * active, queues those of the current conversation for a read ack.
 */
package com.zallador.core;

import com.zallador.core.bean.MXMessage;

import java.util.HashSet;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeliveryAckResponse implements ResponseCallback {

    public final JSONArray messageIds;

    public final long conversationId;

    public final long[] ids;

    public final ZalladorService service;

    public DeliveryAckResponse(ZalladorService service, JSONArray messageIds, long conversationId, long[] ids) {
        this.service = service;
        this.messageIds = messageIds;
        this.conversationId = conversationId;
        this.ids = ids;
    }

    @Override
    public final void onResponse(JSONObject jsonObject, Response response) {
        if (messageIds != null) {
            for (int i = 0; i < messageIds.length(); i++) {
                // optLong yields 0 for a missing or non-numeric entry, so such an entry looks up
                // and removes id 0.
                long messageId = messageIds.optLong(i);
                MXMessage message = ClientStore.getInstance(service).getMessage(messageId);
                if (message != null) {
                    message.setRead_status(2);
                    ClientStore.getInstance(service).updateMessage(message);
                }
                HashSet pendingDelivered = ZalladorService.needAckDeliveredSet;
                pendingDelivered.remove(messageId);
                // Handler message 4 is removed only once no delivery acks remain pending;
                // otherwise it is left untouched.
                if (pendingDelivered.isEmpty()) {
                    service.handler.removeMessages(4);
                }
                ZalladorLog.logInfo("ack Delivered " + messageId);
            }
        }
        if (!ZalladorService.isConversationActive) {
            service.onMessagesDelivered(conversationId, ids);
        } else {
            for (long l : ids) {
                // While the conversation is open, delivered messages are queued for a read ack
                if (conversationId == ZalladorService.currentConversationId) {
                    ZalladorService.needAckReadMessageIdSet.add(l);
                }
            }
        }
    }
}
