/*
 * Tracks at most one active game match for the whole process: it holds the current matching bean
 * and a numeric state, updates both from server push events, HTTP results and game lifecycle
 * callbacks, and passes changes on to registered listeners. A match begins through
 * enterMatchingPager or onChatInviteGameStart. Events whose gmId differs from the current match
 * are ignored. Every exit path ends in onExitGameMatchProcess, which clears the match and resets
 * the state. The state normally moves from join matching to pre loading to playing. Progress,
 * played-game and quit reports go to the game-match API asynchronously, and their outcome is only
 * logged.
 */
package app.gamematch

import android.util.Log

import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.showTextToast
import app.date.TimeUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.queue.runOnMainDelayed
import app.router2.Router

import analytics.AnalyticsApi
import gamematch.GameErrorCode
import gamematch.GameMatchManager
import gamematch2.GameMatchApi

import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.game_match.GmGameRoomBean
import com.alrivio.core.common.data.game_match.GmMatchingBean
import com.alrivio.core.common.data.game_match.GmSettlementDetailBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.velneto.game.match.bean.GmParams
import com.velneto.game.match.fragment.GMMatchingFragment

import format.DataFormat

import log.xlog.Logger

import service.ServiceLocator

import statistics.BaseEvent

import java.util.concurrent.CopyOnWriteArraySet

object GmManager {
    /**
     * Holds the single active match. onGameJoinMatching and onChatInviteGameStart set it,
     * onExitGameMatchProcess clears it, and matchingInfo exposes it read-only.
     */
    private var currentMatching: GmMatchingBean? = null

    /**
     * A copy-on-write set lets a listener add or remove itself while a forEach notification is
     * running, without a ConcurrentModificationException. Adding the same listener twice keeps
     * only one entry.
     */
    private val listeners = CopyOnWriteArraySet<GameMatchListener>()

    val matchingInfo: GmMatchingBean?
        get() = currentMatching

    fun addListener(listener: GameMatchListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: GameMatchListener) {
        listeners.remove(listener)
    }

    /**
     * Does nothing without a current gmId. The request is fire-and-forget: success, error and
     * failure are only logged, with no retry and no change to the state.
     */
    fun reportGameProgress(progress: Int) {
        val gmId = matchingInfo?.gmId
        if (gmId == null) {
            logDebug("[reportGameProgress] error:game match id is null!")
            return
        }
        logDebug("reportGameProgress ~~ $progress")
        val gmGameMatchApi = NetworkManager.createService(GameMatchApi::class.java)
        val param = GmParams().also {
            it.gmId = gmId
            it.progress = progress
        }
        gmGameMatchApi.reportProgress(param).enqueueApi {
            onSuccess { _, _ ->
                logDebug("reportGameProgress success ~~")
            }
            onError { _, result ->
                logDebug("reportGameProgress onError ~~ ${result?.code} ${result?.data}")
            }
            onFailure { _, e ->
                logDebug("reportGameProgress onError ~~ ${Log.getStackTraceString(e)}")
            }
        }
    }

    /**
     * When isGmGame is false the report is sent even with no active match, because only gameTy
     * goes to reportPlayGame and gmId is used just for the guard.
     */
    fun reportGamePlayed(gameTy: Int, isGmGame: Boolean) {
        val gmId = matchingInfo?.gmId
        if (isGmGame && gmId == null) {
            logDebug("[reportGamePlayed] error:game match id is null! isGmGame:$isGmGame, gameTy:$gameTy")
            return
        }
        logDebug("reportGamePlayed ~~ , isGmGame:$isGmGame, gameTy:$gameTy")
        val gmGameMatchApi = NetworkManager.createService(GameMatchApi::class.java)
        gmGameMatchApi.reportPlayGame(gameTy).enqueueApi {
            onSuccess { _, _ ->
                logDebug("reportGamePlayed success ~~ $isGmGame, gameTy:$gameTy")
            }
            onError { _, result ->
                logDebug("reportGamePlayed onError ~~ ${result?.code} ${result?.data} isGmGame:$isGmGame, gameTy:$gameTy")
            }
            onFailure { _, e ->
                logDebug("reportGamePlayed onError ~~ ${Log.getStackTraceString(e)} isGmGame:$isGmGame, gameTy:$gameTy")
            }
        }
    }

