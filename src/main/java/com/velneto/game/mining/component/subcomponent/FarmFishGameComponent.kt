/*
 * Shows a fish-game entry inside the mining game view and keeps its countdown current. On create,
 * the component collects GameFishInfo from GameFishViewModel through FishInfoCollector. Each
 * emission stores the info, shows or hides the entry, and starts or stops a coroutine that updates
 * the entry once per second. The stored fishInfo and the single countdownJob are shared by the
 * collector, the click listener and the timer loop. onResume asks for fresh info and restarts the
 * countdown from the info already held.
 */
package com.velneto.game.mining.component.subcomponent

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.live.viewmodel.createViewModelLazy
import app.log3.GameLogger
import app.router2.Router
import com.cydanix.ViewUtils
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.fish.bean.GameFishInfo
import com.velneto.game.fish.databinding.ViewFishEntryBinding
import com.velneto.game.fish.dialog.GameFishPKDialog
import com.velneto.game.fish.viewmodel.GameFishViewModel
import com.velneto.game.mining.dialog.MiningGameDialog
import com.velneto.game.mining.view.MiningGameView
import guide.MiningGameRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import java.util.Locale

class FarmFishGameComponent :
    MVVMComponent<MiningGameView, MiningGameRepository, FarmRichManComponent.VM>() {

    companion object {
        private const val TAG = "FarmFishGameComponent"
    }

    /**
     * The view model is created lazily from the component context. That context must be a
     * ViewModelStoreOwner, or the hard cast throws on first access. LazyThreadSafetyMode.NONE
     * skips synchronization, so first access should happen on one thread.
     */
    private val fishViewModel: GameFishViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        componentContext.context as ViewModelStoreOwner
    }.let { owner ->
        createViewModelLazy(
            GameFishViewModel::class,
            { owner.value.viewModelStore },
            { ViewModelProvider.NewInstanceFactory() }
        )
    }

    /**
     * Holds the latest emitted info, or null before the first emission. While it is null, taps do
     * nothing and the timer loop exits on its first pass.
     */
    private var fishInfo: GameFishInfo? = null
    /**
     * At most one countdown runs, because startTimer always cancels and clears this job through
     * stopTimer before launching a new one.
     */
    private var countdownJob: Job? = null
    private var lastRequestTime: Long = 0

    /**
     * For 3725 s, hours is 1 and minutes is 2, so the result is "01:02" (seconds are dropped). For
     * 125 s, hours is 0, so the result is "02:05". Whole days are discarded by the modulo 86400.
     */
    private fun formatRemainTime(timeRemaining: Long): String {
        val hours = timeRemaining % 86400 / 3600
        val minutes = timeRemaining % 3600 / 60
        val seconds = timeRemaining % 60
        return if (hours > 0) {
            String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes)
        } else {
            String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
        }
    }

    private fun hideEntry() {
        view?.binding?.layoutFix?.bowArrowEntryView?.binding?.fishEntry?.let {
            ViewUtils.hide(it)
        }
        GameLogger.logInfo(TAG, "Entry hidden")
    }

    private fun bindEntryClick() {
        // A tap on an ongoing game opens the live room. Any other state opens the PK dialog in its
        // default mode.
        view?.binding?.layoutFix?.bowArrowEntryView?.binding?.fishEntry?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                fishInfo?.let {
					if(it.isOngoing){
						openLiveRoom(it)
					} else {
						showFishPKDialog(it)
					}
                }
            }
        })
    }

    private fun initViewModel() {
        // Runs in lifecycleScope and hands every emitted value to FishInfoCollector. If the view
        // model is null, nothing is collected.
        launchSafe(lifecycleScope) {
            fishViewModel?.info?.collect(FishInfoCollector(this@FarmFishGameComponent))
        }
    }

    private fun refreshFishInfo(forceRequest: Boolean) {
        // While the mining dialog is showing, no request is sent and lastRequestTime is left
        // unchanged.
        if (MiningGameDialog.isShowing()) return

        lastRequestTime = System.currentTimeMillis()
        // The result is not returned here. It arrives later through the flow collected in
        // initViewModel.
        fishViewModel?.requestFishInfo()
    }

    private fun showFishPKDialog(
        fishInfo: GameFishInfo,
        mode: Int = GameFishPKDialog.SOURCE_GO
    ) {
        launchSafe(lifecycleScope) {
            // If the context is not an Activity, no dialog is shown. If it is not a
            // FragmentActivity, a null fragment manager is passed to show.
            val activity = componentContext.context as? Activity ?: return@launchSafe
            GameFishPKDialog.show((activity as? FragmentActivity)?.supportFragmentManager, fishInfo, mode)
        }
    }

    private fun startTimer() {
        // Both emit and onResume call this, so cancelling first keeps loops from stacking.
        stopTimer()

        countdownJob = launchSafe(lifecycleScope) {
            GameLogger.logInfo(TAG, "Countdown started")

            // fishInfo and the binding are read again on each pass, so newer emissions and view
            // changes are picked up. The loop ends on cancellation, null info, or a true result
            // from handleFishInfoState.
            while (isActive) {
                val info = fishInfo ?: break

                val binding = view?.binding?.layoutFix?.bowArrowEntryView?.binding?.fishEntry?.binding

                if (handleFishInfoState(info, binding)) {
                    GameLogger.logInfo(TAG, "Countdown stopped")
                    return@launchSafe
                }

                delay(1000)
            }
            GameLogger.logInfo(TAG, "Countdown stopped")
        }
    }

    // Returns true once the countdown should stop: the game is over or its time ran out
    private suspend fun handleFishInfoState(
        fishInfo: GameFishInfo,
        binding: ViewFishEntryBinding?
    ): Boolean {
        when {
            // With waitSeconds of 30, the loop suspends for 30000 ms, then switches to the
            // countdown layout. It returns false, so the next pass one second later evaluates the
            // info again.
            fishInfo.isUpcoming -> {
                val waitSeconds = fishInfo.getWaitSecondsToStart()
                if (waitSeconds > 0) {
                    GameLogger.logInfo(
                        TAG,
                        "Waiting for game start, waitSeconds=${waitSeconds}"
                    )
                    delay(waitSeconds * 1000)
                }
                GameLogger.logInfo(TAG, "Game started, showing countdown")
                binding?.countdownLayout?.let { ViewUtils.show(it) }
                binding?.statusText?.let { ViewUtils.hide(it) }
            }

            fishInfo.isOngoing -> {
                val remainSeconds = fishInfo.getGameRemainSeconds()
                // With 90 s remaining, the text reads "01:30" and the loop continues. At 0 or
                // below, the text is forced to "00:00", the entry is hidden and the loop stops.
                binding?.countdownText?.text = formatRemainTime(remainSeconds)

                if (remainSeconds <= 0) {
                    GameLogger.logInfo(TAG, "Countdown finished, hiding entry")
                    binding?.countdownText?.text = "00:00"
                    hideEntry()
                    return true
                }
            }

            else -> {
                // An info that is neither upcoming nor ongoing hides the entry and ends the
                // countdown.
                hideEntry()
                return true
            }
        }
        return false
    }

    private fun stopTimer() {
        if (countdownJob != null) {
            GameLogger.logInfo(TAG, "Stopping countdown")
        }
        countdownJob?.cancel()
        countdownJob = null
    }

    private fun updateEntryVisibility(fishInfo: GameFishInfo) {
        // The countdown layout and the status text are kept mutually exclusive. The timer also
        // runs for upcoming games so that it can switch them to the countdown when they start.
        val shouldShowCountdown = fishInfo.shouldShowCountdown()

        view?.binding?.layoutFix?.bowArrowEntryView?.binding?.fishEntry?.binding?.let { binding ->
            binding.countdownLayout?.let { ViewUtils.setVisible(it, shouldShowCountdown) }
            binding.statusText?.let { ViewUtils.setVisible(it, !shouldShowCountdown) }
        }

        if (fishInfo.isUpcoming || shouldShowCountdown) {
            startTimer()
        } else {
            stopTimer()
        }
    }

    private fun shouldShowEntry(fishBean: GameFishInfo): Boolean {
        // While the mining dialog is showing, the entry stays hidden regardless of what the info
        // says.
        if (MiningGameDialog.isShowing()) return false
        
        return fishBean.shouldShow()
    }

    private fun openLiveRoom(fishInfo: GameFishInfo) {
        // Without a room, nothing happens. Otherwise, the live params carry the room id and this
        // entry's source tags.
        fishInfo.room?.let {
			val room = it
            val liveParams = LiveParamsBean().apply {
                room_id = room.id
                come_from = "farm_fish_game"
				enter_type = "open_fish_game"
				n_type = 1
            }
			Router.route("/friend/live")
				.addParameter("live_params", liveParams)
				.build()
        }
    }

    /**
     * Called from emit on every emission whose entry is shown. Only upcoming games open the dialog
     * here.
     */
    private fun onFishEntryClick(fishInfo: GameFishInfo) {
        // For upcoming games, show PK dialog
        if (fishInfo.isUpcoming) {
            // The room ids are compared by their string forms. A result that is not an Int becomes
            // the string "null".
            val currentRoomId = (Router.query("/get/room_id") as? Int).toString()
            val isInSameRoom = currentRoomId.isNotEmpty()
                    && fishInfo.room?.id?.toString()?.isNotEmpty() == true
                    && currentRoomId == fishInfo.room?.id.toString()
            val isInMiniLive = (Router.query("/friend/live/minimize") as? Boolean) == true
            // Example: the current room is 12, the game's room is 12 and the live view is not
            // minimized, so the mode is SOURCE_RULES. A different room, or a minimized live view,
            // gives SOURCE_GO.
            val mode = if (isInSameRoom && !isInMiniLive) {
                GameFishPKDialog.SOURCE_RULES
            } else {
                GameFishPKDialog.SOURCE_GO
            }
            showFishPKDialog(
                fishInfo, mode
            )
        }
    }

    override fun loadModel() {
        super.loadModel()
        bindEntryClick()
    }

    override fun onResume() {
        super.onResume()
        // A fresh request goes out, while the countdown restarts immediately from the info already
        // stored, if that info needs one.
        refreshFishInfo(false)
        fishInfo?.let {
            if (it.shouldShowCountdown()) {
                startTimer()
            }
        }
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        initViewModel()
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        // Cancelling here stops the loop from touching views after destruction.
        stopTimer()
    }

    private class FishInfoCollector(
        private val component: FarmFishGameComponent
    ) : FlowCollector<GameFishInfo> {
        override suspend fun emit(value: GameFishInfo) {
            // If the view binding is null, the value is dropped and fishInfo is not updated.
            component.view?.binding?.also { binding ->
                value.let { fishInfo ->
                    component.fishInfo = fishInfo
                    val isShowEntry = component.shouldShowEntry(fishInfo)

                    val room = fishInfo.room?.id
                    val startUnixS = fishInfo.startUnixS
                    val endUnixS = fishInfo.endUnixS
                    GameLogger.logInfo(TAG, "isShowEntry=$isShowEntry, room=$room, startUnixS=$startUnixS, endUnixS=$endUnixS")

                    binding.layoutFix?.bowArrowEntryView?.binding?.fishEntry?.let {
                        ViewUtils.setVisible(it, isShowEntry)
                    }

                    // A hidden entry stops any running countdown. A shown entry refreshes its
                    // layout, may open the PK dialog, and plays the entry animation.
                    if (isShowEntry) {
                        component.updateEntryVisibility(fishInfo)
                        component.onFishEntryClick(fishInfo)
                        // Show entry animation
                        binding.layoutFix?.bowArrowEntryView?.binding?.fishEntry?.showEntryAnim()
                    } else {
                        component.stopTimer()
                    }
                }
            }
        }
    }
}
