/*
 * Controls the withdraw banner and a guide entry on a live page's top view. loadModel stores the
 * binding and runs an asynchronous WithdrawRepository check that decides whether the banner shows,
 * emits a WithdrawEvent and sets canWithdraw; it then posts a fly-red-packet animation check.
 * dispatchCreate subscribes to MonopolyGuideEvent, whose types show or hide the guide tips.
 * Requests that arrive before the check finishes are held in pendingAction and run once it
 * completes. The tips bounce and the entry pulses in coroutine loops that pause below STARTED and
 * are cancelled through tipsJob and withdrawAnimJob.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import app.viewmodel2.ViewModelHolder
import kotlinx.coroutines.Job
import app.event.FlowEventBus
import app.event.WithdrawEvent
import app.event5.MonopolyGuideEvent
import app.dranolor.state.DranoLorState
import app.gift3.ViewLocationHelper
import app.locale2.LocaleManager
import app.router2.Router
import app.utils.sound.AnalyticsTracker2
import app.utils.sound.ButtonAnimations
import app.utils.sound.HintAnimations
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.DangerousFuncChecker
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.component.viewmodel.PublicLiveRootComponentViewModel
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import guide.WithdrawRepository
import log.xlog.Logger
import service.ServiceLocator
import config.isNotReviewing
import config.isPayoutRisk
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import android.widget.FrameLayout
import android.widget.TextView

class WithdrawTaskV2Component : MVVMComponent<FragmentPublicLiveBinding, Any, WithdrawTaskV2Component.MyViewModel>() {

    class MyViewModel : ViewModel()

    private val viewTaskQueueComponent by lazy {
        componentContext.getComponent(ViewTaskPriorityQueueComponent::class.java)
    }

    private var tipsJob: Job? = null
    private var withdrawAnimJob: Job? = null

    private var binding: FragmentPublicLiveBinding? = null

    /**
     * Gate for showGuideTips. It is set true only when the withdraw check passes, payout risk is
     * off and canShowWithdrawAnim allows it, and it stays false until the check finishes.
     */
    private var canWithdraw: Boolean = false

    /**
     * True between showWithdrawEntry and hideWithdrawEntry. It stops showGuideTips from restarting
     * tips that are already visible, and it tells event type 3 there is something to hide.
     */
    private var tipsShowing: Boolean = false

    override fun loadModel() {
        super.loadModel()
        // Bindings are available here
        binding = view

        tryShowWithdrawEntry(DranoLorState.currentRoom, lifecycle = lifecycle)

        postRedPacketCheck()
    }

    /**
     * 等待根视图完成布局后检查是否需要显示飞红包动画
     */
    private fun postRedPacketCheck() {
        // Posting to the root view defers the check until the messages already queued on that
        // view, such as pending layout, have run.
        view?.root?.post { onRedPacketCheck() }
    }

    private val withdrawChecker = WithdrawRepository()

    private fun tryShowWithdrawEntry(roomInfo: DranoLorRoom?, lifecycle: Lifecycle) {
        // In party-match rooms the banner is hidden with count 0 and WithdrawEvent(false) is
        // emitted. resumed stays false, so actions stored by runWhenResumed keep waiting.
        if (DranoLorState.currentRoom?.isPartyMatchRoom() == true) {
            binding?.topView?.bindWithdrawBanner(false, 0)
            FlowEventBus.tryEmit(WithdrawEvent(false))
            return
        }

        val config = DangerousFuncChecker.getCurrentConfig()
        // When no config is available or isNotReviewing() returns true, this branch hides the
        // banner and returns before the repository check, also leaving resumed false.
        val isReview = null == config || config.isNotReviewing()
        if (isReview) {
            binding?.topView?.bindWithdrawBanner(false, 0)
            FlowEventBus.tryEmit(WithdrawEvent(false))
            runCatching {
                ServiceLocator.getService(Logger::class.java)?.info(
                    "BannerEnterUpdateHelper",
                    "WithdrawTaskV2Component :: isReview=true, set showWithdrawEntranceView skip"
                )
            }
            return
        }

        // Captured as a non-null local, so the coroutine keeps using the binding present at
        // launch.
        val binding = binding ?: return
        lifecycle.coroutineScope.launchSafe {
            // Suspends inside this coroutine for the repository's answer. The local shadows the
            // field of the same name, hence the this@ qualifiers below.
            val canWithdraw = withdrawChecker.canWithdraw(this)
            // Published on the repository's shared flag, so other readers see the same result.
            WithdrawRepository.isEnabled = canWithdraw
            runCatching {
                ServiceLocator.getService(Logger::class.java)?.info(
                    "BannerEnterUpdateHelper",
                    "WithdrawTaskV2Component :: canWithdraw=$canWithdraw, set showWithdrawEntranceView=$canWithdraw"
                )
            }
            FlowEventBus.tryEmit(WithdrawEvent(canWithdraw))
            // The banner click is wired in both outcomes, even when the banner is bound hidden.
            binding.topView.withdrawBannerView?.setOnNoDoubleClickListener {
                openWithdrawPage()
            }

            // When withdrawing is not allowed, the banner is hidden, the field is cleared, and the
            // guide entry is torn down along with its animation loops.
            if (!canWithdraw) {
                binding.topView.bindWithdrawBanner(false, 10)
                this@WithdrawTaskV2Component.canWithdraw = false
                this@WithdrawTaskV2Component.binding?.flWithdrawGuide?.let {
                    hideWithdrawEntry(it)
                }
            }else {
                binding.topView.bindWithdrawBanner(true, 10)
                val showWithdrawAnim = withdrawChecker.canShowWithdrawAnim(this)
                // Example: a passed check, isPayoutRisk() false and the animation allowed give
                // true. If either of the last two fails, the banner still shows but the guide tips
                // stay disabled.
                this@WithdrawTaskV2Component.canWithdraw = !DangerousFuncChecker.persistedConfig.isPayoutRisk() && showWithdrawAnim
            }

            // 标记提现入口状态已加载，并执行等待的回调
            resumed = true
            // Only one deferred action survives, whichever runWhenResumed or event type 3 stored
            // last.
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    /**
     * Sets tipsShowing only after both loops have started. It is reached from showGuideTips
     * through showWithdrawEntryWithTips.
     */
    private fun showWithdrawEntry(withdrawEntry: FrameLayout, tipsText: CharSequence) {
        showTips(withdrawEntry, tipsText)
        startWithdrawAnim(withdrawEntry)
        tipsShowing = true
    }

    /**
     * Reverses showWithdrawEntry: the text and bounce go first, then the pulse loop, the flag and
     * the entry view.
     */
    private fun hideWithdrawEntry(withdrawEntry: FrameLayout) {
        binding?.secondaryText?.let { hideTips(it) }
        cancelWithdrawAnim(withdrawEntry)
        tipsShowing = false
        withdrawEntry.hide()
    }

    /**
     * 提现入口状态加载完成后为 true，此前的操作会暂存到 pendingAction 中。
     */
    private var resumed: Boolean = false

    private var pendingAction: (() -> Unit)? = null
    /**
     * Before the check completes, each call replaces the stored action rather than queuing it, so
     * two early events yield a single showGuideTips.
     */
    private fun runWhenResumed(action: () -> Unit) {
        if (resumed) {
            action.invoke()
        } else {
            pendingAction = action
        }
    }

    /**
     * Types 0 and 2 ask for the guide tips. Type 3 hides visible tips and stores showGuideTips for
     * later. Other types are ignored.
     */
    private fun handleEventType(type: Int) {
        when (type) {
            0 -> {
                runWhenResumed {
                    showGuideTips()
                }
            }
            2 -> {
                runWhenResumed {
                    showGuideTips()
                }
            }
            3 -> {
                if (tipsShowing) {
                    binding?.flWithdrawGuide?.let {
                        hideWithdrawEntry(it)
                    }
                    // Assigned directly rather than through runWhenResumed, so it does not run
                    // immediately even after the check has completed; it waits until pendingAction
                    // is next invoked.
                    pendingAction = {
                        showGuideTips()
                    }
                }
            }
        }
    }

    private fun showTips(c: FrameLayout, phase1Text: CharSequence) {
        c.show()
        binding?.secondaryText?.show()
        binding?.secondaryText?.text = phase1Text
        // Start tips animation
        tipsJob?.cancel()
        // Cancelling the previous job first keeps a single bounce loop. repeatOnLifecycle suspends
        // the loop below STARTED and restarts it on return, bouncing every 2000 ms.
        tipsJob = lifecycle.coroutineScope.launchSafe {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    HintAnimations.bounceDown(c).start()
                    delay(2000L)
                }
            }
        }

        c.setOnNoDoubleClickListener {
            openWithdrawPage()
        }

        // Tracked with id 16 when the tips appear, while the click path reports id 17 in
        // openWithdrawPage.
        AnalyticsTracker2.trackGuideClick("16")
    }

    private fun startWithdrawAnim(c: FrameLayout) {
        // Start withdraw button animation with repeat
        cancelWithdrawAnim(c)
        // Same pattern as the tips loop, with a 1100 ms period. The cancelWithdrawAnim call above
        // clears any earlier loop.
        withdrawAnimJob = lifecycle.coroutineScope.launchSafe {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    ButtonAnimations.pulseButtonQuick(c).start()
                    delay(1100L)
                }
            }
        }
    }

    private fun cancelWithdrawAnim(c: FrameLayout) {
        withdrawAnimJob?.cancel()
    }

    /**
     * 监听大富翁状态事件
     */
    private fun subscribeMonopolyStatus() {
        lifecycle.coroutineScope.launchSafe {
            FlowEventBus.subscribe(MonopolyGuideEvent::class.java).collect {
                handleEventType(it.type)
            }
        }
    }

    /**
     * 展示提现触发指引提示
    */
    private fun showGuideTips() {
        val b = binding ?: return
        // canWithdraw must come from a completed check, and tipsShowing must be false so that
        // repeated events do not restart the animations.
        if (canWithdraw && !tipsShowing) {
            showWithdrawEntryWithTips(
                withdrawEntry = b.flWithdrawGuide,
                LocaleManager.getString(StringRes2.withdraw_guide_tips)
            )
        }
    }

    private fun onRedPacketCheck() {
        // 检查并播放红包飞入动画的逻辑
        tryShowFlyRedPacketAnim()
    }

    private fun tryShowFlyRedPacketAnim() {
        // Reads the flag from the parent's view model. The casts throw if the parent is not a
        // ViewModelHolder holding a PublicLiveRootComponentViewModel.
        val params = ((parent as ViewModelHolder<*>).getViewModel() as PublicLiveRootComponentViewModel).liveParams.value
        if (params?.isShowFlyRedPacketAnim == true) {
            lifecycleScope.launchSafe {
                // Takes the binding at launch, then waits 2000 ms before measuring the banner's
                // location as the flight target.
                val currentBinding = view ?: return@launchSafe
                delay(2000)
                currentBinding.topView.withdrawBannerView?.let {
                    val targetLocation = ViewLocationHelper.getViewLocation(it)
                    currentBinding.miningRedPackageFullScreen.flyRedPackageTo(10L, targetLocation)
                    // Cleared only after the flight starts, so the effect plays once per params
                    // object. If the banner view is null, the flag stays set.
                    params.isShowFlyRedPacketAnim = false
                }
            }
        }
    }

    private fun showWithdrawEntryWithTips(withdrawEntry: FrameLayout, tipsText: CharSequence) {
        showWithdrawEntry(withdrawEntry, tipsText)
    }

    /**
     * 跳转到红包界面相关
    */
    private fun openWithdrawPage() {
        // Id 17 marks the click that opens the red packet page, from either the banner or the
        // guide entry.
        AnalyticsTracker2.trackGuideClick("17")
        Router.route("/page/my/red_packet").navigate()
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        // Events can arrive before the check in tryShowWithdrawEntry completes, and runWhenResumed
        // covers that window.
        subscribeMonopolyStatus()
    }
    private fun hideTips(c: TextView) {
        // Stops the bounce loop that showTips started. The entry view itself is hidden by
        // hideWithdrawEntry.
        tipsJob?.cancel()
        c.hide()
    }

}