    /**
     * A null gameType or matchType is reported as -1. element_content_a is the current time in
     * whole seconds, so 5,250 ms becomes 5.
     */
    private fun trackGameQuit(sensorTag: String?, gameType: Int?, matchType: Int?, matchingStartTs: Long) {
        val event = BaseEvent("alrivio_mutual_click")
        event.put("title", "game_match_quit")
        event.put("element_content", gameType ?: -1)
        event.put("mutual_click_is_success", true)
        event.put("mutual_object_id", matchType ?: -1)
        event.put("attachment_id", matchingStartTs)
        event.put("element_content_a", TimeUtils.currentTimeMillis() / 1000)

        // Maps the page that started the match to its reported source
        when (sensorTag) {
            "system_popup" -> {
                event.put("element_content_b", "system_popup")
            }

            "GameListFragment" -> {
                event.put("element_content_b", "moregame")
            }

            "RecentGameViewGameListFragment" -> {
                event.put("element_content_b", "moregame_played")
            }

            "PushClick" -> {
                event.put("element_content_b", "push")
            }

            "DiscoverFragment" -> {
                event.put("element_content_b", "alrivio")
            }

            "RecentGameViewDiscoverAdapter" -> {
                event.put("element_content_b", "alrivio_played")
            }

            "GmReceiveInviteDialog" -> {
                event.put("element_content_b", "game_bell")
            }

            "GmSettlementDialog" -> {
                event.put("element_content_b", "settlement")
            }
            "GmRegisterGuideDialog" -> {
                event.put("element_content_b", "new_gamepopup")
            }
            else -> {
                // A null or unrecognised sensorTag falls through to "other".
                event.put("element_content_b", "other")
            }
        }

        // If no analytics plugin is found, the event is dropped without error.
        val eventApi = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        eventApi?.handleEvent(event)
    }

    fun enterMatchingPager(
        sensorTag: String?,
        data: GmMatchingBean?,
        gameTy: Int?,
        bgColor: String?,
        gameName: String?,
        isCreate: Boolean,
    ) {
        // A null bean leaves the state untouched and opens no page.
        if (data == null) {
            logDebug("[${sensorTag}] enterMatchingPager error:game matching data is null!")
            return
        }
        // Stores the bean and sets the join state before routing, so the matching page and the
        // later start-event checks can see it through matchingInfo.
        onGameJoinMatching(data)
        logDebug(" enterMatchingPager  isCreate:$isCreate, $gameName")
        Router.route("/gm/matching").addParameter("game_match_id", data.gmId)
            .addParameter("game_ty", gameTy).addParameter("bg_color", bgColor)
            .addParameter("game_name", gameName).addParameter("is_create", isCreate)
            .addParameter("from_page", sensorTag).addParameter("match_type", data.matchType)
            .addParameter("match_start_ts", data.clientMatchStartTs)
            .build()
        // A played-game report is sent only when gameTy is known, and always as a match game.
        if (gameTy != null) {
            reportGamePlayed(gameTy, true)
        }
        val roomBean = data.roomBean
        // If the bean says the game has already started and carries a room, the start event is
        // replayed 1000 ms later on the main thread. The gmId check inside passes only if no other
        // call cleared or replaced the match during that second.
        if (data.isGameStart && roomBean != null) {
            runOnMainDelayed(1000) {
                logDebug(" enterMatchingPager  isCreate:$isCreate, $gameName")
                Log.i(
                    "GmManager",
                    " enterMatchingPager  isCreate:$isCreate, gameName:$gameName, isGameStart:${data.isGameStart}"
                )
                onReceiveGameStartEvent(roomBean, data)
            }
        }
    }

