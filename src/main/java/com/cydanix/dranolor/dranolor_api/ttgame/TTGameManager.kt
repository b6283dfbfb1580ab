/*
 * Loads a Cocos game into a fragment's container and reports each load, launch and lifecycle step,
 * with the time elapsed since the load began. Once the game reports it has loaded, it opens a
 * two-way bridge. Named script events from the game are handled here: hex frames go to the
 * websocket, user and room info requests are answered, and stage, button, layout and navigation
 * events are routed on. Websocket frames, connection changes and download progress flow back into
 * the game through callCocos. The singleton holds the shared state: current game id, load start
 * time, launch flag, coroutine scope and loaded flag. loadCocosGame must run first; the loader's
 * load-success callback then registers the listeners, and unloadGame2 tears them down and clears
 * the id.
 */
package com.cydanix.dranolor.dranolor_api.ttgame

import app.router2.Router
import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.cocos.lib.JsbBridgeWrapper
import com.core.cocos.gamelib.TTGameCaller
import com.core.cocos.gamelib.TTGameLoader
import com.core.cocos.gamelib.interfaces.IGameLoadProcess
import com.cydanix.dranolor.dranolor_api.bean.OpenGiftPanelBean
import com.cydanix.dranolor.dranolor_api.game.QuickStartGameViewModel
import com.cydanix.dranolor.dranolor_api.game.bean.TTLiveInfoBean
import com.cydanix.dranolor.dranolor_api.ttgame.bean.CocosGameInfo
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.data.game.tt.CommonGameButtonClickBean
import com.alrivio.core.common.data.game.tt.GamePageLayoutBean
import com.alrivio.core.common.data.game.tt.GameStageBean
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import com.alrivio.core.wss.bean.WssC2SGameMessage
import com.alrivio.core.wss.bean.WssResponseMessage
import com.alrivio.feature.webview.bean.ClientInfo
import com.alrivio.feature.webview.bean.UrlData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.cydanix.dranolor.dranolor_api.ttgame.WssConnectionListener
import wss.WssManager
import event.EventListener
import okhttp3.Response
import okio.ByteString
import gamedownload.DownloadManager
import bus.EventBus
import chat.event.GameTypeEvent
import app.event5.DialogEvent
import app.util5.JsonUtils
import app.callback.CallbackSlot
import app.room.panel.GiftMode
import text.StringUtils2 as StringUtils
import game.GameEntryManager
import app.dranolor.state.DranoLorState
import app.storage.mmkv.StorageManager
import logging.AppLogger
import dialogs.DialogManager
import app.common.LogManager
import service.ServiceLocator
import statistics.BaseEvent
import tracker.AnalyticsTrackerImpl

object TTGameManager {
    val TAG = "TTGameManager"
    /**
     * Set by loadCocosGame and cleared by unloadGame2. Every report reads it, so callbacks that
     * fire after an unload report a null id.
     */
    var currentGameId: String? = null
    val gameId: String?
        get() = currentGameId
    /**
     * Elapsed-realtime stamp taken when a load starts. Reported durations are measured from it: a
     * load started at 10,000 ms that succeeds at 12,500 ms reports 2,500.
     */
    private var loadStartTime = 0L
    /**
     * Set from outside this object. Seat changes from playerJoin and playerQuit reach it only
     * while it is non-null.
     */
    var viewModel: QuickStartGameViewModel? = null

    // 本次进程内游戏是否已成功启动过
    var gameLaunched = false
    /**
     * True once a launch has succeeded in this process, or if the stored flag from an earlier
     * successful launch is set. It gates the extra "First" reports.
     */
    private fun hasLoadedGame(): Boolean {
        return if (gameLaunched) true else StorageManager.getDefault()
            .getBoolean("has_loaded_tt_game", false)
    }

