/*
 * Connects the quiz view model to the live room: it tracks the fragment's lifecycle, registers
 * with the room game presenter under the Quiz type and forwards quiz dialog open and close
 * callbacks as game status changes. Each new quiz info from the view model is turned into an entry
 * visibility and enter info, sent both to the room callback and to the flow event bus. A
 * LorraNorEvent of type 1 fetches fresh info and either opens the quiz dialog or routes to the
 * question dialog. The open state is remembered between updates so the banner config is sent only
 * when it flips.
 */
package com.cydanix.dranolor.dranolor_api.quiz

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.event.FlowEventBus
import gamelog.DefaultGameLogger as QuizLogger
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.activity.RoomGamePresenter
import com.cydanix.dranolor.dranolor_api.boss.IRoomBossPresenter
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.game.quiz.LorraNorModule
import com.velneto.game.quiz.bean.LorraNorInfo
import com.velneto.game.quiz.viewmodel.LorraNorViewModel
import dranolor.room.callback.DranoLorRoomCallback
import lorranor.LorraNorEnterInfo
import lorranor.LorraNorEvent
import room.gameentry.RoomActivityBannerConfig
import room.gameentry.RoomActivityType
import room.gameentry.RoomGameEnterInfoChangeEvent
import room.gameentry.RoomGameStatus
import room.gameentry.RoomGameType

class LorraNorPresenter(
    private val viewModel: LorraNorViewModel,
    private val fragment: BaseFragment,
    private val gamePresenter: RoomGamePresenter?,
    private val iView: DranoLorRoomCallback,
    private val listener: LorraNorListener
) : DefaultLifecycleObserver, IRoomBossPresenter, LorraNorModule.DialogObserver {
    /**
     * Last isOpen value seen by updateEnterView; starting false means an initially closed quiz
     * sends no banner config.
     */
    private var wasQuizOpen = false

    init {
        // Needed for onCreate and onDestroy to run; the registration below is undone in onDestroy.
        fragment.lifecycle.addObserver(this)
        // 注册到 RoomGamePresenter
        gamePresenter?.registerGamePresenter(RoomGameType.Quiz, this)
        LorraNorModule.registerObserver(fragment, this)
    }

    interface LorraNorListener {
        /**
         * 是否支持 Room
         */
        fun isSupportRoom(): Boolean

        /**
         * 是否在 Room Boss 下
         */
        fun isShowRoomBoss(): Boolean
    }

    /**
     * PageShowAfter is skipped once the fragment is detached, while PageShowBefore and PageClose
     * are always forwarded when a game presenter exists.
     */
    override fun onDialogOpenAfter() {
        QuizLogger.logMessage("QuizPresenter onLorraNorDialogOpenAfter: Dialog 已打开", true)
        if (fragment.isAdded) {
            QuizLogger.logMessage("QuizPresenter onLorraNorDialogOpenAfter: 延迟后通知 PageShowAfter", true)
            gamePresenter?.notifyGameShowStatusChange(RoomGameType.Quiz, RoomGameStatus.PageShowAfter)
        }
    }

    override fun onDialogOpenBefore() {
        QuizLogger.logMessage("QuizPresenter onLorraNorDialogOpenBefore: Dialog 即将打开，同步通知游戏状态变更", true)
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.Quiz, RoomGameStatus.PageShowBefore)
    }

    override fun onRoomBossChanged() {
        LorraNorModule.dismissDialog()
    }

    override fun onDialogClose() {
        QuizLogger.logMessage("QuizPresenter onLorraNorDialogClose: Dialog 关闭，同步通知游戏状态变更", true)
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.Quiz, RoomGameStatus.PageClose)
    }

    /**
     * The binding is not used; the request result reaches the UI through the lorraNorInfo flow
     * collected in onCreate.
     */
    fun onBindingReady(mBinding: FragmentPublicLiveBinding?) {
        requestQuiz()
    }


    private fun isQuizEntryVisible(
        lorraNorInfo: LorraNorInfo,
        isSupportRoom: Boolean,
        isShowQuiz: Boolean
    ): Boolean {
        // Visible only when all three hold; updateEnterView passes listener.isShowRoomBoss() as
        // the third argument.
        return isSupportRoom && lorraNorInfo.isFarmWidgetOpen && isShowQuiz
    }

    override fun onRoomBossUpdated() {
        super.onRoomBossUpdated()
        // Boss state feeds visibility, so the current flow value is re-evaluated without a new
        // request.
        updateEnterView(viewModel.lorraNorInfo.value)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Runs for the fragment's lifecycleScope, so updates stop when that scope is cancelled.
        fragment.lifecycleScope.launchSafe {
            viewModel.lorraNorInfo.collect { info ->
                updateEnterView(info)
            }
        }
        fragment.lifecycleScope.launchSafe {
            FlowEventBus.subscribe(LorraNorEvent::class).collect {
                QuizLogger.logMessage("LorraNorEvent ${it.type}", true)
                // Only type 1 is acted on; other types are just logged.
                if (it.type == 1) {
                    if (!fragment.isAdded) return@collect
                    // Started or pre-status info opens the module dialog; any other status routes
                    // to the question dialog with the info passed as param_quiz_info.
                    viewModel.requestQuizInfo(1) { info ->
                        if (info.isStart() || info.isPreStatus()) {
                            LorraNorModule.showDialog()
                        } else {
                            Router.route("/game/quiz/question/dialog")
                                .addParameter(
                                    "param_quiz_info",
                                    info
                                )
                                .build()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // A null game presenter makes both this call and the Quiz registration in init no-ops.
        gamePresenter?.unregisterGamePresenter(RoomGameType.Quiz)
    }

    private fun requestQuiz() {
        fragment.lifecycleScope.launchSafe {
            viewModel.requestQuizInfo()
        }
    }


    /**
     * The room callback and the event bus get the same type, visibility and enter info (remaining
     * seconds and open flag), so both stay consistent.
     */
    private fun updateEnterView(info: LorraNorInfo) {
        val isSupportRoom = listener.isSupportRoom()
        val isShowRoomBoss = listener.isShowRoomBoss()
        val isShow = isQuizEntryVisible(info, isSupportRoom, isShowRoomBoss)
        QuizLogger.logMessage(
            "QuizPresenter updateEnterView ${hashCode()} isSupportRoom:$isSupportRoom isShowRoomBoss:$isShowRoomBoss isShow:$isShow isFarmWidgetOpen:${info.isFarmWidgetOpen}",
            true
        )
        val enterInfo = LorraNorEnterInfo(
            isShow,
            info.getRemainSeconds(),
            info.isOpen()
        )
        val type = RoomActivityType.Quiz
        iView.notifyRoomActivityEnterStatusChange(type, isShow, enterInfo)
        FlowEventBus.tryEmit(RoomGameEnterInfoChangeEvent(type, isShow, enterInfo, null))
        val previousOpen = wasQuizOpen
        wasQuizOpen = info.isOpen()
        // Example: previous false, info now open, so banner visible false is sent; a later closed
        // info sends visible true; repeated identical states send nothing.
        if (previousOpen != info.isOpen()) {
            val isBannerVisible = !info.isOpen()
            iView.notifyRoomActivityBannerConfig(RoomActivityBannerConfig(isBannerVisible, type))
        }
    }

    companion object

}
