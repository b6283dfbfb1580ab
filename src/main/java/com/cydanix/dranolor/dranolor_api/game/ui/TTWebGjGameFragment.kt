/*
 * Bridges a Cocos web game and the app: the game's JSON events arrive in onInterceptEvent, which
 * reads data.type and dispatches on the main thread to the gj_ handlers. Those handlers open
 * dialogs, post event-bus events, send tracking reports, or answer the game through
 * gj_sendJsonToGameEngine. The WebSocket client is tied in both ways: binary frames and connection
 * changes are forwarded to the game, and gj_sendToServe sends the game's messages back to the
 * server. The observer is registered in onCreate and removed in onDestroy, and the game receives
 * its initial info once the view exists.
 */
package com.cydanix.dranolor.dranolor_api.game.ui

import app.analytics3.AnalyticsSdk
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.cydanix.dranolor.dranolor_api.bean.OpenGiftPanelBean
import com.cydanix.dranolor.dranolor_api.game.bean.TTLiveInfoBean
import com.cydanix.dranolor.dranolor_api.game.bean.TTUserBean
import com.cydanix.dranolor.dranolor_api.ttgame.GameSensorBean
import com.cydanix.dranolor.dranolor_api.ttgame.bean.CocosGameInfo
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.data.game.tt.CommonGameButtonClickBean
import com.alrivio.core.common.data.game.tt.GamePageLayoutBean
import com.alrivio.core.common.data.game.tt.GameStageBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.wss.bean.WssC2SGameMessage
import com.alrivio.core.wss.bean.WssResponseMessage
import com.alrivio.feature.webview.bean.ClientInfo
import com.velneto.telnolio.game.fragment.BaseGameFragment
import app.event5.DialogEvent
import app.event.EventBusHelper
import dranolor.DranoLorGameStateHandler
import playlink.callbacks.GameCallback
import chat.event.EntityIdEvent
import chat.event.GameTypeEvent
import gamelog.DefaultGameLogger
import app.room.panel.GiftMode
import app.util5.JsonUtils
import app.dranolor.state.DranoLorState
import app.log2.LogFacade
import app.wss.EventCallback
import okhttp3.Response
import okio.ByteString
import org.json.JSONObject
import app.callback.CallbackSlot
import app.router2.Router
import statistics.BaseEvent
import analytics3.AnalyticsTracker
import wss.ConnectListener
import wss.WssClient

class TTWebGjGameFragment : BaseGameFragment(), GameCallback {

    companion object {
        const val TAG = "TTWebGjGameFragment"
        /**
         * Puts the two ids into the arguments bundle under these keys before the fragment is
         * attached; gameId and roomId used below are not declared here and come from
         * BaseGameFragment.
         */
        fun newInstance(gameId: String, roomId: String): TTWebGjGameFragment {
            val fragment = TTWebGjGameFragment()
            val arg = Bundle()
            arg.putString("key_extra_game_id", gameId)
            arg.putString("key_extra_room_id", roomId)
            fragment.arguments = arg
            return fragment
        }
    }

    private val logTag = TAG

    /**
     * Used by onInterceptEvent so every gj_ handler runs on the main thread, whatever thread the
     * game event arrived on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 监听链接状态
     */
    private val gameConnectListener = object : ConnectListener {
        // Reconnect attempts are not reported; the game only learns of open, close and failure.
        override fun onReconnecting(failureTimes: Int) {}
        override fun onClosed(code: Int, reason: String) {
            // Close and failure both send the same "onWssDisconnect" with empty data, so the game
            // cannot tell a clean close from an error.
            gj_sendJsonToGameEngine("onWssDisconnect", "")
        }

        override fun onOpen() {
            // The message type is sent exactly as written, with a lowercase "c", unlike
            // "onWssDisconnect".
            gj_sendJsonToGameEngine("onWssconnect", "")
        }

        override fun onFailure(response: Response?, t: Throwable) {
            gj_sendJsonToGameEngine("onWssDisconnect", "")

        }
    }

    /**
     * 监听服务消息
     */
    private val gameWssObserver = object : EventCallback<WssResponseMessage> {
        override fun onEvent(event: WssResponseMessage) {
            // Text or other non-binary frames are dropped; only byte payloads reach the game.
            if (event.data !is ByteArray) return
            val byteArray = event.data as? ByteArray ?: return
            // The whole array is decoded as UTF-8 text, e.g. bytes 0x68 0x69 become "hi", and
            // forwarded as an "onRecvFrame" message.
            val dataString = ByteString.of(byteArray, 0, byteArray.size).utf8()
            gj_sendJsonToGameEngine("onRecvFrame", dataString)
        }
    }

