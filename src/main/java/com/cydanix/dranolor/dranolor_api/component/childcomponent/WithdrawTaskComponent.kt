/*
 * Decides whether a live room shows a withdraw entry, and runs its guide animations and click
 * routing. loadModel captures the binding, then tryShowWithdrawEntry checks the room type and the
 * risk config, asks WithdrawRepository whether withdrawal is allowed, broadcasts the answer as a
 * WithdrawEvent and shows or hides the entry. When the entry is shown, a bouncing tip and a
 * pulsing button can run in coroutines tied to the STARTED lifecycle state. Their jobs are kept in
 * tipsJob and withdrawAnimJob so a restart cancels the old loop. Separately, a one-shot red packet
 * flies toward the entry when the parent view model's live params ask for it.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import app.viewmodel2.ViewModelHolder
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.DangerousFuncChecker
import com.cydanix.MoneyUtil as PriceFormatter
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.component.viewmodel.PublicLiveRootComponentViewModel
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveIncludeWithdrawBinding
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mining.MiningStrings
import config.isPayoutRisk
import config.isReviewing
import app.event.FlowEventBus
import app.event.WithdrawEvent
import guide.WithdrawRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.gift3.ViewLocationHelper
import log.xlog.Logger
import app.router2.Router
import service.ServiceLocator
import app.utils.sound.AnalyticsTracker2
import app.utils.sound.ButtonAnimations
import app.utils.sound.HintAnimations
import app.utils.sound.SpanTextUtils

class WithdrawTaskComponent : MVVMComponent<FragmentPublicLiveBinding, Any, WithdrawTaskComponent.MyViewModel>() {
    class MyViewModel : ViewModel()

    /**
     * Set from view in loadModel and null until then; every null-safe access below does nothing
     * while it is null.
     */
    var binding: FragmentPublicLiveBinding? = null
        private set

    private var withdrawEntryShown = false

    /**
     * Handle to the bounce loop from showGuideTips, kept so a repeat call or hideGuideTips cancels
     * the running loop instead of stacking another one.
     */
    private var tipsJob: Job? = null
    /**
     * Handle to the pulse loop from startWithdrawAnim, cancelled before each restart and when the
     * entry is hidden.
     */
    private var withdrawAnimJob: Job? = null

    private val withdrawRepository = WithdrawRepository()

    private val priorityQueueComponent: ViewTaskPriorityQueueComponent? by lazy {
        componentContext.getComponent(ViewTaskPriorityQueueComponent::class.java)
    }

    override fun loadModel() {
        super.loadModel()

        // Must be assigned before tryShowWithdrawEntry runs, because that method launches its
        // coroutine only inside binding?.let.
        binding = view

        val roomInfo = DranoLorState.currentRoom

        tryShowWithdrawEntry(roomInfo, lifecycle)

        postFlyRedPacketAnim()
    }

    private fun postFlyRedPacketAnim() {
        // Posting queues the animation on the root view's message queue, so it runs after
        // loadModel returns; with no view or root, nothing is queued.
        view?.root?.post(::runFlyRedPacketAnim)
    }

    private fun showWithdrawGuide(withdrawEntryBinding: FragmentPublicLiveIncludeWithdrawBinding, tips: CharSequence) {
        val tipsTv: TextView = withdrawEntryBinding.guideTips
        showGuideTips(tipsTv, tips)

        val withdrawTv: TextView = withdrawEntryBinding.withdrawEntry
        startWithdrawAnim(withdrawTv)
        withdrawEntryShown = true
    }

    private fun hideGuideTips(tips: TextView) {
        tipsJob?.cancel()

        ViewUtils.hide(tips)
    }

    private fun hideWithdrawEntry(withdrawEntryBinding: FragmentPublicLiveIncludeWithdrawBinding) {
        val tipsTv: TextView = withdrawEntryBinding.guideTips
        hideGuideTips(tipsTv)
        val withdrawTv: TextView = withdrawEntryBinding.withdrawEntry
        cancelWithdrawAnim(withdrawTv)
        withdrawEntryShown = false
    }

    private fun onWithdrawClicked() {
        AnalyticsTracker2.trackGuideClick("17")

        // Hides the tip and stops the pulse before routing, so neither loop keeps running behind
        // the opened page.
        binding?.entranceBinding?.withdrawEntry?.let(::hideWithdrawEntry)

        Router.route("/page/my/red_packet")
            .open()
    }

    private fun runFlyRedPacketAnim() {
        tryShowFlyRedPacketAnim()
    }

    private fun showGuideTips(tipsTv: TextView, tips: CharSequence) {
        ViewUtils.show(tipsTv)

        tipsTv.text = tips

        // Cancelling first makes new tips replace the loop rather than add a second bounce.
        tipsJob?.cancel()
        tipsJob = lifecycle.coroutineScope.launchSafe {
            // repeatOnLifecycle suspends the block while the lifecycle is below STARTED and runs
            // it again from the top on return, so the bounce pauses in the background. It ends
            // only when tipsJob is cancelled or the lifecycle is destroyed.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    HintAnimations.bounceDown(tipsTv)
                        .start()

                    // The 2000 ms wait sets the bounce interval, so a new bounce starts about
                    // every two seconds.
                    delay(2000L)
                }
            }
        }

        tipsTv.setOnNoDoubleClickListener {
            onWithdrawClicked()
        }

        AnalyticsTracker2.trackGuideClick("16")
    }

    private fun showWithdrawEntryGuide(withdrawEntryBinding: FragmentPublicLiveIncludeWithdrawBinding, tips: CharSequence) {
        showWithdrawGuide(withdrawEntryBinding, tips)
    }

    private fun startWithdrawAnim(withdrawTv: TextView) {
        cancelWithdrawAnim(withdrawTv)

        withdrawAnimJob = lifecycle.coroutineScope.launchSafe {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    ButtonAnimations.pulseButtonQuick(withdrawTv)
                        .start()

                    // The 1100 ms wait sets the pulse interval, faster than the tip's two-second
                    // bounce.
                    delay(1100L)
                }
            }
        }
    }

    private fun cancelWithdrawAnim(withdrawTv: TextView) {
        withdrawAnimJob?.cancel()
    }

    private fun tryShowFlyRedPacketAnim() {
        // Both casts assume the parent is a ViewModelHolder holding a
        // PublicLiveRootComponentViewModel, and any other parent throws ClassCastException here. A
        // null liveParams value skips the animation.
        val liveParams = ((parent as ViewModelHolder<*>).getViewModel() as PublicLiveRootComponentViewModel).liveParams.value

        if (liveParams?.isShowFlyRedPacketAnim == true) {
            lifecycleScope.launchSafe {
                // The view is captured before the 2 s wait; if it is already null the coroutine
                // ends without animating.
                val binding = view ?: return@launchSafe
                delay(2000L)

                val withdrawEntryTv: TextView = binding.entranceBinding.withdrawEntry.withdrawEntry
                val targetPoint: ViewLocationHelper.ViewLocationData = ViewLocationHelper.getViewLocation(withdrawEntryTv)

                binding.miningRedPackageFullScreen.flyRedPackageTo(
                    10L,
                    targetPoint
                )

                // Clearing the flag after the flight makes later calls with the same liveParams
                // object skip it, so it plays once.
                liveParams.isShowFlyRedPacketAnim = false
            }
        }
    }

    private fun tryShowWithdrawEntry(roomInfo: DranoLorRoom?, lifecycle: Lifecycle) {
        val roomInfo = DranoLorState.currentRoom
        // Party-match rooms never get a withdraw entry, and the false WithdrawEvent lets listeners
        // hide their parts too.
        if (roomInfo?.isPartyMatchRoom() == true) {
            binding?.entranceBinding?.withdrawEntry?.root
                ?.let(ViewUtils::hide)

            FlowEventBus.tryEmit(WithdrawEvent(false))

            return
        }

        val dangerousFuncResponse = DangerousFuncChecker.currentConfig

        // A missing config is treated like review mode: the entry is hidden, a false event is
        // emitted and a log line written. The log lookup sits in a try with an empty catch, so a
        // failure there stops nothing.
        if (dangerousFuncResponse == null || dangerousFuncResponse.isReviewing()) {
            binding?.entranceBinding?.withdrawEntry?.root
                ?.let(ViewUtils::hide)

            FlowEventBus.tryEmit(WithdrawEvent(false))

            try {
                val logViewModelOperate = ServiceLocator.getService(Logger::class.java)

                logViewModelOperate?.info(
                    TAG,
                    "WithdrawTaskComponent :: isReview=true, set showWithdrawEntranceView skip"
                )
            } catch (e: Throwable) {
            }
        } else {

            binding?.let { binding ->
                lifecycle.coroutineScope.launchSafe {
                    // Suspends inside the coroutine. The result is copied to the shared
                    // WithdrawRepository.isEnabled flag, so other readers of that flag see the
                    // latest answer.
                    val canWithdraw = withdrawRepository.canWithdraw(this)

                    WithdrawRepository.isEnabled = canWithdraw

                    try {
                        val logViewModelOperate = ServiceLocator.getService(Logger::class.java)

                        logViewModelOperate?.info(
                            TAG,
                            "WithdrawTaskComponent :: canWithdraw=${canWithdraw}, set showWithdrawEntranceView=${canWithdraw}"
                        )
                    } catch (e: Throwable) {
                    }

                    // Emitted for both outcomes, before the views are updated.
                    FlowEventBus.tryEmit(WithdrawEvent(canWithdraw))

                    val withdrawClickArea = binding.entranceBinding.withdrawEntry.withdrawEntryClickArea

                    // The listener is attached whether or not withdrawal is allowed; in the false
                    // case the entry root is hidden below.
                    withdrawClickArea.setOnNoDoubleClickListener {
                        onWithdrawClicked()
                    }

                    if (canWithdraw) {
                        // The tip text joins a localized prefix with the amount 10L formatted with
                        // its currency by PriceFormatter.
                        val withdrawText = componentContext.context.run {
                            SpanTextUtils.buildMoneySpan(
                                context = this,
                                preText = LocaleManager.getString2(MiningStrings.withdrawTipsPrefix),
                                money = PriceFormatter.formatWithCurrency(10L)
                            )
                        }

                        val withdrawEntryView = binding.entranceBinding.withdrawEntry.root

                        ViewUtils.show(withdrawEntryView)

                        val canShowWithdrawAnim = withdrawRepository.canShowWithdrawAnim(this)

                        val isInRiskControl = DangerousFuncChecker.persistedConfig.isPayoutRisk()

                        // The guide runs only when payout risk is off and the repository allows
                        // the animation; otherwise the entry shows with no tip or pulse.
                        if (!isInRiskControl && canShowWithdrawAnim) {
                            showWithdrawEntryGuide(binding.entranceBinding.withdrawEntry, withdrawText)
                        }
                    } else {
                        val withdrawEntryView = binding.entranceBinding.withdrawEntry.root

                        withdrawEntryView.let(ViewUtils::hide)

                        // Also cancels any tip and pulse loops left from an earlier show, and
                        // resets withdrawEntryShown.
                        this@WithdrawTaskComponent.binding?.entranceBinding?.withdrawEntry?.let(::hideWithdrawEntry)
                    }
                }
            }

        }

    }

    companion object {
        /**
         * Tag passed to Logger.info in both log calls in tryShowWithdrawEntry.
         */
        private const val TAG = "BannerEnterUpdateHelper"
    }
}
