/*
 * Keeps one OkHttp WebSocket open from an Android Service and routes traffic between it and the
 * WssClient singleton, which holds the config, the listeners and the observers. ConnectThread
 * calls initSocket off the main thread, and WssSocketListener records each connection change in
 * WssClient. Incoming frames go into a text queue and a bytes queue; their callbacks parse the
 * frames, send acks, drop duplicates and pass messages to observers. Outgoing envelopes go through
 * sendRequest, which puts failed sends that need a retry on a retry queue. A HeartBeatRunnable on
 * mHandler reconnects when a send fails, and join and leave requests can be repeated until an ack
 * with the same unique id arrives.
 */
package com.alrivio.core.wss.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.alrivio.core.wss.bean.WssRequestMessage
import com.alrivio.core.wss.bean.WssResponseMessage
import com.alrivio.core.wss.parser.BaseParser
import com.alrivio.core.wss.utils.MessageReportUtil
import game.proto.GameProto
import game.proto.GameProto.AckMsg
import game.proto.GameProto.Envelope
import game.proto.GameProto.JoinRoomRq
import game.proto.GameProto.LeaveRoomRq
import game.proto.GameProto.PackageType
import game.proto.GameProto.RsBeat
import app.log2.LogFacade
import wss.WssClient
import app.wss.TimedMessage
import app.wss.WssJoinOrLeaveRoomAck
import app.queue2.MessageCallback
import app.queue2.MessageQueue
import app.queue2.ThreadMessageQueue
import queue.HandlerMessageQueue
import app.analytics3.AnalyticsSdk
import app.date.TimeUtils
import app.text.isNullish
import app.network.NetworkManager
import app.domain.DomainUrlHelper
import app.dns.HttpDnsResolver
import app.common2.AppState
import socket.NoDelaySocketAppFactory
import extras.SocketConnectedEvent
import app.event.EventBusHelper
import analytics.AnalyticsApi
import statistics.BaseEvent
import service.ServiceLocator
import log.xlog.Logger
import core.common.CoreCommon
import tracker.EventTrackerKT
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import java.util.HashMap
import java.util.concurrent.TimeUnit

class WssService : Service() {
    private val logTag = "WssService"

    /**
     * Heartbeat period in milliseconds (20 s); used both as the repost delay and as the minimum
     * gap between two heartbeat sends.
     */
    private val mHeartbeatInterval = 20 * 1000L
    // 最大消息重试
    private val mMaxMessageRetry = 3

    /**
     * Shared by the heartbeat, the Handler-based queues and initSocket, which clears every pending
     * callback on it before it posts a fresh heartbeat.
     */
    private val mHandler = Handler()
    private var webSocket: WebSocket? = null
    private val mParser = BaseParser()
    @Volatile
    private var isCreating = false
    private var textQueue: MessageQueue<String>? = null
    private var bytesQueue: MessageQueue<TimedMessage<ByteArray>>? = null
    private var retryQueue: MessageQueue<WssRequestMessage<Envelope>>? = null
    @Volatile
    private var mUniqueIdHashMap = HashMap<String, Long>()

    /**
     * cleanUniqueIds prunes only when more than cleanInterval ms have passed since this time;
     * entries older than expireTime ms are removed.
     */
    private var lastCleanTime: Long = 0
    private val cleanInterval = 5000 // 每 5 秒清理一次
    private val expireTime = 10000   // 超过 10 秒算过期

    /**
     * Counts heartbeat send failures in a row; passed to onReconnecting and reset by onOpen,
     * onClosed or a heartbeat that sends.
     */
    private var reconnectCount = 0

    /**
     * Last room id reported by the heartbeat, so the "connectHeart" event fires only when the
     * configured room changes.
     */
    private var roomId: String? = null
    private var lastHeartBeatTime = 0L

    /**
     * Copied from WssClient.config in onCreate; picks ThreadMessageQueue when true and
     * HandlerMessageQueue on mHandler when false for all three queues.
     */
    private var enableNewQueue = false

    /**
     * Runs the game-message collector; cancelled in onDestroy. The room retry loops use
     * CoreCommon.appScope instead, so cancelPendingJobs stops those.
     */
    private val scope = MainScope()
    private var retryJob: Job? = null
    private var attemptJob: Job? = null
    /**
     * The single join or leave operation waiting for an ack: op 1 is join and op 2 is leave, and
     * its deferred is completed by the bytes queue when an ack with the same uniqueId arrives.
     */
    private var opJoinOrLeaveAck: WssJoinOrLeaveRoomAck? = null