    /**
     * Needs an active match and shows a toast otherwise. The quit is tracked first, and then the
     * request is sent.
     */
    fun exitGameMatching(sensorTag: String?, gameTy: Int?, matchType: Int?, startTs: Long) {
        val gmId = matchingInfo?.gmId
        if (gmId == null) {
            showTextToast("[exitGameMatching]error: game match id is null!")
            logDebug("[exitGameMatching]error: game match id is null!")
            return
        }
        logDebug("exitGameMatching ~~")
        trackGameQuit(sensorTag, gameTy, matchType, startTs)
        val gmGameMatchApi = NetworkManager.createService(GameMatchApi::class.java)
        val param = GmParams().also {
            it.gmId = gmId
        }
        gmGameMatchApi.quitGameMatch(param).enqueueApi {
            onSuccess { _, _ ->
                logDebug("exitGameMatching success ~~")
            }
            onError { _, result ->
                logDebug("exitGameMatching onError ~~ ${result?.code} ${result?.data}")
            }
            onFailure { _, e ->
                logDebug("exitGameMatching onError ~~ ${Log.getStackTraceString(e)}")
            }
        }
        // Local state is cleared at once, without waiting for the quit response, so a failed
        // request still leaves the app out of the match.
        onExitGameMatchProcess()
    }

    /**
     * Clears only the local state and sends no quit request to the server.
     */
    fun onSelfExitGameRoom() {
        logDebug("onSelfExitGameRoom..")
        onExitGameMatchProcess()
    }

    /**
     * The parameter matchingInfo shadows the property, which is why the current match is read
     * through GmManager.matchingInfo. The event is dropped if there is no match, the id differs,
     * or roomId is 0.
     */
    fun onReceiveGameStartEvent(roomInfo: GmGameRoomBean, matchingInfo: GmMatchingBean) {
        val gmId = GmManager.matchingInfo?.gmId
        if (gmId == null) {
            logDebug("onReceiveGameStartEvent gm id is null")
            return
        }
        if (matchingInfo.gmId != gmId) {
            logDebug("onReceiveGameStartEvent return.. $gmId != ${matchingInfo.gmId}")
            return
        }
        if (roomInfo.roomId == 0) {
            logDebug("onReceiveGameStartEvent return, room id is null or 0")
            return
        }
        logDebug("onReceiveGameStartEvent $roomInfo")
        // Counts the seats that have a memberId before and after the incoming bean is merged into
        // the current one with updateData.
        val lastSize = GmManager.matchingInfo?.gameSeats?.filter {
            it.memberId != null
        }?.size ?: 0
        GmManager.matchingInfo?.updateData(matchingInfo)
        val newSize = GmManager.matchingInfo?.gameSeats?.filter { it.memberId != null }?.size ?: 0
        // Listeners get the seat change now, unless the state is already playing.
        onMatchingDataChanged()

        // Enter the room later when the number of seated members changed
        runOnMainDelayed(if (lastSize == newSize) 0L else 1000L) {
            listeners.forEach {
                it.onEnterGameRoom(matchingInfo, roomInfo)
            }
            // Pre loading is set only after every listener has been told to enter the room, and
            // only while a match still exists.
            onGameStartLoading()
        }
    }

    fun onReceiveGameMemberChangedEvent(matchingInfo: GmMatchingBean) {
        // Ignores member updates with no current match or with another match's id. Otherwise it
        // merges the data and notifies listeners.
        if (GmManager.matchingInfo == null || matchingInfo.gmId != GmManager.matchingInfo!!.gmId) {
            return
        }
        GmManager.matchingInfo?.updateData(matchingInfo)
        onMatchingDataChanged()
        logDebug("onReceiveGameMemberChangedEvent->${GmManager.matchingInfo?.gameSeats}")
    }