    //游戏加载回调
    private val gameLoadListener = object : IGameLoadProcess {
        override fun onGameDownloadFailed(arg: String?) {
            LogManager.get().i(TAG, "onGameDownloadFailed::" + arg)
            TrackingReporter.reportTtWebGame(
                currentGameId,
                "onGameDownloadFailed",
                arg,
                duration = (SystemClock.elapsedRealtime() - loadStartTime)
            )
        }

        override fun onGameEnd(arg: String?) {
            LogManager.get().i(TAG, "onGameEnd::" + arg)
            TrackingReporter.reportTtWebGame(currentGameId, "onGameEnd", arg)
        }

        override fun onGameLaunchFailed(arg: String?) {
            LogManager.get().i(TAG, "onGameLaunchFailed::" + arg)
            TrackingReporter.reportTtWebGame(
                currentGameId,
                "onGameLaunchFailed",
                arg,
                duration = (SystemClock.elapsedRealtime() - loadStartTime)
            )
            // Failure never writes the stored flag. So every launch failure reports this extra
            // event until some launch succeeds, in this process or in a stored earlier run.
            if (!hasLoadedGame()) {
                TrackingReporter.reportTtWebGame(
                    currentGameId,
                    "onGameLaunchFailedFirst",
                    arg,
                    duration = (SystemClock.elapsedRealtime() - loadStartTime)
                )
            }
        }

        override fun onGameLaunchSuccess(arg: String?) {
            LogManager.get().i(TAG, "onGameLaunchSuccess::" + arg)
            TrackingReporter.reportTtWebGame(
                currentGameId,
                "onGameLaunchSuccess",
                arg,
                duration = (SystemClock.elapsedRealtime() - loadStartTime)
            )

            // Checked before the flag is written below, so only the first success recorded in
            // storage reports the "First" event. Later successes, including those in new
            // processes, skip it.
            if (!hasLoadedGame()) {
                TrackingReporter.reportTtWebGame(
                    currentGameId,
                    "onGameLaunchSuccessFirst",
                    arg,
                    duration = (SystemClock.elapsedRealtime() - loadStartTime)
                )
            }
            // Persisted, so hasLoadedGame stays true across process restarts even though
            // gameLaunched resets.
            StorageManager.getDefault().put("has_loaded_tt_game", true)

            // 标记启动成功
            gameLaunched = true
        }

        override fun onGameLoadFailed(arg: String?) {
            LogManager.get().i(TAG, "onGameLoadFailed::" + arg)
            TrackingReporter.reportTtWebGame(
                currentGameId,
                "onGameLoadFailed",
                arg,
                duration = (SystemClock.elapsedRealtime() - loadStartTime)
            )
        }

        // Order matters here. The game gets its id and download state first, observers are then
        // told it loaded, and only then are the bridge listeners and progress collector attached.
        override fun onGameLoadSuccess(arg: String?) {
            LogManager.get().i(TAG, "onGameLoadSuccess::" + arg)
            // Read once, so the value sent to the game and the value reported below always agree.
            val downloading = DownloadManager.isDownloading()
            val info = CocosGameInfo().apply {
                gameID = currentGameId
                isDownloading = downloading
            }
            // The game receives the string form of CocosGameInfo, so its format is whatever that
            // class's toString produces.
            info.toString().let {
                callCocos("onGameInfo", it)
                AppLogger.e(TAG, "onGameInfo: $it")
            }
            // postValue hands the value to the main thread asynchronously, so observers may see it
            // after the listeners below are attached.
            loadedLiveData.postValue(true)
            // Script events the game sends before load success have no handler registered here.
            addCocosListeners()
            registerDownloadProgressListener()
            TrackingReporter.reportTtWebGame(
                currentGameId,
                "onGameLoadSuccess",
                arg,
                duration = (SystemClock.elapsedRealtime() - loadStartTime),
                isAppDownloading = downloading
            )
        }
    }

