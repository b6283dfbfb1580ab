/*
 * Runs the client side of in-room games: entering, loading and closing them, plus the rose
 * payments and mic seating around them. Shared state lives in this single object: the current game
 * id, which setCurrentGameId stores and isSpecialGame reads, and the game view model, which
 * setGameViewModel stores and loadSudGame needs. Games whose config entry has special == 1 go
 * through HandleExtrasEvent on the event bus instead of DranoLorApi calls. loadGame checks version
 * support and the sud_switch flag, then routes by configured gameType to web-game events or to the
 * view model. Server results reach callers as booleans or fallback values.
 */
package game

import app.client.NetworkManager

import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.event5.HandleExtrasEvent
import app.event5.StartTTWebGameEvent
import app.event5.StartUnityWebGameEvent
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.gift.api.GiftApi
import app.locale2.LocaleManager
import app.text.isNullish
import com.quararo.cydanix.dranolor.common.bean.SudInfo
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.game.QuickStartGameViewModel
import com.cydanix.dranolor.dranolor_api.game.dialog.JoinGameCostCoinTipDialog
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.game.GameInfoBean
import app.config2.ConfigManager
import service.ServiceLocator as LogManager2
import log.xlog.Logger
import version.GameVersionChecker
import tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel
import text.NumberParser
import wss.WssClient

object GameEntryManager {

    /**
     * Tag for every line written through logDebug and logGameEvent.
     */
    const val TAG = "SudGameDbg"

    /**
     * Stays 0 until setCurrentGameId is called. isSpecialGame matches it against the config game
     * list by its decimal string.
     */
    private var currentGameId: Long = 0L
    /**
     * Until this is set, loadSudGame still runs its version check but does nothing after it.
     */
    private var gameViewModel: QuickStartGameViewModel? = null
    private var coinTipDialog: JoinGameCostCoinTipDialog? = null

    /**
     * The server response is ignored: the success handler is empty and no error handler is
     * registered.
     */
    fun closeGame(roomId: Int?, gameId: Long) {
        // The branch depends on the stored currentGameId, not on the gameId argument.
        if (isSpecialGame()) {
            EventBusHelper.post2(HandleExtrasEvent("close_game", gameId))
        } else {
            NetworkManager.createService(DranoLorApi::class.java)
                .closeGame(roomId, gameId).enqueueApi(false) {
                    setOnSuccess { _, _ ->
                    }
                }
        }
    }

    /**
     * Deducts count units of the "rose" asset. The callback gets true on success and false on a
     * server error or a transport failure. If deductAsset yields null, the safe call sends nothing
     * and the callback never runs.
     */
    fun sendRose(count: Int, scene: String, mgId: String?, ext: String?, callback: (Boolean) -> Unit) {
        val room = DranoLorState.currentRoom
        NetworkManager.createService(DranoLorApi::class.java)
            .deductAsset(count, scene, room?.id?.let { NumberParser.parseInt(it) }, "rose", mgId, ext)
            ?.enqueueApi(false) {
                setOnSuccess { _, _ ->
                    callback(true)
                }
                setOnError { _, _ -> callback(false) }
                setOnFailure { _, _ -> callback(false) }
            }
    }

