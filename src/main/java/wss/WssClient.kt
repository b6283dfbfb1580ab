/*
 * WssClient is a process-wide singleton that controls WssService by sending Intents whose "action"
 * extra is "start", "stop", "recreate_socket", "join_room" or "leave_room". It also holds the
 * shared socket state: the config, two listener slots, two observer sets, a game-message flow, a
 * state flow and an integer connection state. initialize must run first: it stores the member id,
 * config and listener, creates the coroutine scope, and then binds and starts the service. destroy
 * stops and unbinds the service, clears the connection state and cancels the scope. Failures are
 * logged and sent to analytics rather than thrown.
 */
package wss

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.common2.AppState
import app.im.MessageHandler
import app.im.WssLogHolder
import app.log2.LogFacade
import app.text.isNullish
import app.wss.EventCallback
import app.wss.WssState
import com.cydanix.core.wss.msg.WssMsgObserver
import com.alrivio.base.common.utils.DeviceUtil
import com.alrivio.core.wss.bean.WssC2SGameMessage
import com.alrivio.core.wss.bean.WssConfig
import com.alrivio.core.wss.bean.WssParams
import com.alrivio.core.wss.bean.WssResponseMessage
import com.alrivio.core.wss.service.WssService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import service.ServiceLocator
import log.KLogger
import statistics.BaseEvent
import analytics.Analytics
import java.util.concurrent.CopyOnWriteArraySet

object WssClient {

    private val TAG = "WssClient"

    /**
     * initialize replaces this object wholesale, while updateParams changes its params in place,
     * so params set before initialize are lost when pConfig is swapped in.
     */
    var config = WssConfig()
        private set
    var connectListener : ConnectListener? = null
        private set
    /**
     * This is a single slot, so the last addObserver call wins, and removeObserver clears it
     * whichever observer is removed.
     */
    var observeListener : ConnectListener? = null
        private set
    private var serviceConnection: ServiceConnection?=null
    /**
     * Set to true once bindService returns without throwing; reset by a caught start failure or by
     * destroy.
     */
    private var bindService = false
    private var mMemberId: String? = null
    /**
     * Created by initialize and cancelled and set to null by destroy; while it is null,
     * sendC2SGameMessage drops messages.
     */
    private var scope: CoroutineScope? = null

    /**
     * CopyOnWriteArraySet ignores duplicate adds and lets readers iterate while other threads add
     * or remove.
     */
    private val mObservers = CopyOnWriteArraySet<EventCallback<WssResponseMessage>>()

    fun getObservers(): CopyOnWriteArraySet<EventCallback<WssResponseMessage>> = mObservers

    val mMsgObservers = CopyOnWriteArraySet<EventCallback<WssResponseMessage>>()

    /**
     * With the default MutableSharedFlow (no replay, no buffer), a message emitted while nobody
     * collects is lost, and with collectors present emit suspends until they take it.
     */
    val mGameMessageFlow = MutableSharedFlow<WssC2SGameMessage>()

    /**
     * Stays null before the first setWssState call and after destroy; isConnected is true only
     * when the value is exactly 1.
     */
    var mWssState : Int?=null
        private set

    val defaultStateFlow = MutableStateFlow(WssState())
    /**
     * Nothing in this object reassigns it, so changeWssState always emits into defaultStateFlow.
     */
    private var mStateFlow : MutableStateFlow<WssState> = defaultStateFlow

    val isServiceStarted: Boolean get() = bindService

    val isConnected: Boolean get()  = mWssState == 1

    /**
     * Emits a fresh WssState only when config.enableWssStateShow is set; GlobalScope keeps this
     * working even after destroy has cancelled scope.
     */
    fun changeWssState(init: WssState.() -> Unit){
        if(config.enableWssStateShow){
            val wssState = WssState().apply(init)
            GlobalScope.launch {
                mStateFlow.emit(wssState)
            }
        }
    }

    /**
     * Does nothing when msg is null or before initialize or after destroy, because scope is null
     * then.
     */
    fun sendC2SGameMessage(msg: WssC2SGameMessage?) {
        msg?.let {
            scope?.let {
                it.launch {
                    mGameMessageFlow.emit(msg)
                }
            }
        }
    }

    fun updateParams(init: WssParams.() -> Unit) {
        config.params.apply(init)
    }