    /**
     * Passed to the loader along with the load listener. Each lifecycle event only logs and
     * reports under the current game id.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate(owner: LifecycleOwner) {
            Log.i(TAG, "lifeCycleObserver::onCreate")
            TrackingReporter.reportTtWebGame(currentGameId, "onLifeCycle_onCreate")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart(owner: LifecycleOwner) {
            Log.i(TAG, "lifeCycleObserver::onStart")
            TrackingReporter.reportTtWebGame(currentGameId, "onLifeCycle_onStart")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume(owner: LifecycleOwner) {
            Log.i(TAG, "lifeCycleObserver::onResume")
            TrackingReporter.reportTtWebGame(currentGameId, "onLifeCycle_onResume")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause(owner: LifecycleOwner) {
            Log.i(TAG, "lifeCycleObserver::onPause")
            TrackingReporter.reportTtWebGame(currentGameId, "onLifeCycle_onPause")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop(owner: LifecycleOwner) {
            Log.i(TAG, "lifeCycleObserver::onStop")
            TrackingReporter.reportTtWebGame(currentGameId, "onLifeCycle_onStop")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner) {
            Log.i(TAG, "lifeCycleObserver::onDestroy")
            TrackingReporter.reportTtWebGame(currentGameId, "onLifeCycle_onDestroy")
        }
    }

    /**
     * Becomes true on load success and false on unload.
     */
    val loadedLiveData = WrapLivedata<Boolean>()

    /**
     * Records the start time and game id, then asks the loader to attach the game to the
     * container. Everything else is driven by the loader's callbacks.
     */
    fun loadCocosGame(
        fragment: Fragment?,
        container: ViewGroup?,
        gameId: String?,
        sceneId: String?
    ) {
        val msg = "loadCocosGame sceneId:$sceneId, tt_game_id:$gameId"
        // Logged before the guard, so calls that are rejected still leave a trace.
        GameEntryManager.logGameEvent(msg, gameId, null)
        // Returns without changing state when the fragment is missing or not added, the container
        // is null, or the id is null or empty. The previous game id and start time are kept in
        // that case.
        if (fragment == null || !fragment.isAdded || container == null || gameId.isNullOrEmpty()) return
        loadStartTime = SystemClock.elapsedRealtime()
        currentGameId = gameId

        TTGameLoader.getInstance().loadGame(fragment.activity, container, gameLoadListener, lifecycleObserver)
        TrackingReporter.reportTtWebGame(currentGameId, "loadGame")
    }

    /**
     * Created on demand by registerDownloadProgressListener. Cancelled and set back to null by
     * cancelDownloadProgressListener, so the next load builds a fresh scope.
     */
    private var gameScope: CoroutineScope? = null

    /**
     * Forwards only binary payloads, hex-encoded in lowercase: bytes 0x0A 0xFF become "0aff".
     * Payloads of any other type are dropped.
     */
    private val wssMessageListener = object : EventListener<WssResponseMessage>() {
        override fun onEvent(t: WssResponseMessage) {
            val data = t.data
            if (data is ByteArray) {
                ByteString.of(data, 0, data.size).hex().let {
                    callCocos("onRecvFrame", it)
                }
            }
        }
    }

    /**
     * A failure and a clean close both send the game the same disconnect event with an empty
     * payload. Retries are not forwarded.
     */
    private val wssConnectionListener = object : WssConnectionListener {
        override fun onConnect() {
            callCocos("onWssconnect", "")
        }

        override fun onFailure(response: Response?, t: Throwable) {
            callCocos("onWssDisconnect", "")
        }

        override fun onDisconnect(code: Int, reason: String) {
            callCocos("onWssDisconnect", "")
        }

        override fun onRetry(retryCount: Int) {
        }

    }

    /**
     * Reuses the existing scope if there is one. Each call launches another collector in it, and
     * cancelling the scope stops them all together.
     */
    private fun registerDownloadProgressListener() {
        if (gameScope == null) {
            gameScope = MainScope()
        }
        gameScope?.launch {
            // Each progress value reaches the game as its toString form. MainScope runs the
            // collector on the main thread.
            DownloadManager.progressFlow().collect { progress ->
                AppLogger.e(TAG, "progressData: $progress")
                callCocos("notifyDownloadStatus", progress.toString())
            }
        }
    }

