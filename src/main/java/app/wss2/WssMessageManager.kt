/*
 * Routes incoming WebSocket messages into Kotlin flows keyed by msgType. On first access, init
 * registers two listeners with WssClient, and each message they get is wrapped or parsed into a
 * WssMessage and emitted to a shared bus and, when one exists, to the channel of its msgType.
 * Channels are created only by subscribeRawData, under a per-type lock from getLock, so messages
 * of a type nobody has subscribed to reach the bus alone. subscribeTyped parses on top of that and
 * caches each parsed value on the message itself.
 */
package app.wss2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import android.annotation.SuppressLint
import android.util.Log
import app.im.MessageHandler
import app.messagelog.MessageLog
import app.util5.JsonUtils
import app.websocket.WssMessage
import app.wss.EventCallback
import com.alrivio.core.wss.bean.WssResponseMessage
import java.util.concurrent.ConcurrentHashMap
import wss.WssClient

object WssMessageManager {

    val debugEnabled = false
    // 1. 内部“总线”Flow
    // 设置 replay=0 (不重放历史消息), extraBufferCapacity 增加缓冲容量
    private val messageFlow = MutableSharedFlow<WssMessage>(
        replay = 0,
        extraBufferCapacity = 100000,
        onBufferOverflow = BufferOverflow.SUSPEND // 缓冲区满时挂起生产者
    )

    // 2. 按 msgType 区分的频道
    private val channels = ConcurrentHashMap<String, MutableSharedFlow<WssMessage>>()

    // 3. 每个 msgType 一把锁，用于在初始化 SharedFlow 时的并发控制
    private val locks = ConcurrentHashMap<String, Any>()

    fun createChannel(): MutableSharedFlow<WssMessage> {
        return MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = 10000,
            onBufferOverflow = BufferOverflow.SUSPEND
        )
    }

    /**
     * The unlocked read serves the common case; the recheck under the locks monitor makes
     * concurrent first callers for one msgType get the same lock object.
     */
    fun getLock(msgType: String): Any {
        var lock: Any? = locks[msgType]
        if (lock == null) {
            synchronized(locks) {
                lock = locks[msgType]
                if (lock == null) {
                    lock = Any()
                    locks[msgType] = lock!!
                }
            }
        }
        return lock!!
    }

    /**
     * 内部订阅逻辑
     */
    fun subscribeRawData(msgType: String): Flow<WssMessage> {
        val lock = getLock(msgType)

        // 获取或创建该类型的 Flow
        var flow = channels[msgType]

        // Rechecked under the per-type lock so concurrent first subscribers share one channel
        // instead of one replacing the other's.
        if (flow == null) {
            synchronized(lock) {
                flow = channels[msgType]
                if (flow == null) {
                    flow = createChannel()
                    channels[msgType] = flow!!
                }
            }
        }

        // 【重要】返回过滤后的 Flow
        return flow!!.filter { it.msgType == msgType }
        // 注意：这里不需要 .share()，因为 channels[msgType] 本身就是一个全局共享的 HotFlow
    }

    /**
     * 对外暴露的订阅方法
     */
    fun subscribeData(msgType: String): Flow<WssMessage> {
        return subscribeRawData(msgType)
    }

    /** Whether the flows log their parsing steps (the name the collectors call). */
    fun isDebugEnabled(): Boolean = debugEnabled

    /**
     * The messages of [msgType] parsed to [T]; null where the JSON doesn't parse.
     */
    inline fun <reified T> subscribe(msgType: String): Flow<T?> =
        subscribeTyped(msgType, object : TypeToken<T>() {}.type)

    /**
     * Each message is parsed at most once per type: the result is kept in its unboxingDataMap
     * (a copy replaced under the msgType's lock), so collectors of the same type share it.
     */
    fun <T> subscribeTyped(msgType: String, type: Type): Flow<T?> {
        val lock = getLock(msgType)
        return subscribeRawData(msgType).map { message ->
            @Suppress("UNCHECKED_CAST")
            (message.unboxingDataMap?.get(type) ?: synchronized(lock) {
                // The recheck under the lock means one collector parses a message for a given type
                // and the others reuse it; a null parse result is not stored, so it is parsed
                // again for the next collector.
                message.unboxingDataMap?.get(type) ?: JsonUtils.fromJson<Any>(message.json, type)?.also {
                    // A copy replaces the map rather than changing it in place, so a reader
                    // outside the lock holding the old map never sees it mid-update.
                    message.unboxingDataMap = (message.unboxingDataMap ?: emptyMap()).toMutableMap().apply { put(type, it) }
                }
            }) as T?
        }
    }

    /**
     * 消息监听器
     */
    private val messageListener = object : MessageHandler {
        override fun getName() = "WssMessageManager"

        // Accepts every type and msgType, leaving all filtering to the checks in dispatch.
        override fun matches(type: String?, msgType: String?) = true

        override fun dispatch(matchedMsgType: String?, json: String?) {
            // Logged before validation, so rejected messages are logged too.
            MessageLog.logWssMessage("WssManager", "WssMessageManager", matchedMsgType, json)

            if (matchedMsgType != null && json != null && json.isNotEmpty()) {
                if (debugEnabled) {
                    Log.i("WssMessageManager",
                            "WssMessageManager---onReceive :: msgType = $matchedMsgType, receive json = $json")
                }
                val message = WssMessage(matchedMsgType, json)

                // 1. 推送到总线
                messageFlow.tryEmit(message)

                // 2. 推送到对应频道
                val channel = synchronized(getLock(matchedMsgType)) {
                    channels[matchedMsgType]
                }
                // tryEmit 是非挂起函数
                channel?.tryEmit(message)
            } else {
                if (debugEnabled) {
                    Log.w("WssMessageManager", "收到无效的 WSS 消息: msgType=$matchedMsgType, json=$json")
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private val responseListener = EventCallback<WssResponseMessage> { event ->
        if (event.data is ByteArray) {
            // Decoded with the platform default charset; event data that is not a ByteArray is
            // ignored.
            val bodyJson = String(event.data as ByteArray)
            JsonUtils.fromJson(bodyJson, WssMessage::class.java)
                ?.apply {
                    this.msgType?.let { type ->
                        val finalMsg = this.copy(json = bodyJson)
                        messageFlow.tryEmit(finalMsg)
                        val channel = synchronized(getLock(type)) { channels[type] }
                        channel?.tryEmit(finalMsg)
                    }
                }
        }
    }

    init {
        WssClient.registerMessageObserver(responseListener, messageListener)
    }
}
