/*
 * Records the last display status of each room game type, and asks the other games to close when
 * one game is about to show. notifyGameShowStatusChange is the entry point. It stores the status
 * in gameStates, drops repeated statuses and passes real changes to dispatchGameStatus. That
 * method runs closeOtherGames on PageShowBefore and then emits a numeric RoomGameEvent on
 * FlowEventBus. Game presenters register as a RoomBossListener per type and unregister on destroy,
 * and a remote config flag can switch the closing off.
 */
package com.cydanix.dranolor.dranolor_api.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.config2.ConfigManager
import app.event.FlowEventBus
import com.cydanix.dranolor.dranolor_api.boss.RoomBossListener
import com.alrivio.feature.config.bean.AppConfiguration
import dranolor.room.callback.DranoLorRoomCallback
import room.gameentry.GameDetail
import room.gameentry.RoomGameEvent
import room.gameentry.RoomGameInfo
import room.gameentry.RoomGameStatus
import room.gameentry.RoomGameType

class RoomGamePresenter(private var fragment: Fragment, private var view: DranoLorRoomCallback) : DefaultLifecycleObserver {
    private val TAG = "RoomGamePresenter"

    init {
        fragment.lifecycle.addObserver(this)
    }

    private fun log(msg: String) {
    }

    /**
     * 关闭其他打开的游戏
     */
    fun closeOtherGames(roomGameType: RoomGameType, status: RoomGameStatus) {
        // The flag counts as true when the module config, its cocos_h5_game_common_config section
        // or the flag itself is null, so closing is on by default.
        val isHandleGameExclusion =
            (ConfigManager.moduleConfig.get() as AppConfiguration?)?.cocos_h5_game_common_config?.isHandleGameExclusion
                ?: true
        if (!isHandleGameExclusion) {
            log("closeBeforeGame: isHandleGameExclusion is false, skip closing other games")
            return
        }
        log("closeBeforeGame: start roomGameType=$roomGameType, status=$status")
        try {
            // Only entries of other types whose stored status is PageShowAfter or PageHide are
            // considered, and each of those also needs a registered presenter to be acted on.
            gameStates.forEach { (type, gameInfo) ->
                if (type != roomGameType && isVisibleStatus(gameInfo.status)) {
                    log("closeBeforeGame: roomGameType ${type}, status=${gameInfo.status}")
                    gamePresenters[type]?.let { presenter ->
                        log("closeBeforeGame: closeGame")
                        // Games of these six types are never closed here. For example, with H5 at
                        // PageShowAfter and Mesh reporting PageShowBefore, H5 counts as visible
                        // but is skipped, so only listeners of other types receive
                        // onRoomBossChanged.
                        if (type == RoomGameType.H5 || type == RoomGameType.Mesh || type == RoomGameType.Sub || type == RoomGameType.TT || type == RoomGameType.Quiz || type == RoomGameType.Unity) {
                            log("closeBeforeGame: skip close for type $type")
                        } else {
                            val isHandleGameExclusion =
                                (ConfigManager.moduleConfig.get() as AppConfiguration?)?.cocos_h5_game_common_config?.isHandleGameExclusion
                                    ?: true
                            if (isHandleGameExclusion) {
                                presenter.onRoomBossChanged()

                            }
                        }
                    } ?: run {
                        log("closeBeforeGame: no presenter found for type $type")
                    }
                }
            }
            log("closeBeforeGame: end")
        } catch (e: Exception) {
            // Exceptions are only logged to Crashlytics, so presenters called before the failure
            // have already been told to close and the remaining ones are not.
            FirebaseCrashlytics.getInstance().log(e.message ?: "closeBeforeGame exception")
        }
    }



    /**
     * Holds one RoomGameInfo per type. It is created on the first notification for that type and
     * is not removed by unregisterGamePresenter.
     */
    private val gameStates = mutableMapOf<RoomGameType, RoomGameInfo>()
    /**
     * Holds one listener per type, and registering the same type again replaces the earlier
     * listener.
     */
    private val gamePresenters = mutableMapOf<RoomGameType, RoomBossListener>()


