// Stand-in for a part of the customer-service SDK that the tree's SDK files call but don't hold; written from those calls.
package com.zallador.core;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zallador.core.bean.MXMessage;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the customer-service chat SDK's background service (com.zallador mixdesk). No
 * socket server is behind it, so it never connects: "ACTION_OPEN_SOCKET" leaves socketConnected
 * false, acks stay pending in the ack sets, and a received message is kept in the local store.
 * Its timer messages go to ZalladorMessageHandler.
 */
public class ZalladorService extends Service {
    public static boolean debugMode;
    public static boolean socketConnected;
    public static boolean pollingDisabled;
    public static boolean pollingPaused;
    /** Whether the conversation screen is open. */
    public static boolean isConversationActive;
    /** The conversation the visitor is in; 0 for none. */
    public static long currentConversationId;
    public static long conversationTimestamp;
    /** The conversation whose pending acks the timer sends again. */
    public static long ackTarget;
    public static final HashSet<Long> needAckDeliveredSet = new HashSet<>();
    public static final HashSet<Long> needAckReadMessageIdSet = new HashSet<>();

    public Handler handler;
    public ClientPreferences preferences;
    public int retryCount;
    public long pollRetryCount;
    public long deliveredAckRetryCount;
    public long readAckRetryCount;
    public final AtomicBoolean reconnectPending = new AtomicBoolean(false);
    public final AtomicBoolean isPolling = new AtomicBoolean(false);
    public final Dispatcher messageDispatcher = new Dispatcher();
    public final MessageHandler messageHandler = new MessageHandler();

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = new ClientPreferences(this);
        handler = new Handler(getMainLooper(), new ZalladorMessageHandler(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "ACTION_OPEN_SOCKET".equals(intent.getAction())) {
            connect();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** There is no socket server to connect to. */
    public void connect() {
        socketConnected = false;
        ZalladorLog.logInfo("socket unavailable");
    }

    public void reconnect() {
        connect();
    }

    /** Nothing is sent: the ack stays pending. */
    public void ackDelivered(long conversationId, long messageId) {
        needAckDeliveredSet.add(messageId);
    }

    /** Nothing is sent: the acks stay pending. */
    public void ackRead(long conversationId, long[] messageIds) {
        for (long id : messageIds) {
            needAckReadMessageIdSet.add(id);
        }
    }

    public void markMessagesReceived(long conversationId, long[] messageIds) {
        ackTarget = conversationId;
        for (long id : messageIds) {
            ackDelivered(conversationId, id);
        }
    }

    public void markMessagesRead(long conversationId, long[] messageIds) {
        ackTarget = conversationId;
        ackRead(conversationId, messageIds);
    }

    public void onMessagesDelivered(long conversationId, long[] messageIds) {
        ZalladorLog.logInfo("delivered " + messageIds.length + " of " + conversationId);
    }

    public void processMessage(MXMessage message) {
        ClientStore.getInstance(this).saveMessage(message);
    }

    /** Hands each message the poll brings to the service. */
    public final class Dispatcher {
        public void dispatch(MXMessage message) {
            processMessage(message);
        }
    }

    /** Hands a posted message to the service. */
    public final class MessageHandler {
        public void handleMessage(MXMessage message) {
            processMessage(message);
        }
    }
}