    /**
     * The state reset below sits outside the try, so it runs even when stopping or unbinding
     * throws.
     */
    fun destroy(context: Context) {
        try {
            val intent = Intent(context, WssService::class.java)
            intent.putExtra("action","stop")
            context.stopService(intent)
            serviceConnection?.let {
                context.unbindService(it)
            }
        }catch (e: Exception){
            KLogger.e(TAG, "destroy :: WssService exception")
        }
        mWssState = null
        bindService = false
        scope?.cancel()
        scope = null
    }

    /**
     * Order matters: config and listener must be stored before startWssService, whose failure
     * analytics read mMemberId.
     */
    fun initialize(context: Context, memberId: String?, pConfig: WssConfig, connectListener: ConnectListener?) {
        mMemberId = memberId
        this.config  = pConfig
        this.connectListener = connectListener
        // A repeated initialize reuses the existing scope instead of leaking a second one.
        if(scope == null){
            scope = MainScope()
        }
        startWssService(context)
    }

    fun startWssService(context: Context) {
        try {
            val intent = Intent(context, WssService::class.java)
            intent.putExtra("action","start")
            // Each start unbinds the previous connection before storing a new one.
            serviceConnection?.let { runCatching { context.unbindService(it) } }
            serviceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    KLogger.e(TAG,"onServiceConnected")
                }
                override fun onServiceDisconnected(name: ComponentName?) {
                    KLogger.e(TAG,"onServiceDisconnected")
                }
            }
            context.bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
            bindService = true
            context.startService(intent)
        }catch (e: Exception){
            KLogger.e(TAG, "startWssService :: exception $e")

            // Failure event "app_wss_event"; member_id falls back to an empty string when
            // initialize received no id.
            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.trackEvent(BaseEvent("app_wss_event").apply {
                put("member_id", mMemberId ?: "")
                put("exception_log", e.toString())
                put("os_version", DeviceUtil.getOsVersion())
                put("brand", DeviceUtil.getBrand())
            })

            bindService = false
        }
    }

    /**
     * The observer set ignores duplicates, but the listener slot is overwritten on every call.
     */
    fun addObserver(observer: EventCallback<WssResponseMessage>, connectListener: ConnectListener?) {
        mObservers.add(observer)
        this.observeListener = connectListener
    }

    fun removeObserver(observer: EventCallback<WssResponseMessage>) {
        mObservers.remove(observer)
        this.observeListener = null
    }

    //互动消息订阅
    fun registerMessageObserver(observer: EventCallback<WssResponseMessage>, msgReceiver: MessageHandler?) {
        // There are two modes. With enableMsgReceiver set, the shared WssMsgObserver.observer
        // feeds registered MessageHandlers and the passed observer is ignored. Otherwise the
        // observer is added directly and msgReceiver is ignored.
        WssLogHolder.coreLogger.i(TAG,"registerMessageObserver, enalbe : ${config.enableMsgReceiver},size : ${mMsgObservers.size}, msgReceiver: ${msgReceiver?.getName()}")

        if(config.enableMsgReceiver){
            // The shared observer is added only while the set is empty, so many receivers share
            // one entry.
            if(mMsgObservers.isEmpty()){
                mMsgObservers.add(WssMsgObserver.observer)
            }
            WssMsgObserver.register(msgReceiver)
        }else{
            mMsgObservers.add(observer)
        }
    }

    //互动消息解除订阅
    fun unregisterMessageObserver(observer: EventCallback<WssResponseMessage>, msgReceiver: MessageHandler?) {
        // In receiver mode the shared observer is removed only once WssMsgObserver.receiverQueue
        // has no receivers left.
        if(config.enableMsgReceiver){
            WssMsgObserver.unregister(msgReceiver)
            if(WssMsgObserver.receiverQueue.isEmpty()){
                mMsgObservers.remove(WssMsgObserver.observer)
            }
        }else{
            mMsgObservers.remove(observer)
        }

        // Logged after the change, so size shows the set's new count.
        WssLogHolder.coreLogger.i(TAG,"registerMessageObserver, enalbe : ${config.enableMsgReceiver},size : ${mMsgObservers.size}, msgReceiver: ${msgReceiver?.getName()}")

    }


    /**
     * Sends "recreate_socket" only when AppState.isInBackground is true. Otherwise it logs and
     * tracks /core/wss/fail_event/recreateSocket. Any Throwable, including Errors, is caught,
     * tracked and logged with its stack trace.
     */
    fun recreateSocket(context: Context){
        try {
            //后台禁止Service启动
            // AppState.isInBackground is the app's visible state: true while one of its activities
            // is resumed (AppInitializer's activity tracker sets it).
            if(AppState.isInBackground){
                val intent = Intent(context, WssService::class.java)
                intent.putExtra("action","recreate_socket")
                context.startService(intent)
            }else{
                logMessage("recreateSocket :: recreate fail,app not visible")
                trackFailEvent("recreateSocket","recreateSocket fail,app not visible")
            }
        }catch (t: Throwable){
            logMessage("recreateSocket :: recreate fail, t:${t.message}")
            trackFailEvent("recreateSocket","recreateSocket fail,t:${t.message}")

            val argsMap = mutableMapOf<String, String>()
            when(t) {
                is Exception -> {
                    argsMap["type"] = "exception"
                }
                else -> {
                    argsMap["type"] = "error"
                    RuntimeException("WssClient recreateSocket failed:")
                }
            }
            WssLogHolder.coreLogger.e(TAG,"WssClient recreateSocket failed:${Log.getStackTraceString(t)}")
        }
    }

    /**
     * Sends "join_room" with the room under the extra key "room_Name"; the key's exact casing is
     * what the service receives. The same visibility gate and failure tracking as recreateSocket
     * apply.
     */
    fun joinRoom(context: Context, roomName:String) {
        try {
            //后台禁止Service启动
            if(AppState.isInBackground){
                val intent = Intent(context, WssService::class.java)
                intent.putExtra("action","join_room")
                intent.putExtra("room_Name",roomName)
                context.startService(intent)
            }else{
                logMessage("joinRoom :: join fail,app not visible")
                trackFailEvent("joinRoom","join fail,app not visible")
            }
        }catch (t: Throwable){

            logMessage("joinRoom :: join fail,t:${t.message}")
            trackFailEvent("joinRoom","join fail,t:${t.message}")

            val argsMap = mutableMapOf<String, String>()
            when(t) {
                is Exception -> {
                    argsMap["type"] = "exception"
                }
                else -> {
                    argsMap["type"] = "error"
                    RuntimeException("WssClient joinRoom failed:")
                }
            }
        }

    }

    /**
     * Sends "leave_room" using the same "room_Name" key and visibility gate as joinRoom; failures
     * are tracked under leaveRoom.
     */
    fun leaveRoom(context: Context, roomName:String) {
        try {
            if(AppState.isInBackground){
                val intent = Intent(context, WssService::class.java)
                intent.putExtra("action","leave_room")
                intent.putExtra("room_Name",roomName)
                context.startService(intent)
            }else{
                logMessage("leaveRoom :: leave fail,app not visible")
                trackFailEvent("leaveRoom","leave fail,app not visible")
            }
        }catch (t: Throwable){
            logMessage("leaveRoom :: leave fail,t:${t.message}")
            trackFailEvent("leaveRoom","leave fail,t:${t.message}")
            val argsMap = mutableMapOf<String, String>()
            when(t) {
                is Exception -> {
                    argsMap["type"] = "exception"
                }
                else -> {
                    argsMap["type"] = "error"
                    RuntimeException("WssClient leaveRoom failed:")
                }
            }

        }
    }

    /**
     * Apart from destroy, this is the only writer of mWssState, so isConnected follows whatever
     * value callers pass here.
     */
    fun setWssState(state:Int?){
        mWssState = state
    }

    /**
     * If no LogFacade is registered with ServiceLocator, the message is silently skipped.
     */
    private fun logMessage(msg : String){
        ServiceLocator.getService(LogFacade::class.java)?.i("WssClient",msg)
    }

    /**
     * Tracks the path "/core/wss/fail_event/" plus eventName, for example
     * /core/wss/fail_event/joinRoom, and attaches "msg" only when isNullish reports false for it.
     */
    private fun trackFailEvent(eventName:String, msg:String?){
        Analytics.getTracker().track("/core/wss/fail_event/$eventName" ,{
            if(!msg.isNullish()){
                put("msg",msg?:"")
            }
        })
    }
}