    private val retryTag = "WssRoomRetry"
    /**
     * A room operation is sent at most 10 times, each attempt waiting up to roomRetryTimeout ms,
     * so an unacked join gives up after about 10 × 3 s = 30 s.
     */
    private val maxRoomRetry = 10
    private val roomRetryTimeout = 3000L

    /**
     * websocket连接监听
     */
    private inner class WssSocketListener : WebSocketListener() {
        /**
         * A new connection is up: stores the socket for sending, clears isCreating and
         * reconnectCount, then tells WssClient state, both listeners, the event bus and analytics.
         */
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            isCreating = false
            this@WssService.webSocket = webSocket
            LogFacade.info(logTag, "onOpen,headers:${response.headers()}，auth=${if (WssClient.config.auth.isNullOrEmpty()) "empty" else "***"}")
            reconnectCount = 0
            // setWssState codes in this listener are 1 open, 2 closed and 3 failed; changeWssState
            // connectState below uses the same 1/2/3 codes, with 4, 5, 6 and -1 used elsewhere for
            // connecting, heartbeat, send result and service created.
            WssClient.setWssState(1)
            WssClient.connectListener?.onOpen()
            WssClient.observeListener?.onOpen()
            EventBusHelper.post(SocketConnectedEvent())
            reportSocketStatus(null, "connectSuccess", "")
            reportState("connect_success")
            logMessageFor("onOpen, isAppVisible:${AppState.isInBackground}")
            WssClient.changeWssState {
                    isServiceCreated = true
                    connectState = 1
                    message = "connected"
                }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            LogFacade.info(logTag, "onMessage,text:$text")
            // Frames are only queued here and parsed on the queue's thread; if textQueue is still
            // null the frame is not stored.
            textQueue?.addMessage(text)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            LogFacade.info(logTag, "onClosing,code:$code,reason:$reason")
        }