    /**
     * Every message to the game goes through this one method, which hands it to the inherited
     * sendKeyJsonToGameEngine.
     */
    private fun gj_sendJsonToGameEngine(msgType: String, data: String) {
        sendKeyJsonToGameEngine(msgType, data)
    }

    private fun handleCommonClickAction(commonClickBean: CommonGameButtonClickBean?) {
        // A null bean or an unknown type matches no branch and does nothing. The two routed
        // dialogs are used only if the route result is a CallbackSlot<Boolean>, and their
        // callbacks are empty, so the result is ignored.
        when (commonClickBean?.type) {
            "addPartner" -> {
                (Router.route("/bind/playmate/dialog")
                    .addParameter("target_member", commonClickBean?.member)
                    .addParameter("original_price", commonClickBean?.original_price)
                    .addParameter("discount_price", commonClickBean?.discount_price)
                    .build() as? CallbackSlot<Boolean>)?.setCallback {}
            }

            "bindCP" -> {
                (Router.route("/bind/cp/dialog")
                    .addParameter("target_member", commonClickBean?.member)
                    .addParameter("is_free", false)
                    .build() as? CallbackSlot<Boolean>)?.setCallback { }
            }

            "memberInfo" -> {
                // The member info dialog is requested through the event bus instead of the router.
                EventBusHelper.post(
                    DialogEvent("member_info", commonClickBean?.member)
                )
            }

            "openGiftPannel" -> {
                // The game's gift_type string picks the panel's first tab; a null or unknown value
                // such as "foo" falls back to CLASSIC_BLIND_BOX, the same as "classic".
                val firstMode = when (commonClickBean.gift_type) {
                    "classic" -> GiftMode.CLASSIC_BLIND_BOX
                    "crystal" -> GiftMode.CP_BLIND_BOX
                    "backpack" -> GiftMode.PIECE_PACKET
                    "relation" -> GiftMode.ZALVONOR
                    "wreath" -> GiftMode.AVATAR
                    "guanxuan" -> GiftMode.OFFICIAL_ANNOUNCEMENT
                    else -> {
                        GiftMode.CLASSIC_BLIND_BOX
                    }
                }
                // The panel targets the clicked member and keeps useNewMemberPanel off.
                val data = OpenGiftPanelBean().apply {
                    this.firstMode = firstMode
                    this.useNewMemberPanel = false
                    this.target =
                        commonClickBean.member
                }
                EventBusHelper.post(
                    DialogEvent("gift_panel", data)
                )
            }

            "gameRecord" -> {
                // Posts the clicked member's id, which may be null if the payload had no member.
                EventBusHelper.post(EntityIdEvent(commonClickBean.member?.id))
            }
        }
    }

    //处理游戏页面布局变化
    private fun handleGamePageLayoutChange(gamePageLayoutBean: GamePageLayoutBean?) {
        LogFacade.info(logTag, "handleGamePageLayoutChange::: type::${gamePageLayoutBean?.type}")
        // Forwards the layout type paired with this fragment's gameId; a null bean still posts an
        // event with a null type.
        EventBusHelper.post(GameTypeEvent(gamePageLayoutBean?.type, gameId))
    }

    //处理游戏阶段事件
    private fun handleGameStageChange(gameStateBean: GameStageBean?) {
        // Each known stage sends a "gameStage" report with only the fields relevant to that stage;
        // null or unknown stages do nothing.
        when (gameStateBean?.stage) {
            "matchResult" -> {
                TrackingReporter.reportTtWebGame(
                    gameId,
                    "gameStage",
                    stage = gameStateBean?.stage,
                    success = gameStateBean?.data?.success,
                    error = gameStateBean?.data?.error
                )
            }

            "start" -> {
                TrackingReporter.reportTtWebGame(
                    gameId,
                    "gameStage",
                    stage = gameStateBean?.stage
                )
            }

            "kill" -> {
                TrackingReporter.reportTtWebGame(
                    gameId,
                    "gameStage",
                    stage = gameStateBean?.stage,
                    attackerId = gameStateBean?.data?.attackerId,
                    victimId = gameStateBean?.data?.victimId
                )
            }

            "end" -> {
                TrackingReporter.reportTtWebGame(
                    gameId,
                    "gameStage",
                    stage = gameStateBean?.stage,
                    winTeamID = gameStateBean?.data?.winTeamID
                )
            }

            "playerJoin" -> {
                // The join is passed to the state handler with true before reporting; playerQuit
                // below passes false for the same id.
                DranoLorGameStateHandler.onPlayerIn(gameStateBean?.data?.id, true)
                TrackingReporter.reportTtWebGame(
                    gameId,
                    "gameStage",
                    stage = gameStateBean?.stage,
                    id = gameStateBean?.data?.id
                )
            }

            "playerQuit" -> {
                DranoLorGameStateHandler.onPlayerIn(gameStateBean?.data?.id, false)
                TrackingReporter.reportTtWebGame(
                    gameId,
                    "gameStage",
                    stage = gameStateBean?.stage,
                    id = gameStateBean?.data?.id
                )
            }

            "playerJoinError" -> {
                // Only error code 10015 opens the auth dialog, passing the error, scene and
                // source; any other code is only reported.
                if (gameStateBean?.data?.code == 10015) {
                    Router.route("/new/auth/dialog")
                        .addParameter("error", gameStateBean?.data?.error)
                        .addParameter("scene", gameStateBean?.data?.data?.scene)
                        .addParameter("source", gameStateBean?.data?.data?.source)
                        .build()
                }
                TrackingReporter.reportTtWebGame(
                    gameId,
                    "gameStage",
                    stage = gameStateBean?.stage,
                    id = gameStateBean?.data?.id
                )
            }

            else -> {}
        }
    }