    /**
     * Registers one handler per script event name. These names must match the ones removed in
     * removeCocosListeners. The websocket listeners are attached last.
     */
    private fun addCocosListeners() {
        TTGameCaller.getInstance().addListener("sendToServe", object : JsbBridgeWrapper.OnScriptEventListener {
            override fun onScriptEvent(p0: String?) {
                val wssC2SGameMessage = WssC2SGameMessage()
                // A null payload becomes an empty string and decodes to an empty ByteString.
                // Odd-length or non-hex input makes decodeHex throw, and nothing here catches it.
                wssC2SGameMessage.byteStringData = ByteString.decodeHex(p0 ?: "")

                WssManager.send(wssC2SGameMessage)
            }
        })
        TTGameCaller.getInstance()
            .addListener("getUserInfo", object : JsbBridgeWrapper.OnScriptEventListener {
                override fun onScriptEvent(p0: String?) {
                    // A new ClientInfo is built and serialized to JSON for every request.
                    val clientInfo = ClientInfo()
                    val clientInfoStr = JsonUtils.toJson(clientInfo)
                    callCocos("onUserInfo", clientInfoStr)
                }
            })
        TTGameCaller.getInstance()
            .addListener("getLivingRoomInfo", object : JsbBridgeWrapper.OnScriptEventListener {
                override fun onScriptEvent(p0: String?) {
                    // With no current room, the game receives id "" and mode 0.
                    val myLivingRoomInfoStr = TTLiveInfoBean().also { it.id = DranoLorState.currentRoom?.id ?: ""; it.mode = DranoLorState.currentRoom?.mode ?: 0 }.toString()
                    callCocos("onLivingRoomInfo", myLivingRoomInfoStr)
                }
            })
        TTGameCaller.getInstance().addListener("gameStage", object : JsbBridgeWrapper.OnScriptEventListener {
            override fun onScriptEvent(p0: String?) {
                // Parse or handling errors are logged and reported as gameStageException rather
                // than thrown back into the bridge.
                try {
                    AppLogger.e(TAG, "cocos call gameStage::p0::" + p0)
                    val fromJson = JsonUtils.fromJson(p0, GameStageBean::class.java)
                    handleStageChange(fromJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.get().warn(TAG, "playerQuitGame:" + e.message)
                    TrackingReporter.reportTtWebGame(currentGameId, "gameStageException", e.message)
                }
            }
        })
        TTGameCaller.getInstance()
            .addListener("doStatistics", object : JsbBridgeWrapper.OnScriptEventListener {
                override fun onScriptEvent(p0: String?) {
                    try {
                        AppLogger.e(TAG, "cocos call doStatistics::p0::" + p0)
                        // The event name and params come from the game's JSON, and every param
                        // entry is copied onto the tracked event. If no tracker is registered with
                        // ServiceLocator, nothing is tracked.
                        val fromJson = JsonUtils.fromJson(p0, GameSensorBean::class.java)
                        val getInstance =
                            ServiceLocator.getService(AnalyticsTrackerImpl::class.java)
                        if (getInstance != null) {
                            getInstance.track(BaseEvent(fromJson?.event).apply {
                                fromJson?.params?.forEach {
                                    put(it.key, it.value)
                                }
                            })
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.get().warn(TAG, "gameSensors:" + e.message)
                        TrackingReporter.reportTtWebGame(currentGameId, "doStatisticsException", e.message)
                    }
                }
            })
        // Errors here are only printed, unlike gameStage and doStatistics, which also report them.
        TTGameCaller.getInstance().addListener("cocosButtonClick", object : JsbBridgeWrapper.OnScriptEventListener {
            override fun onScriptEvent(p0: String?) {
                try {
                    AppLogger.e(TAG, "cocos call cocosButtonClick::p0::" + p0)
                    val fromJson = JsonUtils.fromJson(p0, CommonGameButtonClickBean::class.java)
                    handleCommonButtonClick(fromJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        TTGameCaller.getInstance().addListener("pageLayout", object : JsbBridgeWrapper.OnScriptEventListener {
            override fun onScriptEvent(p0: String?) {
                try {
                    AppLogger.e(TAG, "cocos call pageLayout::p0::" + p0)
                    val fromJson = JsonUtils.fromJson(p0, GamePageLayoutBean::class.java)
                    handlePageLayoutChange(fromJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        TTGameCaller.getInstance().addListener("navigate", object : JsbBridgeWrapper.OnScriptEventListener {
            override fun onScriptEvent(p0: String?) {
                try {
                    AppLogger.e(TAG, "cocos call navigate::navigateStr::" + p0)
                    navigateFromCocos(p0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Attached together with the script handlers, so websocket frames reach the game only
        // after it has loaded.
        WssManager.addListeners(wssMessageListener, wssConnectionListener)
    }

    /**
     * Posts the layout type and current game id on the event bus. A null bean posts a null type.
     */
    private fun handlePageLayoutChange(
        gamePageLayoutBean: GamePageLayoutBean?
    ) {
        AppLogger.e(TAG, "handleGamePageLayoutChange::: type::${gamePageLayoutBean?.type}")
        EventBus.post(GameTypeEvent(gamePageLayoutBean?.type, currentGameId))
    }

    /**
     * Parses the payload as UrlData and returns quietly if that yields null. An empty url does
     * nothing. A url with no params goes through Router.navigate. Otherwise each param is added to
     * a route builder: {"url":"/a","param":{"k":"v"}} becomes route("/a").param("k","v").open().
     */
    private fun navigateFromCocos(
         str: String?
    ) {
        AppLogger.e(TAG, "navigateFromCocos :: str = $str")
        val urlData = JsonUtils.fromJson(str, UrlData::class.java) ?: return
        AppLogger.e(TAG, "navigateFromCocos :: str = $str, data = $urlData")
        AppLogger.e(TAG, "navigateFromCocos ::  url = ${urlData.url}, params = ${urlData.param}")
        if (!StringUtils.isNullOrEmpty(urlData.url)) {
            if (urlData.param.isNullOrEmpty()) {
                urlData.url?.let { Router.navigate(it) }
            } else {
                urlData.url?.let { url ->
                    val builder = Router.route(url)
                    urlData.param?.forEach { (k, v) ->
                        builder.param(k, v)
                    }
                    builder.open()
                }
            }
        }
    }

    /**
     * Every known stage is reported with its own fields. Only playerJoin and playerQuit update the
     * view model's seats, and only playerJoinError can open a dialog. A null bean or an unknown
     * stage does nothing.
     */
    private fun handleStageChange(
        gameStateBean: GameStageBean?
    ) {
        when (gameStateBean?.stage) {
            "start" -> {
                TrackingReporter.reportTtWebGame(currentGameId, "gameStage", stage = gameStateBean.stage)
            }
            "playerJoin" -> {
                viewModel?.onPlayerSeatChanged(gameStateBean.data?.id, true)
                TrackingReporter.reportTtWebGame(
                    currentGameId,
                    "gameStage",
                    stage = gameStateBean.stage,
                    id = gameStateBean.data?.id
                )
            }
            "playerJoinError" -> {
                // Only this code opens the auth dialog. The error, scene and source are passed
                // through from the game's data, and any other code is only reported.
                if (gameStateBean.data?.code == 10015) {
                    Router.route("/new/auth/dialog")
                        .param("error", gameStateBean.data?.error)
                        .param("scene", gameStateBean.data?.data?.scene)
                        .param("source", gameStateBean.data?.data?.source)
                        .open()
                }
                TrackingReporter.reportTtWebGame(
                    currentGameId,
                    "gameStage",
                    stage = gameStateBean.stage,
                    id = gameStateBean.data?.id
                )
            }
            "playerQuit" -> {
                viewModel?.onPlayerSeatChanged(gameStateBean.data?.id, false)
                TrackingReporter.reportTtWebGame(
                    currentGameId,
                    "gameStage",
                    stage = gameStateBean.stage,
                    id = gameStateBean.data?.id
                )
            }
            "kill" -> {
                TrackingReporter.reportTtWebGame(
                    currentGameId,
                    "gameStage",
                    stage = gameStateBean.stage,
                    attackerId = gameStateBean.data?.attackerId,
                    victimId = gameStateBean.data?.victimId
                )
            }
            "end" -> {
                TrackingReporter.reportTtWebGame(
                    currentGameId,
                    "gameStage",
                    stage = gameStateBean.stage,
                    winTeamID = gameStateBean.data?.winTeamID
                )
            }
            "matchResult" -> {
                TrackingReporter.reportTtWebGame(
                    currentGameId,
                    "gameStage",
                    stage = gameStateBean.stage,
                    success = gameStateBean.data?.success,
                    error = gameStateBean.data?.error
                )
            }
        }
    }

    /**
     * Cancelling stops every collector launched in the scope. Nulling it lets the next load create
     * a new one.
     */
    private fun cancelDownloadProgressListener() {
        gameScope?.cancel()
        gameScope = null
    }

    /**
     * Removes handlers by the same names used when adding them.
     */
    private fun removeCocosListeners() {
        TTGameCaller.getInstance().removeListener("sendToServe")
        TTGameCaller.getInstance().removeListener("getUserInfo")
        TTGameCaller.getInstance().removeListener("getLivingRoomInfo")
        TTGameCaller.getInstance().removeListener("gameStage")
        TTGameCaller.getInstance().removeListener("doStatistics")
        TTGameCaller.getInstance().removeListener("cocosButtonClick")
        TTGameCaller.getInstance().removeListener("pageLayout")
        TTGameCaller.getInstance().removeListener("navigate")
        WssManager.removeListeners(wssMessageListener)
    }

    /**
     * Any Throwable from the bridge is printed and swallowed. Callers such as the websocket
     * listeners and the progress collector never see a failure.
     */
    fun callCocos(event: String, data: String) {
        AppLogger.e(TAG, "callCocos::event:$event,data:$data")
        try {
            TTGameCaller.getInstance().callMethod(event, data)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * A null context returns without doing anything. The progress collector stops before the game
     * unloads, so no status is pushed into a game being torn down. The id is reported before it is
     * cleared.
     */
    fun unloadGame2(context: Context?) {
        if (context == null) return
        cancelDownloadProgressListener()
        TTGameLoader.getInstance().unloadGame(context)
        removeCocosListeners()
        loadedLiveData.postValue(false)
        // The unload is reported only if a game id is set, so repeated unloads report once.
        currentGameId?.let {
            TrackingReporter.reportTtWebGame(it, "unloadGame")
        }
        currentGameId = null
    }

    /**
     * Acts on the button type sent by the game. Unknown or null types are ignored.
     */
    private fun handleCommonButtonClick(commonClickBean: CommonGameButtonClickBean?) {
        when (commonClickBean?.type) {
            "bindCP" -> {
                (Router.route("/bind/cp/dialog")
                    .param("target_member", commonClickBean.member)
                    .param("is_free", false)
                    .open() as? CallbackSlot<Boolean>)?.setCallback { }
            }

            "addPartner" -> {
                (Router.route("/bind/playmate/dialog")
                    .param("target_member", commonClickBean.member)
                    .param("original_price", commonClickBean.original_price)
                    .param("discount_price", commonClickBean.discount_price)
                    .open() as? CallbackSlot<Boolean>)?.setCallback {
                        // The dialog's Boolean result goes back to the game as "true" or "false".
                        // The bindCP dialog's result, by contrast, is discarded.
                        callCocos("onAddPartner", it.toString())
                    }
            }
            "memberInfo" -> {
                // Asks a dialog handler to show member info for the member supplied by the game.
                EventBus.post(DialogEvent("member_info", commonClickBean?.member))
            }
            "goBack" -> {
                // Closes every dialog tracked by DialogManager.
                DialogManager.closeAll()
            }
            "openGiftPannel" -> {
                val giftPanelBean = OpenGiftPanelBean()
                // Maps the game's gift type to a panel tab. A missing or unrecognised type falls
                // back to CLASSIC_BLIND_BOX, the same tab as "classic".
                val giftPanelMode = when (commonClickBean?.gift_type) {
                    "guanxuan" -> GiftMode.OFFICIAL_ANNOUNCEMENT
                    //挂件
                    "wreath" -> GiftMode.AVATAR
                    //关系
                    "relation" -> GiftMode.ZALVONOR
                    //古典
                    "classic" -> GiftMode.CLASSIC_BLIND_BOX
                    //水晶
                    "crystal" -> GiftMode.CP_BLIND_BOX
                    //背包
                    "backpack" -> GiftMode.PIECE_PACKET
                    else -> GiftMode.CLASSIC_BLIND_BOX
                }
                giftPanelBean.firstMode = giftPanelMode
                giftPanelBean.useNewMemberPanel = false
                giftPanelBean.target = commonClickBean?.member
                EventBus.post(DialogEvent("gift_panel", giftPanelBean))

            }
        }
    }
}