    fun onReceiveGameMatchStopEvent(gameInfo: GmMatchingBean) {
        if (GmManager.matchingInfo == null || gameInfo.gmId != GmManager.matchingInfo!!.gmId) {
            logDebug("onReceiveGameMatchStopEvent, return[${GmManager.matchingInfo?.gmId} != ${gameInfo.gmId}]")
            return
        }
        // Listeners receive the server's error text before the match is cleared, so they can still
        // read matchingInfo while handling it.
        listeners.forEach {
            it.onGameMatchingStop(
                gameInfo.errorTxt
            )
        }
        onExitGameMatchProcess()
    }

    /**
     * Returns true and adopts the bean only when no match with a positive gmId exists, so a gmId
     * of 0 counts as free. Unlike onGameJoinMatching, it leaves state unchanged.
     */
    fun onChatInviteGameStart(bean: GmMatchingBean): Boolean {
        val id = matchingInfo?.gmId ?: 0L
        if (id > 0L) {
            logDebug("onChatInviteGameStart has running gmId:${id},return new arrive:${bean.gmId}")
            return false
        }
        currentMatching = bean
        logDebug("onChatInviteGameStart ..")
        return true
    }

    fun onLogout() {
        logDebug("onLogout]")
        onExitGameMatchProcess()
    }

    fun onReceiveGameSettlementEvent(settlementDetailBean: GmSettlementDetailBean) {
        // The register guide is reset for any positive reward before the id check, so this happens
        // even when the settlement belongs to another match.
        if (settlementDetailBean.rewardGold > 0L) {
            GameMatchManager.resetRegisterGuide()
        }
        if (matchingInfo == null || settlementDetailBean.gmId != matchingInfo!!.gmId) {
            logDebug("onReceiveGameSettlementEvent, return[${GmManager.matchingInfo?.gmId} != ${settlementDetailBean.gmId}]")
            return
        }
        // The settlement page receives the whole detail bean serialized as JSON. After that the
        // local match is cleared.
        Router.route("/gm/settlement")
            .addFormattedParameter("settlement_detail", settlementDetailBean, DataFormat.JSON)
            .build()
        logDebug("onReceiveGameSettlementEvent..")
        onExitGameMatchProcess()
    }

    fun onAddGameView() {
        // Once the game is playing, a newly added game view is not announced again.
        if (state == GM_STATE_PLAYING_GAME) {
            logDebug("onAddGameView.. is playing, return")
            return
        }
        listeners.forEach {
            it.onGameViewAdded()
        }
        logDebug("onAddGameView..")
    }

    fun onGameStartLoading() {
        // Pre loading is only set while a match exists. A null match leaves the state as it was.
        if (matchingInfo == null) {
            logDebug("onGameStartLoading.. not have game match")
            return
        }
        state = GM_STATE_PRE_LOADING
        logDebug("onGameStartLoading..")
    }

    fun onGameLoadingProgress(stage: Int, retCode: Int, progress: Int) {
        if (matchingInfo?.gmId == null) {
            logDebug("onGameLoadingProgress error:game match id is null!")
            return
        }
        logDebug("onGameLoadingProgress.. progress:$progress")
    }

    fun onGameLoadFinished() {
        logDebug("onGameLoadFinished")
        // Reports 100% only before the playing state is reached. With no match, reportGameProgress
        // itself returns early.
        if (state != GM_STATE_PLAYING_GAME) {
            reportGameProgress(100)
            logDebug("onGameLoadFinished report progress 100")
        }
    }

    fun onGameStartPlaying() {
        if (matchingInfo == null) {
            logDebug("onGameStartPlaying.. not have game match")
            return
        }
        // From this point onMatchingDataChanged and onAddGameView stop notifying listeners.
        state = GM_STATE_PLAYING_GAME
        listeners.forEach {
            it.onGameStartPlaying()
        }
        logDebug("onGameStarted..")
    }

    fun onGameRoomClosed() {
        logDebug("onGameRoomClosed")
        onExitGameMatchProcess()
    }