        /**
         * Clears isCreating so a later ConnectThread can try again; this listener does not start a
         * reconnect itself, which is left to the heartbeat or to a "recreate_socket" command.
         */
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            t.printStackTrace()
            isCreating = false
            LogFacade.info(logTag, "onFailure,t:${t.message},headers:${response?.headers()},auth=${if (WssClient.config.auth.isNullOrEmpty()) "empty" else "***"}")
            reportSocketStatus(null, "connectFail", t.message)
            reportState("connect_fail", message = t.message.toString())
            WssClient.setWssState(3)
            WssClient.connectListener?.onFailure(response, t)
            WssClient.observeListener?.onFailure(response, t)
            WssClient.changeWssState {
                    isServiceCreated = true
                    connectState = 3
                    message = "failed:${t.message}"
                }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            LogFacade.info(logTag, "onMessage,bytes:$bytes")
            // Stamps the payload with its arrival time before queueing so the parser gets both the
            // bytes and when they came in.
            bytesQueue?.addMessage(TimedMessage(bytes.toByteArray(), TimeUtils.now()))
        }

        /**
         * A normal close also resets reconnectCount and isCreating, but webSocket keeps its
         * reference; later sends through it return false and take the retry or reconnect path.
         */
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            isCreating = false
            reconnectCount = 0
            LogFacade.info(logTag, "onClosed,code:$code,reason:$reason")
            WssClient.setWssState(2)
            WssClient.connectListener?.onClosed(code, reason)
            WssClient.observeListener?.onClosed(code, reason)
            reportSocketStatus(null, "connectClose", reason)
            reportState("connect_close", message = reason.toString())
            WssClient.changeWssState {
                    isServiceCreated = true
                    connectState = 2
                    message = "closed"
                }
        }
    }


    /**
     * Tracks an event whose path ends with the action, adding "success", "message" and "source"
     * only when they hold a value.
     */
    private fun reportState(action: String, success: Boolean? = null, message: String? = null, source:String? = null) {
        EventTrackerKT.getInstance().track("/core/wss/state/$action") {
            success?.let { put("success", "$it") }
            if (!message.isNullish()) {
                put("message", message ?: "")
            }
            if (!source.isNullish()) {
                put("source", source ?: "")
            }
        }
    }

    /**
     * Rebuilds the map from the entries younger than expireTime. Example: at now = 12000 with
     * lastCleanTime = 0, an id stored at 1000 is 11000 ms old and is removed, while one stored at
     * 5000 is 7000 ms old and kept.
     */
    private fun cleanUniqueIds() {
        val now = TimeUtils.now()
        if (now - lastCleanTime > cleanInterval) {
            val newMap = mUniqueIdHashMap.filterValues { timestamp ->
                now - timestamp < expireTime
            }
            mUniqueIdHashMap.clear()
            mUniqueIdHashMap.putAll(newMap)
            lastCleanTime = now
        }
    }

    private fun isPongMessage(msg: WssResponseMessage): Boolean {
        return msg.type == "PONG"
    }

    /**
     * Creates each queue only once, so a "start" command after onCreate does not replace running
     * queues. Each Handler-based queue gets its own exit message, a value of the queue's type.
     */
    private fun startQueues() {

        if (textQueue == null) {
            textQueue = if (enableNewQueue) {
                ThreadMessageQueue<String>()
            } else {
                HandlerMessageQueue<String>(this, mHandler, "exit")
            }
            textQueue!!.setCallback(object : MessageCallback<String> {
                override fun handle(m: String?) {
                    // Text frames are parsed by BaseParser, PONG replies are discarded, and
                    // everything else goes to every observer in WssClient.getObservers(); text
                    // frames get no ack and no duplicate check.
                    if (m.isNullOrEmpty()) {
                        return
                    }
                    val msg = mParser.parse(m) ?: return
                    if (isPongMessage(msg)) {
                        return
                    }
                    if (WssClient.getObservers().isEmpty()) {
                        logMessageFor("WssService::mTextQueueManager:: wssObserver is null")
                    }
                    LogFacade.info(
                        "WssService",
                        "WssService wssObserver :: observer size = ${WssClient.getObservers().size}, thread ${Looper.getMainLooper() == Looper.myLooper()}"
                    )
                    WssClient.getObservers().forEach {
                        it.onEvent(msg)
                    }
                }
            })
            textQueue!!.start()
        }

        if (bytesQueue == null) {
            bytesQueue = if (enableNewQueue) {
                ThreadMessageQueue<TimedMessage<ByteArray>>()
            } else {
                HandlerMessageQueue<TimedMessage<ByteArray>>(
                    this,
                    mHandler,
                    TimedMessage("exit".toByteArray(), 0L)
                )
            }
            bytesQueue!!.setCallback(object : MessageCallback<TimedMessage<ByteArray>> {
                override fun handle(m: TimedMessage<ByteArray>?) {
                    if (m?.msg == null) {
                        LogFacade.info(logTag, "WssService::mBytesQueueManager:: m?.msg == null")
                        return
                    }
                    LogFacade.info(logTag, "WssService::mBytesQueueManager:: receive message::${m.msg.toString()}")
                    val msg = mParser.parseRawMessage(m) ?: return

                    // S2C_SendMsg packages go only to mMsgObservers and return here, so they get
                    // no ack, no duplicate check and no general observer delivery.
                    if (msg.pb_type_name == PackageType.S2C_SendMsg.name) {
                        WssClient.mMsgObservers.forEach {
                            it.onEvent(msg)
                        }
                        return
                    }
                    // Completes the waiting join only when the pending op is a join (1) and the
                    // ids match. The ack is not consumed: it still goes on to ack sending,
                    // duplicate checking and observers below.
                    if (msg.type == PackageType.JoinRoom.name) {
                        val op = opJoinOrLeaveAck?.op
                        val uniqueId = opJoinOrLeaveAck?.uniqueId
                        val isHit = uniqueId == msg.uniqueId
                        //假如joinRoom成功，收到ack
                        logMessageFor("JoinRoom Ack :: msg.uniqueId :: ${msg.uniqueId},msg.roomId=${msg.data}, opJoinOrLeaveAck.op=$op, opJoinOrLeaveAck.uniqueId=$uniqueId,isHit=$isHit")
                        // The same uniqueId is used for every attempt of one operation, so a late
                        // ack to an earlier attempt completes the deferred of the current attempt.
                        if (opJoinOrLeaveAck?.op == 1) {
                            if (opJoinOrLeaveAck?.uniqueId == msg.uniqueId) {
                                opJoinOrLeaveAck?.deferred?.complete(Unit)
                            }
                        }
                    }

                    if (msg.type == PackageType.LeaveRoom.name) {
                        val op = opJoinOrLeaveAck?.op
                        val uniqueId = opJoinOrLeaveAck?.uniqueId
                        val isHit = uniqueId == msg.uniqueId
                        //假如leaveRoom成功，收到ack
                        logMessageFor("LeaveRoom Ack :: msg.uniqueId :: ${msg.uniqueId},msg.roomId=${msg.data}, opJoinOrLeaveAck.op=$op, opJoinOrLeaveAck.uniqueId=$uniqueId,isHit=$isHit")
                        if (opJoinOrLeaveAck?.op == 2) {
                            if (opJoinOrLeaveAck?.uniqueId == msg.uniqueId) {
                                opJoinOrLeaveAck?.deferred?.complete(Unit)
                            }
                        }
                    }

                    if (isPongMessage(msg)) {
                        return
                    }

                    // The ack is sent before the duplicate check, so a repeated message is
                    // acknowledged again even though observers see it only once.
                    if (!msg.uniqueId.isNullish()) {
                        val sendResult = sendAck(msg.uniqueId)
                        LogFacade.info(
                            logTag,
                            "sendAckMessage::msg.uniqueId::${msg.uniqueId}, msg.type::${msg.type}"
                                    + ",sendResult::" + sendResult
                        )
                    }
                    if (mUniqueIdHashMap.contains(msg.uniqueId)) {
                        LogFacade.info(
                            logTag,
                            "mUniqueIdHashMap.contains::msgType::${msg.type},msg.uniqueId::${msg.uniqueId}"
                        )
                        return
                    }

                    if (WssClient.getObservers().isEmpty()) {
                        logMessageFor("WssService::mBytesQueueManager:: wssObserver is null")
                    }
                    WssClient.getObservers().forEach {
                        it.onEvent(msg)
                    }
                    // The id is recorded only after delivery. Pruning runs first, so the map holds
                    // only ids from roughly the last expireTime ms plus at most one cleanInterval.
                    if (!msg.uniqueId.isNullish()) {
                        cleanUniqueIds()
                        mUniqueIdHashMap[msg.uniqueId ?: ""] = TimeUtils.now()
                    }
                }
            })
            bytesQueue!!.start()
        }

        if (retryQueue == null) {
            // Exit message for the Handler-based retry queue: an empty TransferTypeDef envelope
            // built with -1 as its second argument.
            val exitMessage = WssRequestMessage(
                Envelope.newBuilder().setPackageType(GameProto.PackageType.TransferTypeDef)
                    .setMsgSentMs(TimeUtils.now()).build(),
                -1
            )
            retryQueue = if (enableNewQueue) {
                ThreadMessageQueue<WssRequestMessage<Envelope>>()
            } else {
                HandlerMessageQueue<WssRequestMessage<Envelope>>(this, mHandler, exitMessage)
            }
            retryQueue!!.setCallback(object : MessageCallback<WssRequestMessage<Envelope>> {
                override fun handle(m: WssRequestMessage<Envelope>?) {
                    val retryMsg = m ?: return
                    // sendRequest puts a failed needRetry message back on this queue, which gives
                    // a loop. Example: a first send fails with retryCount 0, then resends raise it
                    // to 1, 2 and 3, and a failure at 3 is queued but dropped here, so there are
                    // at most three resends.
                    if (retryMsg.retryCount < mMaxMessageRetry) {
                        retryMsg.retryCount++
                        sendRequest(retryMsg)
                    }
                }
            })
            retryQueue!!.start()
        }
    }


    /**
     * Reposts itself on mHandler every mHeartbeatInterval. The time check skips a run that comes
     * less than 20 s after the last heartbeat, for example when initSocket has just posted a fresh
     * runnable.
     */
    private inner class HeartBeatRunnable : Runnable {
        override fun run() {
            if (System.currentTimeMillis() - lastHeartBeatTime >= mHeartbeatInterval) {
                if (roomId != WssClient.config.params?.room_id) {
                    reportSocketStatus(WssClient.config.params?.room_id, "connectHeart", "")
                    reportState("heart")
                    roomId = WssClient.config.params?.room_id
                }
                // This local shadows the field above; an absent room id is sent as an empty
                // string.
                val roomId = WssClient.config.params?.room_id ?: ""

                val msg = Envelope.newBuilder()
                    .setPackageType(PackageType.HeartBeat)
                    .setMsgSentMs(TimeUtils.now())
                    .setRqBeat(
                        GameProto.AppForegroundRq.newBuilder()
                            .setRoomId(roomId)
                            .setIsForeground(AppState.isInBackground)
                            .build()
                    )
                    .build()
                val msgBytes = msg.toByteArray()
                // A null socket counts as a failed send, so a heartbeat before any connection
                // exists also starts a reconnect.
                val isSuccess = webSocket?.send(ByteString.of(msgBytes, 0, msgBytes.size)) ?: false
                if (!isSuccess) {
                    LogFacade.info(logTag, "HeartBeatRunnable.run :: reconnect")
                    logMessageFor("HeartBeatRunnable.run :: reconnect count:$reconnectCount")
                    reportSocketStatus(null, "reconnected", "")
                    reportState("reconnect")
                    // Drops pending posts of this runnable and cancels the old socket before a new
                    // ConnectThread starts; the postDelayed at the end still schedules this
                    // instance again.
                    mHandler.removeCallbacks(this)
                    webSocket?.cancel()
                    ConnectThread().start()
                    reconnectCount++
                    WssClient.connectListener?.onReconnecting(reconnectCount)
                    WssClient.observeListener?.onReconnecting(reconnectCount)
                } else {
                    reconnectCount = 0
                }
                LogFacade.info(logTag, "HeartBeatRunnable.run,isSuccess:$isSuccess")
                logMessageFor("HeartBeatRunnable.run::isSuccess:$isSuccess, room_id:${WssClient.config.params?.room_id}")
                // Stamped after success or failure, so the next heartbeat attempt waits the full
                // interval either way.
                lastHeartBeatTime = System.currentTimeMillis()
                WssClient.changeWssState {
                        isServiceCreated = true
                        connectState = 5
                        message = "HeartBeat::isSuccess:$isSuccess"
                    }
            }


            mHandler.postDelayed(this, mHeartbeatInterval)

        }
    }


    /**
     * Runs initSocket off the main thread. An exception from it is reported and stored in
     * WssClient state but not rethrown, and no retry is scheduled from here.
     */
    private inner class ConnectThread : Thread() {

        override fun run() {
            try {
                reportSocketStatus(null, "startConnect", "")
                initSocket()
                WssClient.changeWssState {
                        isServiceCreated = true
                        connectState = 4
                        message = "start connect"
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                reportSocketStatus(null, "startFail", e.message)
                reportState("startInitSocket", false, e.message)
                logMessageFor("startInitSocket success = false, " + Log.getStackTraceString(Throwable(e)))
                WssClient.changeWssState {
                        isServiceCreated = true
                        connectState = 4
                        message = "start connect error:${e.message}"
                    }
            }
        }
    }

    /**
     * One listener instance serves every socket this service creates, so callbacks from a socket
     * that is being replaced update the same fields.
     */
    private val mSocketListener = WssSocketListener()

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Read once: changing enableNewQueue in the config later has no effect on queues already
        // built.
        enableNewQueue = WssClient.config.enableNewQueue
        LogFacade.info(logTag, "enableNewQueue::${enableNewQueue}")
        reportWssEvent("enable_new_queue" to enableNewQueue)
        reportState("createService")
        logMessageFor("onCreate..")
        // 建立服务后连接Wss服务端
        ConnectThread().start()
        startQueues()
        val abRecord = WssClient.config.ab_wss_record
        // Picks the first number in last_id_number_array whose decimal text ends memberId,
        // ignoring case. Example: memberId "10427" with array [3, 7] gives 7, so recording is on
        // when the switch is on.
        val lastId =
            abRecord?.last_id_number_array?.firstOrNull { WssClient.config.memberId?.endsWith(it.toString(), true) ?: false }
        LogFacade.info(
            logTag,
            "MessageReportUtil::config::memberId=${WssClient.config.memberId},abRecord:${abRecord?.toString()}, findLastId:$lastId"
        )
        MessageReportUtil.configure {
            enableRecord = abRecord?.is_switch_on == true && lastId != null
            // Interval and keep time fall back to 60000 ms when the A/B record or its field is
            // absent.
            reportInterval = abRecord?.report_interval ?: 60000L
            recordKeepTime = abRecord?.record_keep_time ?: 60000L
        }
        MessageReportUtil.startReporting()
        observeGameC2SMessage()
        WssClient.changeWssState {
                isServiceCreated = true
                connectState = -1
                message = "service created"
            }
    }

    /**
     * Stops all three queues and clears mHandler, which also stops the heartbeat. It then cancels
     * the service scope (ending the game-message collector), the socket and the room retry jobs.
     */
    override fun onDestroy() {
        super.onDestroy()
        textQueue?.stop()
        bytesQueue?.stop()
        retryQueue?.stop()
        mHandler.removeCallbacksAndMessages(null)
        scope.cancel()
        webSocket?.cancel()
        webSocket = null
        MessageReportUtil.stopReporting()
        LogFacade.info(logTag, "onDestroy")
        reportState("stopService")
        WssClient.changeWssState {
                isServiceCreated = false
                connectState = 2
                message = "service destroyed"
            }
        cancelPendingJobs()
    }

    /**
     * The "action" extra selects the work; any other value only records the "startService" event.
     * Room actions read the room id from the "room_Name" extra and fall back to an empty string.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.getStringExtra("action")
        reportState("startService", source = action)
        when (action) {
            "recreate_socket" -> {
                // No queues are started for this action, unlike "start"; startQueues is safe to
                // repeat because it skips queues that exist.
                ConnectThread().start()
            }
            "join_room" -> {
                joinRoom(intent?.getStringExtra("room_Name") ?: "")
            }

            "leave_room" -> {
                val roomId = intent?.getStringExtra("room_Name") ?: ""
                leaveRoom(roomId)
            }
            "start" -> {
                ConnectThread().start()
                startQueues()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 初始化Socket
     */
    @Synchronized
    private fun initSocket() {
        if (isCreating || WssClient.config.wssUrl.isNullish()) {
            reportSocketStatus(
                null, "initSocket",
                "recreate socket is release ${WssClient.config.wssUrl?.contains("wss://wss.chat.example/wss")}, url is empty ${WssClient.config.wssUrl.isNullish()} "
            )
            reportState(
                "initSocket",
                false,
                "Socket cannot be created，is release: ${WssClient.config.wssUrl?.contains("wss://wss.chat.example/wss")}, isCreating: $isCreating ,url is empty: ${WssClient.config.wssUrl.isNullish()}"
            )
            WssClient.changeWssState {
                    isServiceCreated = true
                    connectState = 4
                    message = "connecting cancel,reason is isCreating=$isCreating or url is ${WssClient.config.wssUrl}"
                }
            return
        }
        isCreating = true
        // Clears every pending handler message, including the old heartbeat, and cancels the
        // previous socket before opening a new one.
        mHandler.removeCallbacksAndMessages(null)
        webSocket?.cancel()
        val wssUrl: String
        try {
            wssUrl = DomainUrlHelper.rewriteWssUrl(WssClient.config.wssUrl ?: "")
            val builder = OkHttpClient.Builder().apply {
                socketFactory(NoDelaySocketAppFactory())
                readTimeout(5, TimeUnit.SECONDS)
                writeTimeout(5, TimeUnit.SECONDS)
                connectTimeout(5, TimeUnit.SECONDS)

                // When NetworkManager's DNS config is on and a context is available, host names
                // are resolved through HttpDnsResolver instead of the system resolver.
                if (NetworkManager.config.dnsConfig.enabled) {
                    val context = NetworkManager.context
                    if (context != null) {
                        dns(HttpDnsResolver(context))
                    }
                }
            }
            val client = builder.build()
            client.newWebSocket(
                Request.Builder()
                    .url(wssUrl)
                    .header("content-type", "application/json")
                    .header("Authorization", WssClient.config.auth)
                    .header("MemberId", WssClient.config.uid)
                    .header("bk", WssClient.config.bk?.toString())
                    .header("codetag", WssClient.config.codeTag)
                    .header("DeviceId", WssClient.config.deviceId)
                    .header("app_partition", WssClient.config.appPartition)
                    .build(), mSocketListener
            )
        } catch (e: Exception) {
            isCreating = false
            throw e
        }
        // The first heartbeat is scheduled only after newWebSocket returns, and it runs 20 s later
        // whether or not onOpen has fired by then.
        mHandler.postDelayed(HeartBeatRunnable(), mHeartbeatInterval)
        LogFacade.info(
            logTag,
            "initSocket:: deviceId = ${WssClient.config.deviceId},wssUrl = $wssUrl"
        )
        reportSocketStatus(null, "initSocket",
            "create socket is release ${WssClient.config.wssUrl?.contains("wss://wss.chat.example/wss")}, url is empty ${WssClient.config.wssUrl.isNullish()}")
        reportState("initSocket", true, "socket created successfully，is release: ${WssClient.config.wssUrl?.contains("wss://wss.chat.example/wss")}")
        WssClient.changeWssState {
                connectState = 4
                isServiceCreated = true
                message = "connecting"
            }
    }

    /**
     * 加入房间
     */
    private fun joinRoom(roomId: String, uniqueId: String? = null): Boolean {
        val enableWssRoomOpRetry = WssClient.config.enableWssRoomOpRetry
        val finalUniqueId = uniqueId ?: System.currentTimeMillis().toString()
        if (enableWssRoomOpRetry) {
            joinRoomWithRetry(roomId, finalUniqueId)
        } else {
            joinRoomDirect(roomId, finalUniqueId)
        }
        return true
    }

    /**
     * 加入房间
     */
    private fun joinRoomDirect(roomId: String, uniqueId: String) {
        reportSocketStatus(roomId, "joinRoom", "")
        val request = JoinRoomRq.newBuilder().setRoomId(roomId).setUniqueId(uniqueId).build()
        val msg = Envelope.newBuilder()
            .setPackageType(PackageType.JoinRoom)
            .setJoinRoomRq(request)
            .build()
        // needRetry routes a failed send into the retry queue; a direct join has no ack wait of
        // its own.
        val sendRequest = sendRequest(WssRequestMessage(msg, needRetry = true))
        WssClient.changeWssState {
                connectState = 6
                isServiceCreated = true
                message = "joinRoom::roomId:$roomId,result:$sendRequest"
            }
        logMessageFor("joinRoom::roomId:${roomId},uniqueId:${uniqueId},result:$sendRequest")
    }

    /**
     * 加入房间，超时未收到 ack 时重试
     */
    private fun joinRoomWithRetry(roomId: String, uniqueId: String) {
        cancelPendingJobs()
        retryJob = CoreCommon.appScope.launch {
            var retryCount = 0
            while (isActive && retryCount < maxRoomRetry) {
                retryCount++
                val deferred = CompletableDeferred<Unit>()
                opJoinOrLeaveAck = WssJoinOrLeaveRoomAck(1, roomId, uniqueId, deferred)
                joinRoomDirect(roomId, uniqueId)
                attemptJob = launch {
                    val success: Boolean = withTimeoutOrNull(roomRetryTimeout) {
                        deferred.await()
                        true
                    } ?: false
                    logMessageFor("joinRoomWithRetry:: joinRoomInternal:: roomId = $roomId,uniqueId = $uniqueId, success=$success, retryCount=$retryCount")
                    if (success) {
                        LogFacade.info(logTag, "$retryTag joinRoomWithRetry::✅ join 成功,retryCount=$retryCount")
                        // Cancels retryJob, the parent loop, and then this attempt, so the while
                        // loop stops instead of sending again.
                        cancelPendingJobs()
                        cancel()
                    } else {
                        LogFacade.info(logTag, "$retryTag joinRoomWithRetry::❌ join 超时，继续重试,retryCount=$retryCount")
                    }
                }
                attemptJob?.join()
            }
        }
    }

    /**
     * 离开房间
     */
    private fun leaveRoom(roomId: String, uniqueId: String? = null): Boolean {
        val enableWssRoomOpRetry = WssClient.config.enableWssRoomOpRetry
        val finalUniqueId = uniqueId ?: System.currentTimeMillis().toString()
        if (enableWssRoomOpRetry) {
            leaveRoomWithRetry(roomId, finalUniqueId)
        } else {
            leaveRoomDirect(roomId, finalUniqueId)
        }
        return true
    }

    /**
     * 离开房间
     */
    private fun leaveRoomDirect(roomId: String, uniqueId: String) {
        reportSocketStatus(roomId, "quitRoom", "")
        val quitRoom = LeaveRoomRq.newBuilder().setRoomId(roomId).setUniqueId(uniqueId).build()
        val msg = Envelope.newBuilder()
            .setPackageType(PackageType.LeaveRoom)
            .setLeaveRoomRq(quitRoom)
            .build()
        val sendRequest = sendRequest(WssRequestMessage(msg, needRetry = true))
        logMessageFor("leaveRoom::roomId:${roomId},uniqueId:${uniqueId},result:$sendRequest")
        WssClient.changeWssState {
                connectState = 6
                isServiceCreated = true
                message = "leaveRoom::roomId:${roomId},result:$sendRequest"
            }
    }

    /**
     * 离开房间，超时未收到 ack 时重试
     */
    private fun leaveRoomWithRetry(roomId: String, uniqueId: String) {
        cancelPendingJobs()
        retryJob = CoreCommon.appScope.launch {
            var retryCount = 0
            while (isActive && retryCount < maxRoomRetry) {
                retryCount++
                val deferred = CompletableDeferred<Unit>()
                opJoinOrLeaveAck = WssJoinOrLeaveRoomAck(2, roomId, uniqueId, deferred)
                leaveRoomDirect(roomId, uniqueId)
                attemptJob = launch {
                    val success: Boolean = withTimeoutOrNull(roomRetryTimeout) {
                        deferred.await()
                        true
                    } ?: false
                    logMessageFor("leaveRoomWithRetry:: leaveRoomInternal:: roomId = $roomId,uniqueId = $uniqueId, success=$success, retryCount=$retryCount")
                    if (success) {
                        LogFacade.info(logTag, "$retryTag ✅ leaveRoomWithRetry 成功,retryCount=$retryCount")
                        cancelPendingJobs()
                        cancel()
                    } else {
                        LogFacade.info(logTag, "$retryTag ⏱ leaveRoomWithRetry:❌  超时，重试,retryCount=$retryCount")
                    }
                }
                attemptJob?.join()
            }

        }
    }

    /**
     * Forwards messages from WssClient.mGameMessageFlow to the socket on Dispatchers.Default until
     * scope is cancelled. Binary data wins over a string when both are set; failed sends are not
     * retried here.
     */
    private fun observeGameC2SMessage() {
        scope.launch(Dispatchers.Default) {
            WssClient.mGameMessageFlow.collect {
                if (null == it) return@collect
                val isSuccess = when {
                    (it.byteStringData != null) -> {
                        webSocket?.send(it.byteStringData) ?: false
                    }
                    !it.strData.isNullOrEmpty() -> {
                        webSocket?.send(it.strData) ?: false
                    }
                    else -> {
                        LogFacade.info(logTag, "observeGameC2SMessage::data is null")
                        false
                    }
                }
                WssClient.changeWssState {
                        connectState = 6
                        isServiceCreated = true
                        message = "cocosSendToServer::isSuccess::$isSuccess"
                    }
                LogFacade.info(logTag, "observeGameC2SMessage::isSuccess::$isSuccess")
            }
        }
    }

    /**
     * Acks are sent with needRetry false, so an ack lost on a failed send is not queued again.
     */
    private fun sendAck(uniqueId: String?): Boolean {
        if (uniqueId.isNullish()) {
            return false
        }
        val ackMsg = AckMsg.newBuilder().setUniqueId(uniqueId).build()
        val msg = Envelope.newBuilder().setPackageType(PackageType.AckMsg)
            .setMsgSentMs(TimeUtils.now()).setAckMsgReq(ackMsg).build()
        return sendRequest(WssRequestMessage(msg, needRetry = false))
    }

    /**
     * Returns true only when OkHttp accepted the bytes for sending. A null socket or a false
     * result puts needRetry messages on the retry queue, and an exception makes the method return
     * false.
     */
    private fun sendRequest(requestMessage: WssRequestMessage<Envelope>?): Boolean {
        val byteArray = requestMessage?.msg?.toByteArray() ?: return false
        try {
            val byteString = ByteString.of(byteArray, 0, byteArray.size)
            var isSuccess = webSocket?.send(byteString) ?: false
            if (!isSuccess) {
                if (requestMessage.needRetry) {
                    retryQueue?.addMessage(requestMessage)
                }
            }
            return isSuccess
        } catch (e: Exception) {

        }
        return false
    }

    /**
     * Does nothing when no AnalyticsApi plugin is registered; room_id and error are added only
     * when they hold a value.
     */
    private fun reportSocketStatus(roomId: String?, contentType: String, error: String?) {
        val plugin = AnalyticsSdk.findPlugin(AnalyticsApi::class.java) ?: return
        plugin.handleEvent(BaseEvent("app_event_live").apply {
            put("event_type", "socket_connect_status")
            put("content_type", contentType)
            if (!roomId.isNullish()) {
                put("room_id", roomId)
            }
            if (!error.isNullish()) {
                put("error", error)
            }
        })

    }

    /**
     * Each pair becomes an event field, with the value stored as its toString() text.
     */
    private fun reportWssEvent(vararg param: Pair<String, Any>) {
        val plugin = AnalyticsSdk.findPlugin(AnalyticsApi::class.java) ?: return
        plugin.handleEvent(BaseEvent("wss_event_info_report").apply {
            for (name in param) {
                put(name.first, name.second.toString())
            }
        })
    }

    /**
     * Besides cancelling both jobs, cancels the pending deferred so a waiting attempt ends at
     * once, and clears opJoinOrLeaveAck so later acks match nothing.
     */
    private fun cancelPendingJobs() {
        retryJob?.cancel()
        retryJob = null
        attemptJob?.cancel()
        opJoinOrLeaveAck?.deferred?.cancel()
        attemptJob = null
        opJoinOrLeaveAck = null
    }

    /**
     * Writes through the Logger found by ServiceLocator; when none is registered the message is
     * dropped.
     */
    private fun logMessageFor(msg: String) {
        ServiceLocator.getService(Logger::class.java)?.i("WssService", "$msg")
    }

}
