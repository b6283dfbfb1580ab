/*
 * Shows two tappable cards inside one frame: an upgrade card filled from a MiningGameInfoBean and
 * a task card filled from a withdraw TaskInfo. Each show call fills its card's text, sets the
 * background animation asset, wires a click handler that forwards to the matching public listener,
 * and starts a pulsing loop in the caller's scope that runs only while the given LifecycleOwner is
 * at least STARTED. The matching dismiss call hides the card and cancels its loop. Showing the
 * upgrade card may also open the level-one upgrade strong guide, whose tap runs the same path as a
 * direct tap.
 */
package com.velneto.game.mining.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.miner.WithdrawTasksInfoBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameIncludeUpgradeV2Binding
import com.velneto.game.mining.databinding.ViewMiningGameIncludeUpgradeV2TaskBinding
import com.velneto.game.mining.databinding.ViewMiningGameIncludeUpgradeV2UpgradeBinding
import app.util5.NumberFormatter
import guide.StrongGuideManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.locale2.LocaleManager
import log.xlog.Logger
import service.ServiceLocator
import app.storage.mmkv.StorageManager
import app.utils.sound.AnalyticsTracker2
import app.utils.sound.ButtonAnimations
import app.utils.sound.setSvgAsset

class MiningGameUpgradeViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the bean most recently passed to showUpdateView.
     */
    private var mBean: MiningGameInfoBean? = null

    private lateinit var binding: ViewMiningGameIncludeUpgradeV2Binding

    /**
     * Card bindings taken from the included layouts of binding; internal so code in the same
     * module can reach the card views directly.
     */
    internal lateinit var upgradeViewBinding: ViewMiningGameIncludeUpgradeV2UpgradeBinding
    internal lateinit var taskViewBinding: ViewMiningGameIncludeUpgradeV2TaskBinding

    private var init: Boolean = false

    /**
     * Receives the upgrade card's root view on a tap, including a tap routed through the strong
     * guide; when null, a tap only stores the first-upgrade flag and the guide click.
     */
    var onClickUpgradeListener: OnClickListener? = null

    var onClickTaskListener: OnClickListener? = null

    private lateinit var viewScope: CoroutineScope

    init {
        // Passing this as the parent attaches the inflated layout to this FrameLayout at once, so
        // both card bindings are usable right after construction.
        binding = ViewMiningGameIncludeUpgradeV2Binding.inflate(LayoutInflater.from(context), this)
        upgradeViewBinding = binding.includeUpgrade
        taskViewBinding = binding.includeTask
        init = true
        // Owned by this view and cancelled by destroy; the pulse loops run in the scope handed to
        // the show calls, not here.
        viewScope = CoroutineScope(Dispatchers.Default)
    }


    @SuppressLint("SetTextI18n")
    fun showUpdateView(
        owner: LifecycleOwner,
        scope: CoroutineScope,
        bean: MiningGameInfoBean
    ) {
        // Safe to call again for a new bean: startUpdateViewAnim cancels any earlier loop before
        // launching another.
        mBean = bean
        upgradeViewBinding.tvUpgradeTitle.text =
            LocaleManager.getString2(MiningStrings.upgradeTitle)

        ViewUtils.show(upgradeViewBinding.root)

        // 挖矿数量
        upgradeViewBinding.tvNeedMineralNum.text =
            NumberFormatter.formatWithSuffix(bean.miningData.upgradeNeedMineralNum)
        // 红包奖励
        upgradeViewBinding.tvRedPacketBonus.text =
            MoneyUtil.formatWithCurrency(bean.miningData.upgradeRePacketBonus)

        // Both cards use the same background animation asset.
        upgradeViewBinding.svgaLightView.setSvgAsset("mining_game_upgrade_bg.svga")
        upgradeViewBinding.root.setOnNoDoubleClickListener {
            onClickUpgrade(it)
        }
        startUpdateViewAnim(scope, owner)
        showStrongGuide(bean)

    }

    /**
     * Kept so a restart or dismiss cancels the previous loop, preventing two loops from pulsing
     * the same card.
     */
    private var taskViewAnimJob: Job? = null
    private var updateViewAnimJob: Job? = null


    /**
     * Shared tap path for the card and the guide overlay: stores false under IS_FIRST_UPGRADE
     * before notifying the listener, then records the guide click if that guide is showing.
     */
    private fun onClickUpgrade(it: View) {
        StorageManager.fallbackStorage.put(
            IS_FIRST_UPGRADE,
            false
        )
        onClickUpgradeListener?.onClick(it)
        StrongGuideManager.rememberClickIfShown(StrongGuideManager.GuideType.UPGRADE_1)
    }

    private fun showStrongGuide(bean: MiningGameInfoBean) {
        // The guide applies only when an upgrade is possible and the mine is at level 1 or lower;
        // currLevel 2 skips it even if canUpgrade is true.
        if (bean.canUpgrade() && bean.miningData.currLevel <= 1) {

            // Skipped while UPGRADE_1 is already current, so repeated showUpdateView calls do not
            // stack guides.
            if (!StrongGuideManager.isCurrentGuide(StrongGuideManager.GuideType.UPGRADE_1)) {
                StrongGuideManager.showGuide(
                    context,
                    upgradeViewBinding.root,
                    StrongGuideManager.GuideType.UPGRADE_1
                ) {
                    onClickUpgrade(upgradeViewBinding.root)
                    AnalyticsTracker2.trackGuideElement("mining_game_guide_upgrade")
                    AnalyticsTracker2.trackGuideClick("2-1")
                }

                // showGuide may not make UPGRADE_1 current, so the check is repeated; the hand,
                // tips and screen event follow only when it did.
                if (StrongGuideManager.isCurrentGuide(StrongGuideManager.GuideType.UPGRADE_1)) {
                    // get() can return null, in which case these calls are skipped.
                    StrongGuideManager.guideViewRef?.get()?.showHandAnim(
                        upgradeViewBinding.root,
                        ViewUtils.dp(-40),
                        ViewUtils.dp(-20)
                    )

                    StrongGuideManager.guideViewRef?.get()?.showTipsAnim(
                        binding.root,
                        LocaleManager.getString2(MiningStrings.upgradeGuideTips),
                        MoneyUtil.formatWithCurrency(bean.miningData.upgradeRePacketBonus),
                        tipsBgShowType = if (LocaleManager.isRtlLayout) {
                            MiningGameStrongGuideFullScreenView.TipsBgShowType.TOP_RIGHT
                        } else {
                            MiningGameStrongGuideFullScreenView.TipsBgShowType.TOP_LEFT
                        }
                    )

                    AnalyticsTracker2.trackScreen("mining_game_guide_upgrade")
                }

            }
        }
    }

    private fun startTaskViewAnim(
        coroutineScope: CoroutineScope,
        lifecycleOwner: LifecycleOwner
    ) {
        stopTaskViewAnim()
        // Errors in the loop go to this handler, which writes to Logcat and to the Logger service
        // when one is registered.
        taskViewAnimJob = coroutineScope.launchSafe(
            CoroutineExceptionHandler { _, throwable ->
                Log.e("startViewAnim", "startTaskViewAnim: ", throwable)
                ServiceLocator.getService(Logger::class.java)
                    ?.e("startViewAnim", Log.getStackTraceString(throwable))
            }) {
            // repeatOnLifecycle runs the block each time the owner reaches STARTED and cancels it
            // when it drops below, so pulsing pauses in the background; the launched job stays
            // suspended until the owner is destroyed or the job is cancelled.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    ButtonAnimations.pulseButtonSlow(taskViewBinding.root).start()
                    // A new pulse starts about every 2.1 seconds, roughly 28 per minute.
                    delay(2100)
                }
            }
        }
    }

    private fun startUpdateViewAnim(
        coroutineScope: CoroutineScope,
        lifecycleOwner: LifecycleOwner
    ) {
        stopUpdateViewAnim()
        // Same structure as the task loop, driving the upgrade card instead.
        updateViewAnimJob = coroutineScope.launchSafe(
            CoroutineExceptionHandler { _, throwable ->
                Log.e("startViewAnim", "startTaskViewAnim: ", throwable)
                ServiceLocator.getService(Logger::class.java)
                    ?.e("startViewAnim", Log.getStackTraceString(throwable))
            }) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    ButtonAnimations.pulseButtonSlow(upgradeViewBinding.root).start()
                    delay(2100)
                }
            }
        }
    }

    /**
     * Cancelling a null or finished job does nothing, so both stop functions can be called at any
     * time.
     */
    private fun stopTaskViewAnim() {
        taskViewAnimJob?.cancel()
    }

    private fun stopUpdateViewAnim() {
        updateViewAnimJob?.cancel()
    }

    /**
     * Cancels only viewScope; pulse loops live in the callers' scopes and end through the dismiss
     * calls, those scopes, or the owner's destruction.
     */
    fun destroy() {
        viewScope.cancel()
    }
    fun dismissTaskView() {
        ViewUtils.hide(taskViewBinding.root)
        stopTaskViewAnim()

    }

    fun dismissUpdateView() {
        ViewUtils.hide(upgradeViewBinding.root)
        stopUpdateViewAnim()
    }

    @SuppressLint("SetTextI18n")
    fun showTaskView(
        owner: LifecycleOwner,
        scope: CoroutineScope,
        task: WithdrawTasksInfoBean.TaskInfo
    ) {
        taskViewBinding.tvTaskDesc.text = task.desc
        ViewUtils.show(taskViewBinding.root)
        // A reward of zero or less leaves the text empty; for example 150 is shown as formatted
        // currency, while 0 shows nothing.
        taskViewBinding.tvRewardMoney.text = if (task.game_task_reward_money > 0) {
            MoneyUtil.formatWithCurrency(task.game_task_reward_money.toLong())
        } else ""

        taskViewBinding.svgaLightView.setSvgAsset("mining_game_upgrade_bg.svga")
        taskViewBinding.root.setOnNoDoubleClickListener {
            onClickTaskListener?.onClick(it)
        }
        startTaskViewAnim(scope, owner)
    }

    companion object {
        /**
         * Written as false on every upgrade tap.
         */
        private const val IS_FIRST_UPGRADE = "is_first_upgrade"
        private const val SHOW_UPGRADE_GUIDE_WHEN_MINE_LEVEL_2 = "show_upgrade_guide_when_mine_level_2"
    }

}