    /**
     * On return to the foreground, re-checks the match with the server and, if it is still valid
     * with a room, routes into that live room. It stops early when there is no match or the
     * matching page is already showing.
     */
    fun onAppResultToForeground() {
        val id = matchingInfo?.gmId ?: 0L
        if (id <= 0) {
            logDebug("onAppResultToForeground, no matching, return")
            return
        }
        if (NavigationManager.getCurrentFragment() is GMMatchingFragment) {
            logDebug("onAppResultToForeground, in GMMatchingFragment, return")
            return
        }
        val gamePlaying = (Router.route("/is/playing/gm/game").build() as? Boolean) ?: false
        if (gamePlaying) {
            val inMinimizeRoom = (Router.navigate2("/friend/live/minimize") as? Boolean) == true
            val inLiveRoom = (Router.navigate2("/showing/live_room") as? Boolean) ?: false
            // Returns when exactly one of live room and minimized room reports true. For example,
            // live true and minimized false returns; both true or both false go on to the query.
            if ((inLiveRoom && !inMinimizeRoom) || (inMinimizeRoom && !inLiveRoom)) {
                logDebug("onAppResultToForeground, in live room and playing gm game, return")
                return
            }
        }
        // Each failed check below clears the local match, so a match the server no longer confirms
        // is dropped here.
        queryGameMatch { bean, gmGameRoomBean ->
            if (bean == null) {
                logDebug("onAppResultToForeground queryGameMatchResult, bean == null, return")
                onExitGameMatchProcess()
                return@queryGameMatch
            }
            if (matchingInfo == null || bean.gmId != matchingInfo!!.gmId) {
                logDebug("onAppResultToForeground queryGameMatchResult, not origin game match [old:${matchingInfo?.gmId}][new:${bean.gmId}], return")
                onExitGameMatchProcess()
                return@queryGameMatch
            }
            val roomId = gmGameRoomBean?.roomId ?: 0
            if (roomId <= 0) {
                logDebug("onAppResultToForeground queryGameMatchResult, roomId <= 0, return")
                onExitGameMatchProcess()
                return@queryGameMatch
            }
            Router.route("/friend/live").apply {
                val liveParamsBean = LiveParamsBean()
                liveParamsBean.room_id = roomId
                liveParamsBean.n_type = 1
                // A room type of 0 is passed as null rather than 0.
                liveParamsBean.room_type = gmGameRoomBean?.roomType?.takeIf { it != 0 }
                if (liveParamsBean.room_type == 50001) {
                    liveParamsBean.come_from = "entry_rec"
                }
                liveParamsBean.enter_type = "quick_enter"
                addParameter("live_params", liveParamsBean)
            }.build()
        }
    }

    /**
     * On error or failure the callback gets (null, null). On success it always gets a non-null
     * room bean, using 0 for any missing roomId, roomType or mode, while the match bean may still
     * be null.
     */
    fun queryGameMatch(requestCallback: (GmMatchingBean?, GmGameRoomBean?) -> Unit) {
        val gmGameMatchApi = NetworkManager.createService(GameMatchApi::class.java)
        gmGameMatchApi.getMatchInfo().enqueueApi {
            onSuccess { _, bean ->
                val gameRoomBean = GmGameRoomBean().apply {
                    roomId = bean?.roomId ?: 0
                    roomType = bean?.roomType ?: 0
                    mode = bean?.mode ?: 0
                }
                requestCallback(bean?.gameMatchInfo, gameRoomBean)
            }
            onError { _, _ ->
                requestCallback(null, null)
            }
            onFailure { _, _ ->
                requestCallback(null, null)
            }
        }
    }

    fun onAppMainPageStart() {
        // Entering the main page drops any match with a positive gmId locally, without a quit
        // request.
        val id = matchingInfo?.gmId ?: 0L
        if (id > 0) {
            logDebug("onAppMainPageStart, stop gm matching")
            onExitGameMatchProcess()
        }
    }