    fun dispatchGameStatus(
        roomGameType: RoomGameType,
        status: RoomGameStatus,
        gameInfo: RoomGameInfo,
    ) {
        log("handleGameStatusChange: type:${gameInfo.type} status:${gameInfo.status}")
        // Other games are closed before the event for the new status is emitted.
        if (isShowBeforeStatus(status)) {
            closeOtherGames(roomGameType, status)
        }
        // Event codes: GameStart is 1, PageShowBefore is 2, PageShowAfter and PageHide are both 3,
        // PageClose is 4 and GameEnd is 5. Any other status emits nothing.
        if (gameInfo.status == RoomGameStatus.GameStart) {
            FlowEventBus.tryEmit(RoomGameEvent(gameInfo.type, 1))
        }else if(gameInfo.status == RoomGameStatus.PageShowBefore){
            FlowEventBus.tryEmit(RoomGameEvent(gameInfo.type, 2))
        }else if(gameInfo.status == RoomGameStatus.PageShowAfter){
            FlowEventBus.tryEmit(RoomGameEvent(gameInfo.type, 3))
        }else if(gameInfo.status == RoomGameStatus.PageHide){
            FlowEventBus.tryEmit(RoomGameEvent(gameInfo.type, 3))
        }else if(gameInfo.status == RoomGameStatus.PageClose){
            FlowEventBus.tryEmit(RoomGameEvent(gameInfo.type, 4))
        }else if(gameInfo.status == RoomGameStatus.GameEnd){
            FlowEventBus.tryEmit(RoomGameEvent(gameInfo.type, 5))
        }
    }

    /**
     * 检查游戏是否可见
     */
    fun isVisibleStatus(status: RoomGameStatus): Boolean {
        // PageHide counts as visible, so a hidden game that was not closed is still closed by the
        // exclusion.
        return when (status) {
            RoomGameStatus.PageShowAfter, RoomGameStatus.PageHide -> true
            else -> false
        }
    }

    fun isShowBeforeStatus(status: RoomGameStatus): Boolean {
        return when (status) {
            RoomGameStatus.PageShowBefore -> true
            else -> false
        }
    }





    /**
     * 通知游戏状态变化
     */
    fun notifyGameShowStatusChange(
        roomGameType: RoomGameType,
        status: RoomGameStatus,
        gameDetail: GameDetail? = null
    ) {
        log("notifyGameShowStatusChange: roomGameType:$roomGameType status:$status")
        // Example: the first Mesh PageShowBefore creates an entry and dispatches, a second Mesh
        // PageShowBefore is dropped, and a Mesh PageShowAfter updates the entry and dispatches
        // again.
        val gameInfo = gameStates[roomGameType]
        if (gameInfo != null) {
            log("notifyGameShowStatusChange: roomGameType:$roomGameType beforeStatus:${gameInfo.status} status:$status")
            // 如果状态没变化，直接返回
            if (gameInfo.status != status) {
                // The stored object is updated in place, so the same instance passed to
                // dispatchGameStatus already carries the new status.
                gameInfo.status = status
            } else {
                return
            }
            dispatchGameStatus(roomGameType, status, gameInfo)
            return
        } else {
            // 如果游戏信息不存在，创建并添加新记录
            val newGameInfo = RoomGameInfo(roomGameType, status)
            gameStates[roomGameType] = newGameInfo

            dispatchGameStatus(roomGameType, status, newGameInfo)
        }

        log("notifyGameShowStatusChange: end")
    }

    /**
     * 注册游戏 Presenter
     */
    fun registerGamePresenter(gameType: RoomGameType, presenter: RoomBossListener) {
        log("registerGamePresenter: 注册游戏 Presenter, type=$gameType")
        gamePresenters[gameType] = presenter
    }

    /**
     * 取消注册游戏 Presenter
     */
    fun unregisterGamePresenter(gameType: RoomGameType) {
        log("unregisterGamePresenter: 取消注册游戏 Presenter, type=$gameType")
        gamePresenters.remove(gameType)
    }





}
