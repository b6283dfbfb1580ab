/*
 * Shows and updates a fish-game entry view inside a live room, driven by the game info the view
 * model emits. Each emission is stored in `fishInfo` and decides whether the entry is visible. It
 * is visible only when the info says it should show and its room matches the current room. A
 * coroutine in `countdownJob` then waits for the start and ticks a per-second countdown. The click
 * handler, timer loop and `onResume` all read the shared `fishInfo`. `dispatchCreate` starts
 * collecting, `onResume` re-requests info and may restart the timer, and `dispatchDestroy` cancels
 * the timer.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveIncludeEntranceBinding
import com.cydanix.gone
import com.cydanix.visible
import com.cydanix.visibleIf
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.fish.bean.GameFishInfo
import com.velneto.game.fish.dialog.GameFishPKDialog
import com.velneto.game.fish.viewmodel.GameFishViewModel
import app.event.EventBusHelper
import app.event6.EventStartFishGame
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.log3.GameLogger
import app.dranolor.state.DranoLorState
import java.util.Locale

class LiveFishGameComponent : MVVMComponent<FragmentPublicLiveIncludeEntranceBinding, Any, GameFishViewModel>() {

    /**
     * The running countdown loop, or null when none; `startTimer` and `stopCountdown` are the only
     * writers.
     */
    private var countdownJob: Job? = null
    /**
     * Latest info from the collector; until the first emission it is null and clicks on the entry
     * do nothing.
     */
    private var fishInfo: GameFishInfo? = null
    /**
     * Wall-clock milliseconds of the most recent `requestGameInfo` call.
     */
    private var lastRequestTime = 0L

    override fun loadModel() {
        super.loadModel()
        bindEntryClick()
    }

    private fun bindEntryClick() {
        view?.fishEntryView?.setOnNoDoubleClickListener {
            fishInfo?.let { info ->
                if (info.isOngoing) {
                    // 发送EventStartFishGame事件
                    EventBusHelper.post2(EventStartFishGame(true))
                } else {
                    // A game that is not yet ongoing opens the PK dialog with its default source
                    // type instead of posting the start event.
                    showFishPKDialog(info)
                }
            }
        }
    }

    fun observeGameInfo() {
        lifecycleScope.launchSafe {
            viewModel2?.info?.collect { info ->
                fishInfo = info
                
                // 获取当前房间ID和游戏房间ID
                val currentRoomId = DranoLorState.currentRoom?.id
                // The game room id is turned into a string so it can be compared with the current
                // room id, e.g. 123 becomes "123" and matches a current room "123".
                val gameRoomId = info.room?.id?.toString()
                // Both ids must be non-empty and equal; a missing id on either side counts as not
                // being in the game room.
                val isInGameRoom = currentRoomId?.isNotEmpty() == true && 
                                  !gameRoomId.isNullOrEmpty() && 
                                  currentRoomId == gameRoomId
                
                GameLogger.logInfo(
                    "LiveFishGameComponent",
                    "currentRoomId=$currentRoomId, gameRoomId=$gameRoomId, isInGameRoom=$isInGameRoom, startUnixS=${info.startUnixS}, endUnixS=${info.endUnixS}"
                )

                // Visibility is checked before the room match, and both failure paths hide the
                // entry and cancel any running countdown.
                if (!shouldShow(info)) {
                    view?.fishEntryView?.gone()
                    stopCountdown()
                    return@collect
                }
                
                if (!isInGameRoom) {
                    // 不在游戏房间，隐藏入口并清除倒计时
                    view?.fishEntryView?.gone()
                    stopCountdown()
                    return@collect
                }

                // 显示入口
                view?.fishEntryView?.visible()
                // Sets which child is visible and starts or stops the timer before the entry
                // animation plays.
                updateEntryState(info)
                view?.fishEntryView?.showEntryAnim()
            }
        }
    }

    private fun shouldShow(fishBean: GameFishInfo): Boolean {
        return fishBean.shouldShow()
    }

    private fun updateEntryState(info: GameFishInfo) {
        val showCountdown = info.shouldShowCountdown()
        view?.fishEntryView?.binding?.apply {
            countdownLayout.visibleIf(showCountdown)
            statusText.visibleIf(!showCountdown)
        }
        
        // 即将开始或需要显示倒计时时启动计时器，否则停止
        if (info.isUpcoming || showCountdown) {
            startTimer()
        } else {
            stopCountdown()
        }
    }

    fun startTimer() {
        // Cancels any earlier loop first, so repeated calls from the collector and `onResume`
        // leave one loop in this field.
        stopCountdown()
        countdownJob = lifecycleScope.launchSafe {
            GameLogger.logInfo("LiveFishGameComponent", "Countdown started")
            while (isActive) {
                // `fishInfo` is re-read on every pass, so new emissions take effect on the next
                // tick; null ends the loop.
                val currentInfo = fishInfo ?: break
                val binding = view?.fishEntryView?.binding

                if (currentInfo.isUpcoming) {
                    val waitSeconds = currentInfo.getWaitSecondsToStart()
                    if (waitSeconds > 0) {
                        GameLogger.logInfo("LiveFishGameComponent", "Waiting for game start, waitSeconds=$waitSeconds")
                        // Sleeps through the whole wait in one delay; the layout then switches to
                        // the countdown without re-reading the info.
                        delay(waitSeconds * 1000)
                    }
                    GameLogger.logInfo("LiveFishGameComponent", "Game started, showing countdown")
                    binding?.countdownLayout?.visible()
                    binding?.statusText?.gone()
                } else if (currentInfo.isOngoing) {
                    // 游戏已开始，显示倒计时
                    val remainingSeconds = currentInfo.getGameRemainSeconds()
                    
                    binding?.countdownText?.text = formatRemainingTime(remainingSeconds)
                    
                    // At zero or below, the text is forced to "00:00" and the entry is hidden,
                    // ending the loop.
                    if (remainingSeconds <= 0) {
                        GameLogger.logInfo("LiveFishGameComponent", "Countdown finished, hiding entry")
                        binding?.countdownText?.text = "00:00"
                        hideEntry()
                        break
                    }
                } else {
                    // Info that is neither upcoming nor ongoing hides the entry and stops the
                    // loop.
                    hideEntry()
                    break
                }

                // One tick per second; `stopCountdown` cancels the job here or during the long
                // start wait.
                delay(1000)
            }
            GameLogger.logInfo("LiveFishGameComponent", "Countdown stopped")
        }
    }

    private fun stopCountdown() {
        if (countdownJob != null) {
            GameLogger.logInfo("LiveFishGameComponent", "Stopping countdown")
        }
        countdownJob?.cancel()
        countdownJob = null
    }

    private fun hideEntry() {
        view?.fishEntryView?.gone()
        GameLogger.logInfo("LiveFishGameComponent", "Entry hidden")
    }

    /**
     * Times of an hour or more show hours and minutes and drop the seconds: 3725 gives "01:02",
     * while 125 gives "02:05".
     */
    private fun formatRemainingTime(timeRemaining: Long): String {
        val hours = timeRemaining / 3600
        val minutes = (timeRemaining % 3600) / 60
        val seconds = timeRemaining % 60
        return if (hours > 0) {
            String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes)
        } else {
            String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
        }
    }

    fun requestGameInfo(force: Boolean) {
        val now = System.currentTimeMillis()
        lastRequestTime = now
        // The fetched info arrives later through the collector in `observeGameInfo`, not as a
        // return value here.
        viewModel2?.requestFishInfo()
    }

    fun showFishPKDialog(info: GameFishInfo, defaultType: Int = GameFishPKDialog.SOURCE_GO) {
        lifecycleScope.launchSafe {
            // Without an Activity context no dialog is shown; a non-FragmentActivity passes a null
            // fragment manager to `show`.
            val activity = componentContext.context as? Activity ?: return@launchSafe
            val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager
            GameFishPKDialog.show(fragmentManager, info, defaultType)
        }
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        observeGameInfo()
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        // Stops the loop so it no longer touches the view after destroy.
        stopCountdown()
    }

    override fun onResume() {
        super.onResume()
        requestGameInfo(false)
        // 如果当前有游戏信息且需要显示倒计时，重新启动计时器
        fishInfo?.let { info ->
            if (info.shouldShowCountdown()) {
                startTimer()
            }
        }
    }

    companion object
}