    private fun unRegisterCustomEvents() {
        // Undoes the addObserver call in onCreate so the destroyed fragment stops receiving frames
        // and connection callbacks.
        WssClient.removeObserver(gameWssObserver)
    }

    override fun getRoomInfo(): HashMap<String, Any> {
        val params: HashMap<String, Any> = HashMap<String, Any>()
        params["room_id"] = roomId
        var mode: Any = ""
        // Mode stays an empty string when there is no current room or its mode is null, so the
        // "mode" value is not always of the same type.
        DranoLorState.currentRoom?.let {
            it.mode?.let { it1 ->
                mode = it1
            }
        }
        params["mode"] = mode
        return params
    }

    override fun getShortLoading(): Boolean {
        // Always asks the base class for the short loading variant.
        return true
    }

    /*
     *  button点击事件
     */
    fun gj_cocosButtonClick(p0: String?) {
        try {
            LogFacade.info(logTag, "cocos call cocosButtonClick::p0::$p0")
            // Parse or dispatch errors are only printed, with no tracking report, unlike
            // gj_doStatistics and gj_gameState.
            handleCommonClickAction(JsonUtils.fromJson(p0, CommonGameButtonClickBean::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
       *游戏上报
       */
    fun gj_doStatistics(json: String?) {
        try {
            LogFacade.info(logTag, "cocos call doStatistics::json::$json")
            val sensorInfo = JsonUtils.fromJson(json, GameSensorBean::class.java)
            // A missing tracker plugin makes trackSdk null and the event is silently dropped; a
            // plugin of another type throws here and is caught below.
            val trackSdk = AnalyticsSdk.findPlugin(
                AnalyticsTracker::class.java
            ) as AnalyticsTracker?
            trackSdk?.let {
                val payload = BaseEvent(sensorInfo?.event)
                // Every key of the game's params is copied into the event unchanged, e.g.
                // {"level": 3} adds level = 3.
                sensorInfo?.params?.forEach { (t, u) ->
                    payload.put(t, u)
                }
                it.handleEvent(payload)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogFacade.error(logTag, "gameSensors:" + e.message)
            // Failures are reported as "doStatisticsException" with the exception message so they
            // can be seen outside the device log.
            TrackingReporter.reportTtWebGame(
                gameId, "doStatisticsException", error = e.message
            )
        }
    }

    /*
     *  返回游戏状态
     */
    fun gj_gameState(p0: String?) {
        try {
            LogFacade.info(logTag, "cocos call gameStage::p0::$p0")
            handleGameStageChange(JsonUtils.fromJson(p0, GameStageBean::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
            LogFacade.error(logTag, "playerQuitGame:" + e.message)
            // Failures in parsing or stage handling are reported as "gameStageException".
            TrackingReporter.reportTtWebGame(gameId, "gameStageException", error = e.message)
        }
    }

    /*
       *获取直播间id
       */
    fun gj_getLiveRoomInfo() {
        // With no current room the game gets an id of "" and a mode of 0 instead of nulls.
        val roomBean = TTLiveInfoBean().also {
            it.id = DranoLorState.currentRoom?.id ?: ""
            it.mode = DranoLorState.currentRoom?.mode ?: 0
        }
        // Serialized with toString(), whereas gj_getUserInfo uses JsonUtils.toJson.
        gj_sendJsonToGameEngine("onLivingRoomInfo", roomBean.toString())
    }

    /*
       *获取用户信息
       */
    fun gj_getUserInfo() {
        val clientInfo = ClientInfo()
        val userBean = TTUserBean().also {
            it.current_timestamp = clientInfo.current_timestamp
            // A fresh Member is built so that only id and member_id of the current member reach
            // the game.
            val member1 = Member()
            member1.id = clientInfo.current_member?.id
            member1.member_id = clientInfo.current_member?.member_id
            it.current_member = member1
            it.api_key = clientInfo.api_key
            it.code_tag = clientInfo.code_tag
            it.channel = clientInfo.channel
            // The auth token and HTTP URL are included, which lets the game make its own API
            // calls.
            it.auth_token = clientInfo.auth_token
            it.httpUrl = clientInfo.httpUrl
            // Only the brand and Language headers are copied, and absent keys are skipped, e.g.
            // {brand: x, Token: y} gives {brand: x}.
            it.headerParam = listOf("brand", "Language")
                .mapNotNull { key -> clientInfo.headerParam[key]?.let { key to it } }.toMap(HashMap())
        }
        gj_sendJsonToGameEngine("onUserInfo", JsonUtils.toJson(userBean))
    }

    fun gj_pageLayout(json: String?) {
        try {
            LogFacade.info(logTag, "cocos call pageLayout::p0::$json")
            handleGamePageLayoutChange(JsonUtils.fromJson(json, GamePageLayoutBean::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun gj_sendToServe(msg: String?) {
        WssClient.sendC2SGameMessage(
            WssC2SGameMessage().also {
                // The game's text is sent as UTF-8 bytes; when the event has no "msg" field,
                // optString supplies "" and an empty message is sent.
                it.byteStringData = ByteString.encodeUtf8(msg)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here rather than in onViewCreated, so frames and connection changes can be
        // forwarded before the view exists; onDestroy removes the observer.
        WssClient.addObserver(gameWssObserver, gameConnectListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterCustomEvents()
        TrackingReporter.reportTtWebGame(gameId, "onDestroy")
    }

    /**
     * 处理 cocos js 发来的消息。
     * @param json String
     * @return Boolean
     */
    override fun onInterceptEvent(json: String): Boolean {
        try {
            // The payload is read from data.type and data.data; JSON that cannot be parsed lands
            // in the catch, is logged and returns false.
            val map = JSONObject(json)
            val type = map.optJSONObject("data")?.optString("type", "")
            return if (!type.isNullOrEmpty()) {
                DefaultGameLogger.logMessage(logTag, "GameEvent old 消息类型为空，无法处理")
                val eventType = type
                // Dispatch is deferred to the main thread, so the handlers' results and exceptions
                // do not reach this method's try block.
                mainHandler.post {
                    when (eventType) {
                        "pageLayout" -> {
                            // Handlers receive only the inner data.data object as a string, not
                            // the whole event.
                            gj_pageLayout(map.optJSONObject("data").optJSONObject("data").toString())
                        }

                        "gameStage" -> gj_gameState(map.optJSONObject("data").optJSONObject("data").toString())
                        "getLivingRoomInfo" -> gj_getLiveRoomInfo()
                        "cocosButtonClick" -> gj_cocosButtonClick(
                            map.optJSONObject("data").optJSONObject("data").toString()
                        )

                        "sendToServe" -> gj_sendToServe(
                            map.optJSONObject("data").optJSONObject("data").optString("msg")
                                .toString()
                        )

                        "doStatistics" -> gj_doStatistics(
                            map.optJSONObject("data").optJSONObject("data").toString()
                        )

                        "getUserInfo" -> gj_getUserInfo()
                        "navigate" -> {
                            // 当前无需处理
                            eventType == "navigate"
                        }

                        else -> {}
                    }
                }
                // True is returned as soon as a non-empty type is found, before the posted handler
                // runs, even for "navigate" or unknown types.
                true
            } else {
                return false
            }
        } catch (e: Exception) {
            DefaultGameLogger.logException(logTag, "解析old GameEvent消息失败", e)
        }
        return false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once the view exists the game is told its id, and isDownloading is always false from
        // this fragment.
        gj_sendJsonToGameEngine(
            "onGameInfo", CocosGameInfo().also {
                it.gameID = gameId
                it.isDownloading = false

            }.toString()
        )
        // The "loadGame" report is sent after the game info, marking that the game view was
        // created.
        TrackingReporter.reportTtWebGame(gameId, "loadGame")
    }
}