    private fun onMatchingDataChanged() {
        val data = matchingInfo
        // Seat updates are not passed on while playing. With no match, no listener is called.
        if (state == GM_STATE_PLAYING_GAME) {
            logDebug("onMatchingDataChanged state == GM_STATE_PLAYING_GAME, return")
            return
        }
        data?.let {
            listeners.forEach { listener ->
                listener.onMatchingSeatsChanged(it)
            }
        }
    }

    fun onGameRoomMinimization() {
        logDebug("onGameRoomMinimization..")
    }

    private fun onGameJoinMatching(bean: GmMatchingBean) {
        currentMatching = bean
        // Used only by enterMatchingPager, and it always replaces any earlier match.
        state = GM_STATE_JOIN_MATCHING
        logDebug("onGameJoinMatching.. $bean")
    }

    private fun onExitGameMatchProcess() {
        logDebug("<----onExitGameMatchProcess!!!!!")
        // The common end of every exit path: both the match and the state go back to their
        // defaults.
        currentMatching = null
        state = GM_STATE_NOT_PLAYING
    }

    fun onMatchedGameStartByHttp(bean: GmMatchingBean?, gmGameRoomBean: GmGameRoomBean) {
        if (bean == null) {
            return
        }
        // When the gmId does not match, the seat loop is skipped and selfNotInSeats stays true, so
        // either condition alone stops the match.
        val gmIdMatched = matchingInfo?.gmId == bean.gmId
        val gmIdNotMatched = !gmIdMatched
        var selfNotInSeats = true
        if (gmIdMatched) {
            bean.gameSeats?.forEach {
                // The current user is found by comparing the seat memberId as text with the
                // account's member_id.
                if (it.memberId.toString() == AuthManager.getInstance().member.member_id) {
                    selfNotInSeats = false
                }
            }
        }
        logDebug("matchedGameStartByHttp..selfNotInSeats:$selfNotInSeats gmIdNotMatched:$gmIdNotMatched[${bean.gmId}-${matchingInfo?.gmId}]")
        // Listeners get the localized match-stopped text and the match is cleared. Otherwise
        // handling moves to the normal start-event path.
        if (!gmIdMatched || selfNotInSeats) {
            listeners.forEach {
                it.onGameMatchingStop(LocaleManager.getString2(GameErrorCode.MATCH_STOPPED))
            }
            onExitGameMatchProcess()
        } else {
            onReceiveGameStartEvent(gmGameRoomBean, bean)
        }
    }

    fun logMessage(msg: String) {
        // Any exception from looking up or writing to the logger is swallowed, and if the service
        // is missing nothing is logged.
        runCatching {
            ServiceLocator.getService(Logger::class.java)?.info("GmManager", msg)
        }
    }

    fun isGamePlaying(): Boolean {
        // True only when the router answers a Boolean true and a match is also held. Any
        // non-Boolean answer counts as false.
        return (Router.route("/is/playing/gm/game").build() as? Boolean ?: false) && currentMatching != null
    }

    fun isSelfInGameSeats(): Boolean {
        // Compares the user id with each seat's id field. No match or no seats gives false.
        return currentMatching?.gameSeats?.any {
            AuthManager.getUserId() == it.id
        } ?: false
    }

    fun logDebug(msg: String) {
        logMessage("$logPrefix$msg")
    }

    /**
     * For gmId 42 the prefix is "[42] "; with no match it is "[-] ".
     */
    val logPrefix: String
        get() = matchingInfo?.gmId?.let {
            "[$it] "
        } ?: "[-] "

    private const val GM_STATE_NOT_PLAYING = 0
    private const val GM_STATE_JOIN_MATCHING = 1
    private const val GM_STATE_PRE_LOADING = 2
    private const val GM_STATE_PLAYING_GAME = 3

    /**
     * Public and writable. It is set by the join, loading, playing and exit steps and read by
     * onAddGameView, onGameLoadFinished and onMatchingDataChanged to hold back work while playing.
     */
    var state: Int = GM_STATE_NOT_PLAYING
}
