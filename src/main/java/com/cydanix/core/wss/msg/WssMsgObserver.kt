/*
 * Routes websocket response messages to registered MessageHandler receivers. Events enter through
 * observer into a serialized PublishProcessor, and the first event builds the pipeline. On the
 * computation scheduler, the pipeline turns each message's data into JSON text, pulls msgType out
 * with a regex, logs it and wraps it in a WssMsgWrapper. The subscriber passes each wrapper to
 * every queued receiver whose matches accepts its type and msgType, and reports failures and
 * unmatched messages to Analytics. Receivers may be registered or unregistered at any time.
 */
package com.cydanix.core.wss.msg

import io.reactivex.Flowable
import io.reactivex.FlowableSubscriber
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import analytics.Analytics
import androidx.annotation.RestrictTo
import com.alrivio.core.wss.bean.WssResponseMessage
import app.wss.EventCallback
import app.messagelog.MessageLog
import org.reactivestreams.Subscription
import app.util5.JsonUtils
import app.im.MessageHandler
import app.im.WssLogHolder
import java.util.concurrent.ArrayBlockingQueue
import java.util.regex.Pattern
import io.reactivex.schedulers.Schedulers

object WssMsgObserver {
    /**
     * Serializing lets onEvent be called from several threads without breaking the processor's
     * one-at-a-time onNext rule.
     */
    private val subject: FlowableProcessor<WssResponseMessage> = PublishProcessor.create<WssResponseMessage>().toSerialized()

    /**
     * Volatile so the unlocked check in onEvent sees a value set under the lock by another thread.
     */
    @Volatile
    private var subscribed = false

    private val lock = Any()


    val observer: EventCallback<WssResponseMessage> = object : EventCallback<WssResponseMessage> {
        override fun onEvent(t: WssResponseMessage) {
            // Subscribe lazily on the first received event
            if (!subscribed) {
                synchronized(lock) {
                    if (!subscribed) {
                        subscribe()
                    }
                }
            }
            subject.onNext(t)
        }
    }

    private fun subscribe() {
        if (subscribed) {
            return
        }
        subscribed = true
        // When observeOn cannot keep up, raw messages are dropped here and reported without any
        // message fields.
        subject.onBackpressureDrop {
            reportEvent("wss_failure_backpressuredrop_source", null)
        }.observeOn(Schedulers.computation()).map { message ->
            var type: String? = null
            var msgType: String? = null
            var json: String? = null
            try {
                val data = message.data
                // Byte arrays are decoded as UTF-8, and any other payload is serialized through
                // JsonUtils.
                json = when (data) {
                    is ByteArray -> String(data, Charsets.UTF_8)
                    else -> JsonUtils.toJson(data)
                }
                type = message.type
                if (json != null && !json.isBlank()) {
                    // For {"msgType" : "chat"} group 1 gives chat; only the first match is used.
                    val matcher = msgTypePattern.matcher(json)
                    if (matcher.find()) {
                        msgType = matcher.group(1)
                    }
                }
                MessageLog.logOriginMessage("OriginMsgLog", "WssMsgObserver", type, msgType, json)
            } catch (e: Exception) {
                // Fields assigned before the failure are kept, and a wrapper is still emitted.
                Analytics.getTracker().track("wss_failure_parse", "error" to (e.message ?: ""))
            }
            // A new instance is never the EMPTY reference, so a wrapper with all fields null still
            // passes the filter below.
            WssMsgWrapper(type, msgType, json)
        }.onBackpressureDrop {
            reportEvent("wss_failure_backpressuredrop", it)
        }.onErrorResumeNext(Flowable.just(WssMsgWrapper.EMPTY))
            .filter { it != WssMsgWrapper.EMPTY }
            .subscribe(object : FlowableSubscriber<WssMsgWrapper> {
                override fun onSubscribe(s: Subscription) {
                    WssLogHolder.coreLogger.i(TAG, "wssObserver :: onSubscribe")
                    // Requests without limit, so downstream backpressure never holds back this
                    // subscriber.
                    s.request(Long.MAX_VALUE)
                }

                override fun onNext(t: WssMsgWrapper) {
                    // Matching receivers are collected first; the queue's iterator tolerates
                    // concurrent register or unregister.
                    val receivers = mutableListOf<MessageHandler>()
                    for (receiver in receiverQueue) {
                        if (receiver.matches(t.type, t.msgType)) {
                            receivers.add(receiver)
                        }
                    }
                    WssLogHolder.coreLogger.i(TAG, "wssObserver :: onNext type = ${t.type}, msgType = ${t.msgType}, receiver size = ${receivers.size}")
                    MessageLog.logGlobalMessage("wssObserver :: onNext type = ${t.type}, msgType = ${t.msgType}, receiver size = ${receivers.size}")
                    for (receiver in receivers) {
                        // Failures are caught per receiver, so one throwing receiver does not stop
                        // delivery to the rest.
                        try {
                            receiver.dispatch(t.msgType, t.json)
                        } catch (e: Exception) {
                            Analytics.getTracker().track("wss_failure_onnext", "reciver" to receiver.getName(), "error" to (e.message ?: ""))
                        }
                    }
                    // A message no receiver matched is reported along with its full JSON.
                    if (receivers.isEmpty()) {
                        reportEvent("wss_failure_empty", t)
                    }
                }

                override fun onError(t: Throwable?) {
                    WssLogHolder.coreLogger.e(TAG, "wssObserver :: onError = ${t?.message}")
                    Analytics.getTracker().track("wss_failure_onerror", "error" to (t?.message ?: ""))
                }

                override fun onComplete() {
                    WssLogHolder.coreLogger.i(TAG, "wssObserver :: onComplete")
                }

            })
    }

    private const val TAG = "WssMsgObserver"
    private val msgTypePattern = Pattern.compile("\"msgType\"\\s*:\\s*\"([^\"]+)\"")

    /**
     * Holds at most 32 receivers.
     */
    @RestrictTo
    val receiverQueue = ArrayBlockingQueue<MessageHandler>(32)

    /**
     * Only non-null fields become parameters; a null msg sends the event with an empty map.
     */
    private fun reportEvent(event: String, msg: WssMsgWrapper?) {
        val params = mutableMapOf<String, String>()
        msg?.type?.let {
            params["type"] = it
        }
        msg?.msgType?.let {
            params["msgType"] = it
        }
        msg?.json?.let {
            params["json"] = it
        }
        Analytics.getTracker().trackMap(event, params)
    }

    fun register(receiver: MessageHandler?) {
        if (receiver == null) {
            return
        }
        WssLogHolder.coreLogger.d(TAG, "wssMsgReceiver:: register")
        // A receiver already present (by equals) is not added again; add throws
        // IllegalStateException once 32 receivers are held.
        if (!receiverQueue.contains(receiver)) {
            receiverQueue.add(receiver)
        }
    }

    fun unregister(receiver: MessageHandler?) {
        if (receiver == null) {
            return
        }
        WssLogHolder.coreLogger.d(TAG, "wssMsgReceiver:: unregister")
        // Removing an absent receiver leaves the queue unchanged.
        receiverQueue.remove(receiver)
    }
}
