/*
 * Handles the service's handler messages by their what value. Message 1 clears the reconnect flag
 * and reconnects the socket. Message 2 polls for messages over HTTP while the socket is down, then
 * reschedules itself with a growing delay. Messages 4 and 5 resend delivered and read acks for ids
 * still in the service's static sets, rescheduling with a per-type backoff until those sets are
 * empty. Message 3 only logs.
 */
package com.zallador.core;

import android.os.Handler;
import android.os.Message;

import com.zallador.core.bean.MXClient;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public final class ZalladorMessageHandler implements Handler.Callback {

    public final ZalladorService service;

    public ZalladorMessageHandler(ZalladorService service) {
        this.service = service;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (1 == msg.what) {
            ZalladorLog.logInfo("socket reconnect");
            service.reconnectPending.set(false);
            service.connect();
        } else if (2 == msg.what) {
            service.isPolling.set(false);
            // Falls back to HTTP polling while the socket is not connected
            if (!ZalladorService.socketConnected) {
                // Polls only when polling is neither disabled nor paused, the network is up, a
                // client exists and at most 20 polls have been counted. pollRetryCount grows by
                // one per poll, and nothing in this class resets it, so after the 21st poll this
                // branch stops sending requests.
                if (!service.isPolling.get()
                    && !ZalladorService.pollingDisabled
                    && AndroidUtils.isNetworkAvailable(service)
                    && ChatManager.currentClient != null
                    && 20L >= service.pollRetryCount
                    && !ZalladorService.pollingPaused) {

                    ClientPreferences preferenceStore = service.preferences;
                    MXClient client = ChatManager.currentClient;
                    // The fetch starts from the last stored message time for this client, or from
                    // now when no time is stored.
                    long lastMsgTime = preferenceStore.sharedPreferences.getLong(
                            preferenceStore.clientKey(client, "mq_last_msg_update_time"), System.currentTimeMillis());
                    // Formats in GMT with six fractional digits: the milliseconds followed by three
                    // zeros, so 123 ms becomes 123000.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.'SSS'000'", Locale.CHINA);
                    format.setTimeZone(TimeZone.getTimeZone("GMT"));
                    // For example, 0 ms becomes "1970-01-01T00:00:00.000000".
                    String createdOn = format.format(new Date(lastMsgTime));
                    HashMap<String, String> defaultMessageParams = new HashMap<>();
                    // Asks for up to 100 messages after that time in ascending order. _time
                    // carries the current milliseconds.
                    defaultMessageParams.put("socket_error", "true");
                    defaultMessageParams.put("limit", "100");
                    defaultMessageParams.put("ent_id", ChatManager.currentClient.getEnterpriseId());
                    defaultMessageParams.put("last_message_created_on", createdOn);
                    defaultMessageParams.put("ascending", "1");
                    defaultMessageParams.put("_time", String.valueOf(System.currentTimeMillis()));
                    ApiClient apiClient = ApiClient.getInstance();
                    MessageListLoadCallback pollCallback = new MessageListLoadCallback(service, lastMsgTime);
                    apiClient.getClass();
                    // The URL is the base URL plus "conversation/", the client's track id and
                    // "/messages_streams". MessageListLoadCallback receives the same lastMsgTime
                    // that was used in the request.
                    apiClient.get(ApiClient.getBaseUrl() + "conversation/" + ChatManager.currentClient.getTrackId()
                            + "/messages_streams", defaultMessageParams, new PollMessagesResponseHandler(pollCallback),
                            pollCallback);
                    service.pollRetryCount++;
                    ZalladorLog.logInfo("pollMessages retryCount = " + service.pollRetryCount);
                }
            }
            Random rand = new Random();
            // The delay is a random whole number of seconds from 0 to 5, raised to at least 3000
            // ms, plus 500 ms per counted poll. For example, with 4 polls and a draw of 1: 1000 is
            // raised to 3000, and adding 2000 gives 5000 ms.
            int delay = rand.nextInt(6) * 1000;
            if (delay < 3000) {
                delay = 3000;
            }
            delay += 500 * service.pollRetryCount;
            // This branch reposts message 2 whether or not a poll was sent, so polling keeps
            // running until the message is removed from the queue.
            service.handler.sendEmptyMessageDelayed(2, delay);
        } else {
            if (3 == msg.what) {
                ZalladorLog.logInfo("service synMessages");
            } else if (4 == msg.what) {
                ZalladorLog.logInfo("MESSAGE_ACK_DELIVERED");
                // Queued 4s are removed first, so at most one delivered-ack retry is pending.
                service.handler.removeMessages(4);
                if (!ZalladorService.needAckDeliveredSet.isEmpty()) {
                    Iterator<Long> elements = ZalladorService.needAckDeliveredSet.iterator();
                    while (elements.hasNext()) {
                        // Each id still in the set is acked again against ackTarget. Nothing here
                        // removes ids, so retries continue until the ids leave the set.
                        service.ackDelivered(ZalladorService.ackTarget, elements.next());
                    }
                    ZalladorLog.logInfo("ack needAckDeliveredSet.size() = " + ZalladorService.needAckDeliveredSet.size());
                    service.deliveredAckRetryCount++;
                    // The backoff is 2000 ms plus 2000 ms per retry, plus 0 to 1999 ms of jitter.
                    // For example, when the retry count reaches 1, the next attempt comes after
                    // 4000 to 5999 ms.
                    service.handler.sendEmptyMessageDelayed(4, 2000 + 2000 * service.deliveredAckRetryCount + new Random().nextInt(2000));
                } else {
                    ZalladorLog.logInfo("MESSAGE_ACK_DELIVERED clear");
                    // An empty set resets the retry count, so the next round starts again from the
                    // shortest delay.
                    service.deliveredAckRetryCount = 0L;
                }
            } else if (5 == msg.what) {
                ZalladorLog.logInfo("MESSAGE_ACK_READ");
                service.handler.removeMessages(5);
                if (!ZalladorService.needAckReadMessageIdSet.isEmpty()) {
                    try {
                        // The ids are copied into a long array so that all pending read acks go
                        // out in one ackRead call.
                        long[] readList = new long[ZalladorService.needAckReadMessageIdSet.size()];
                        int index = 0;
                        for (Long id : ZalladorService.needAckReadMessageIdSet) {
                            readList[index] = id;
                            index++;
                        }
                        service.ackRead(ZalladorService.ackTarget, readList);
                        ZalladorLog.logInfo("ack needAckReadMessageIdSet.size() = " + ZalladorService.needAckReadMessageIdSet.size());
                        service.readAckRetryCount++;
                        service.handler.sendEmptyMessageDelayed(5, 2000 + 2000 * service.readAckRetryCount + new Random().nextInt(2000));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    ZalladorLog.logInfo("MESSAGE_ACK_READ clear");
                    // An empty set resets the read retry count, so the next round starts from the
                    // shortest delay.
                    service.readAckRetryCount = 0L;
                }
            }
        }
        // Returning false lets the Handler also run its own handleMessage for every message.
        return false;
    }
}