    /**
     * Callers only ever get callback(true, gameId). It is not called when the socket is closed,
     * when special != 0, or when the request fails, because those paths only log.
     */
    fun enterGame(roomId: Int, gameId: Long, gameType: Int?, special: Int = 0, callback: ((Boolean, Long) -> Unit)? = null) {
        if (!WssClient.isConnected) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes2.connectionClosed))
            logGameEvent("enterGame, !WssClient.wssIsOpen() return", gameId.toString(), gameType)
        } else {
            // A special value of 0 means the server-side enter call. Any other value asks the
            // event bus to open the game locally.
            if (special == 0) {
                NetworkManager.createService(DranoLorApi::class.java)
                    .enterGame(roomId, gameId, gameType).enqueueApi(false) {
                        setOnSuccess { _, _ ->
                            callback?.invoke(true, gameId)
                            logGameEvent("enterGame, onResponse", gameId.toString(), gameType)
                        }
                        setOnError { _, errorResponse ->
                            logGameEvent("enterGame, onError ${errorResponse?.code}, ${errorResponse?.error}", gameId.toString(), gameType)
                        }
                        setOnFailure { _, t ->
                            logGameEvent("enterGame, onFailure ${Log.getStackTraceString(t)}", gameId.toString(), gameType)
                        }
                    }
            } else {
                EventBusHelper.post2(HandleExtrasEvent("open_game", gameId))
                logGameEvent("enterGame, EventLiveHandle open_game", gameId.toString(), gameType)
            }
        }
    }

    fun getCurrentGameId(): Long {
        return currentGameId
    }

    /**
     * Success with no code in the body still reports (true, ""). Errors and failures report
     * (false, "").
     */
    fun fetchGameCode(callback: (Boolean, String) -> Unit) {
        NetworkManager.createService(DranoLorApi::class.java)
            .loginSud().enqueueApi(false) {
                setOnSuccess { _, body ->
                    val code = body?.code ?: ""
                    callback(true, code)
                }
                setOnError { _, _ ->
                    callback(false, "")
                }
                setOnFailure { _, _ ->
                    callback(false, "")
                }
            }
    }

    /**
     * The comparison is on strings, so id 42 matches gameId "42" but not "042".
     */
    fun findGameInfo(id: Long): GameInfoBean? {
        return ConfigManager.getModuleConfig().get()?.live_game_config?.game_list?.find { it.gameId == id.toString() }
    }

    /**
     * Errors and failures report 0, the same value as an empty balance.
     */
    fun fetchRoseCount(callback: (Long) -> Unit) {
        NetworkManager.createService(GiftApi::class.java)
            .getAsset()
            .enqueueApi(false) {
                setOnSuccess { _, response ->
                    callback(response?.total_count ?: 0L)
                }
                setOnError { _, _ -> callback(0L) }
                setOnFailure { _, _ -> callback(0L) }
            }
    }

    fun isSpecialGame(): Boolean {
        return findGameInfo(currentGameId)?.special == 1
    }

    /**
     * A user already seated on a mic succeeds at once, without any request.
     */
    fun joinGameWithMicCheck(caller: String, callback: (Boolean) -> Unit) {
        val userId = AuthManager.getUserId()
        val state = DranoLorState

        if (state.currentRoom?.getMemberById(userId)?.isInMic() == true) {
            callback(true)
            return
        }

        var targetMic = -1
        // Mode 20 picks no seat, so applyMic is sent with -1.
        if (state.currentRoom?.mode == 20) {
            targetMic = -1
        } else {
            val isOwner = state.currentRoom?.checkIsOwner(userId) ?: false
            // Seat numbers are index + 1, so the owner may take seat 1 and everyone else starts at
            // seat 2. With 8 mic_areas, a non-owner scans i = 1..7, that is seats 2..8, and takes
            // the first one with no uid and a state other than 2.
            val startIndex = if (isOwner) 0 else 1
            val endIndex = (state.currentRoom?.mic_areas?.size ?: 0) - 1

            // look for the first free mic seat
            for (i in startIndex..endIndex) {
                val mic = DranoLorState.currentRoom?.mic_areas?.find { it.mic_num == i + 1 }
                if (isNullish(mic?.uid) && mic?.state != 2) {
                    targetMic = i + 1
                    break
                }
            }
        }

        // Outside mode 20, finding no free seat ends the call here with a toast, a tracked failure
        // and callback(false).
        if (DranoLorState.currentRoom?.mode != 20 && targetMic == -1) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes2.micFull))
            TrackingReporter.reportMicAction(action = "api_up_mic", mic_num = targetMic, success = false, message = "The mic is full")
            callback(false)
            return
        }

        val currentRoom = DranoLorState.currentRoom
        // A nullish room id returns without calling the callback. A null room skips this check and
        // continues with a null id.
        currentRoom?.id?.let {
            if (isNullish(it)) {
                return
            }
        }

        logDebug("joinGameWithMicCheck :: applyMicNum, mic_num=$targetMic, roomId=${DranoLorState.currentRoom?.id}, caller=$caller")
        // Each outcome reports a tracked mic action and calls the callback. On success the
        // callback runs before tracking and logging.
        NetworkManager.createService(DranoLorApi::class.java)
            .applyMic(DranoLorState.currentRoom?.id, 1, targetMic, DranoLorState.recommendId)
            ?.enqueueApi(false) {
                setOnSuccess { _, _ ->
                    callback(true)
                    TrackingReporter.reportMicAction(action = "api_up_mic", mic_num = targetMic, success = true)
                    logDebug("joinGameWithMicCheck :: applyMicNum success, mic_num=$targetMic, caller=$caller")
                }
                setOnError { _, errorResponse ->
                    val error = errorResponse?.error ?: ""
                    TrackingReporter.reportMicAction(action = "api_up_mic", mic_num = targetMic, success = false, message = error)
                    callback(false)
                    logDebug("joinGameWithMicCheck :: applyMicNum error, mic_num=$targetMic, code=${errorResponse?.code}, caller=$caller")
                }
                setOnFailure { _, t ->
                    val error = t.toString()
                    TrackingReporter.reportMicAction(action = "api_up_mic", mic_num = targetMic, success = false, message = error)
                    callback(false)
                    logDebug("joinGameWithMicCheck :: applyMicNum failure, mic_num=$targetMic, caller=$caller")
                }
            }
    }

    /**
     * The config entry is matched by parsing its gameId string as a Long and comparing it with
     * sud_game_id. With no match, the version check gets an empty string.
     */
    fun loadGame(fragment: Fragment?, sudInfo: SudInfo?, gameContainer: ViewGroup?) {
        logGameEvent("enterGame, loadGame", sudInfo?.sud_game_id?.toString(), sudInfo?.game_ty)
        val gameInfo = ConfigManager.getModuleConfig().get()?.live_game_config?.game_list?.find {
            sudInfo?.sud_game_id != null && it.gameId?.let { NumberParser.parseLong(it) } == sudInfo?.sud_game_id
        }
        val isSupportVersion = GameVersionChecker.isVersionSupported(gameInfo?.gameSupportVersion ?: "")
        if (!isSupportVersion) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes2.gameNotSupported))
            logGameEvent("enterGame, loadGame !GameVersionUtils.checkCurrentVersionIsSupport, return", sudInfo?.sud_game_id?.toString(), sudInfo?.game_ty)
            return
        }
        val sudConfig = ConfigManager.getModuleConfig().get()?.sud_config
        // When the switch is on: gameType 2 starts a TT web game by ttGameId, 7 starts one by
        // gameId, 5 starts a Unity web game, 0 loads through the view model, and any other type
        // shows a toast. When the switch is off, this only logs.
        if (sudConfig?.sud_switch == true) {
            if (gameInfo?.gameType == 2) {
                dispatchCocosGameEvent(gameInfo.ttGameId, sudInfo?.room_id)
            } else if (gameInfo?.gameType == 7) {
                dispatchCocosGameEvent(gameInfo.gameId, sudInfo?.room_id)
            } else if (gameInfo?.gameType == 5) {
                dispatchSudGameEvent(gameInfo.gameId, sudInfo?.room_id)
            } else if (gameInfo?.gameType == 0) {
                loadSudGame(fragment, sudInfo)
            } else {
                ToastUtils.showTextToast(LocaleManager.getString(StringRes2.gameNotSupported))
                logGameEvent("loadCocosGame, not support this game, return", gameInfo?.gameId, gameInfo?.gameType)
            }
        } else {
            logGameEvent("enterGame, loadGame sud_config?.sud_switch != true, return", sudInfo?.sud_game_id?.toString(), sudInfo?.game_ty)
        }
    }

    /**
     * Repeats the config lookup and version check, so it can also be called directly without
     * loadGame.
     */
    fun loadSudGame(fragment: Fragment?, sudInfo: SudInfo?) {
        logGameEvent("loadSudGame mGameViewModel:$gameViewModel", sudInfo?.sud_game_id?.toString(), sudInfo?.game_ty)
        val gameInfo = ConfigManager.getModuleConfig()?.get()?.live_game_config?.game_list?.find {
            sudInfo?.sud_game_id != null && it.gameId?.let { NumberParser.parseLong(it) } == sudInfo?.sud_game_id
        }
        val isSupportVersion = GameVersionChecker.isVersionSupported(gameInfo?.gameSupportVersion ?: "")
        if (!isSupportVersion) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes2.gameNotSupported))
            logGameEvent("loadSudGame !GameVersionUtils.checkCurrentVersionIsSupport, return", sudInfo?.sud_game_id?.toString(), sudInfo?.game_ty)
            return
        }

        // The game view is inset 68dp from the top and 54dp from the bottom, with no side insets.
        // switchGame runs only while the fragment is attached to an activity. The room id falls
        // back to the current room, and the game id falls back to 0.
        gameViewModel?.let { viewModel ->
            viewModel.viewRect = GameViewInfoModel.GameViewRectModel().apply {
                left = 0
                top = ViewUtils.dpToPx(68)
                right = 0
                bottom = ViewUtils.dpToPx(54)
            }
            fragment?.activity?.let {
                viewModel.switchGame(it, sudInfo?.room_id ?: DranoLorState.currentRoom?.id, sudInfo?.sud_game_id ?: 0L, sudInfo?.game_ty)
            }
        }
    }

    /**
     * A null gameId becomes an empty string, and a null roomId falls back to the current room's
     * id.
     */
    fun dispatchSudGameEvent(gameId: String?, roomId: String?) {
        EventBusHelper.post2(StartUnityWebGameEvent(true, gameId ?: "", roomId ?: DranoLorState.currentRoom?.id))
    }

    /**
     * Same fallbacks as dispatchSudGameEvent, but posts the TT web-game event instead.
     */
    fun dispatchCocosGameEvent(gameId: String?, roomId: String?) {
        EventBusHelper.post2(StartTTWebGameEvent(true, gameId ?: "", roomId ?: DranoLorState.currentRoom?.id))
    }

    /**
     * Any Throwable from the service lookup or the logger is swallowed, so logging can never break
     * a game flow.
     */
    fun logDebug(msg: String) {
        try {
            LogManager2.getService(Logger::class.java)?.i(TAG, msg)
        } catch (e: Throwable) {
        }
    }

    /**
     * For example, gameId "42" with type 0 and "loadGame" logs "[gameId:42] [0] loadGame".
     */
    fun logGameEvent(msg: String, gameId: String?, gameType: Int?) {
        logDebug("[gameId:$gameId] [$gameType] $msg")
    }

    /**
     * dismissAllowingStateLoss still dismisses after the host's state has been saved. A null
     * dialog makes this a no-op.
     */
    fun dismissCoinTipDialog() {
        coinTipDialog?.dismissAllowingStateLoss()
    }

    /**
     * Fire and forget: the empty configuration block registers no handlers.
     */
    fun reportGameEvent(gameId: Long?, roomId: Int?, event: String?) {
        NetworkManager.createService(DranoLorApi::class.java)
            .reportGameMemberEvent(gameId, roomId, event).enqueueApi(false) { }
    }

    fun setCurrentGameId(gameId: Long) {
        currentGameId = gameId
    }

    fun setGameViewModel(viewModel: QuickStartGameViewModel) {
        gameViewModel = viewModel
    }

}
