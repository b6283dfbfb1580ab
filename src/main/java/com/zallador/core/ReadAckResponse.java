/*
 * Runs after the server accepts a read ack. For each acked id it sets the stored message's status
 * to 3 and removes the id from the service's pending-read set. Once that set is empty it cancels
 * handler message 5.
 */
package com.zallador.core;

import com.zallador.core.bean.MXMessage;

import java.util.HashSet;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReadAckResponse implements ResponseCallback {

    public final JSONArray messageIds;

    public final ZalladorService service;

    public ReadAckResponse(ZalladorService service, JSONArray messageIds) {
        this.service = service;
        this.messageIds = messageIds;
    }

    @Override
    public final void onResponse(JSONObject jsonObject, Response response) {
        // A null id array does nothing, leaving the pending-read set and handler message 5 as they
        // are.
        if (messageIds != null) {
            for (int i = 0; i < messageIds.length(); i++) {
                long messageId = messageIds.optLong(i);
                MXMessage message = ClientStore.getInstance(service).getMessage(messageId);
                if (message != null) {
                    message.setRead_status(3);
                    ClientStore.getInstance(service).updateMessage(message);
                }
                HashSet pendingRead = ZalladorService.needAckReadMessageIdSet;
                pendingRead.remove(messageId);
                if (pendingRead.size() == 0) {
                    service.handler.removeMessages(5);
                }
            }
        }
    }
}
