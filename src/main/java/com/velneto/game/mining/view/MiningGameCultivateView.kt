/*
 * Shows two cards for the mining game: a task card and an upgrade card that tracks cultivate
 * progress. Callers fill and show each card through `showTaskView` or `showUpdateView`, passing a
 * lifecycle owner and a coroutine scope. Each show starts a looping pulse animation whose job is
 * stored so that a later show or dismiss can cancel it. The upgrade card keeps the last bean so
 * that `updateProgress` can move the bar forward later. Clicks on either card go to the public
 * listeners, and an upgrade click also updates stored first-upgrade state and the strong-guide
 * state.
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.miner.WithdrawTasksInfoBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameIncludeCultivateBinding
import com.velneto.game.mining.databinding.ViewMiningGameIncludeCultivateUpgradeBinding
import com.velneto.game.mining.databinding.ViewMiningGameIncludeUpgradeV2TaskBinding
import app.util5.NumberFormatter
import guide.StrongGuideManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import log.xlog.Logger
import locale.getString2
import service.ServiceLocator
import app.storage.mmkv.StorageManager
import app.utils.sound.AnalyticsTracker2
import app.utils.sound.ButtonAnimations
import app.utils.sound.MiningLevelIcons
import app.utils.sound.setSvgAsset

class MiningGameCultivateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Storage key that `onClickUpgrade` sets to false once the user has clicked upgrade.
         */
        private const val IS_FIRST_UPGRADE = "is_first_upgrade"
        private const val SHOW_UPGRADE_GUIDE_WHEN_MINE_LEVEL_2 = "show_upgrade_guide_when_mine_level_2"
    }

    /**
     * Last bean given to `showUpdateView`. While it is null, `updateProgress` does nothing.
     */
    private var mBean: MiningGameInfoBean? = null

    var onClickTaskListener: OnClickListener? = null
    var onClickUpgradeListener: OnClickListener? = null

    /**
     * Each card has its own job, and each start method cancels the old job first, so only the
     * newest pulse loop per card keeps running.
     */
    private var taskViewAnimJob: Job? = null
    private var updateViewAnimJob: Job? = null


    /**
     * Inflating with this view as parent attaches the layout straight to this `FrameLayout`, and
     * both include bindings below come from it.
     */
    private var binding = ViewMiningGameIncludeCultivateBinding.inflate(LayoutInflater.from(context), this)

    private val upgradeViewBinding: ViewMiningGameIncludeCultivateUpgradeBinding = binding.includeUpgrade

    private val taskViewBinding: ViewMiningGameIncludeUpgradeV2TaskBinding = binding.includeTask
    private var init = true
    private var viewScope: CoroutineScope = CoroutineScope(Dispatchers.Main)


    /**
     * The stored flag is written before the click is forwarded, so the listener already sees that
     * this is no longer the first upgrade. The guide manager is told afterwards, and it only
     * records the click if the upgrade guide was shown.
     */
    private fun onClickUpgrade(view: View) {
        // 点击过升级后，不再是第一次升级
        StorageManager.getFallbackStorage().put(IS_FIRST_UPGRADE, false)
        onClickUpgradeListener?.onClick(view)
        StrongGuideManager.rememberClickIfShown(StrongGuideManager.GuideType.UPGRADE_1)
    }


    /**
     * The guide is offered only when the bean can cultivate at level 1 or below and the upgrade
     * guide is not already current. Its click callback runs the same `onClickUpgrade` path and
     * then tracks the guide click.
     */
    private fun showStrongGuide(bean: MiningGameInfoBean) {
        if (bean.canCultivate() && bean.miningData.currLevel <= 1) {
            val type = StrongGuideManager.GuideType.UPGRADE_1
            if (!StrongGuideManager.isCurrentGuide(type)) {
                StrongGuideManager.showGuide(context, upgradeViewBinding.root, StrongGuideManager.GuideType.UPGRADE_1) {
                    onClickUpgrade(upgradeViewBinding.root)
                    AnalyticsTracker2.trackGuideElement("mining_game_guide_upgrade")
                    AnalyticsTracker2.trackGuideContent("2-1")
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                // The check runs again after `showGuide`, so the hand and tip animations and the
                // screen tracking happen only if that guide really became current. If the guide
                // view reference is null, the casts give null and nothing is animated.
                if (StrongGuideManager.isCurrentGuide(type)) {
                    (StrongGuideManager.guideViewRef?.get() as MiningGameStrongGuideFullScreenView?)?.showHandAnim(
                        upgradeViewBinding.root
                    )
                    (StrongGuideManager.guideViewRef?.get() as MiningGameStrongGuideFullScreenView?)?.showTipsAnim(
                        binding.root,
                        getString2(MiningStrings.upgradeGuideTip),
                        MoneyUtil.formatWithCurrency(bean.miningData.upgradeRePacketBonus)
                    )
                    AnalyticsTracker2.trackScreen("mining_game_guide_upgrade")
                }
            }
        }
    }


    /**
     * The loop runs in the caller's scope, not in `viewScope`. `repeatOnLifecycle` starts the
     * block each time the owner reaches STARTED and cancels it when the owner drops below STARTED,
     * so pulsing pauses while the screen is stopped. Errors go to Logcat and, if one is
     * registered, to the `Logger` service.
     */
    private fun startTaskViewAnim(lifecycleOwner: LifecycleOwner, coroutineScope: CoroutineScope) {
        stopTaskViewAnim()
        taskViewAnimJob = coroutineScope.launchSafe(
            CoroutineExceptionHandler { _, throwable ->
                Log.e("startViewAnim", "startTaskViewAnim: ", throwable)
                ServiceLocator.getService(Logger::class.java)?.e("startViewAnim", Log.getStackTraceString(throwable))
            }) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    ButtonAnimations.pulseButtonSlow(taskViewBinding.root).start()
                    // A new slow pulse starts every 2100 ms for as long as the block is active.
                    delay(2100)
                }
            }
        }

    }

    /**
     * Works like `startTaskViewAnim`, but on the upgrade card with its own job.
     */
    private fun startUpdateViewAnim(lifecycleOwner: LifecycleOwner, coroutineScope: CoroutineScope) {
        stopUpdateViewAnim()
        updateViewAnimJob = coroutineScope.launchSafe(
            CoroutineExceptionHandler { _, throwable ->
                Log.e("startViewAnim", "startTaskViewAnim: ", throwable)
                ServiceLocator.getService(Logger::class.java)?.e("startViewAnim", Log.getStackTraceString(throwable))
            }) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    ButtonAnimations.pulseButtonSlow(upgradeViewBinding.root).start()
                    delay(2100)
                }
            }
        }
    }

    private fun stopTaskViewAnim() {
        taskViewAnimJob?.cancel()
    }

    private fun stopUpdateViewAnim() {
        updateViewAnimJob?.cancel()
    }


    /**
     * Cancels only `viewScope`. The pulse jobs live in the scopes passed to the show methods, and
     * `dismissTaskView` and `dismissUpdateView` stop them.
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
        lifecycleOwner: LifecycleOwner,
        coroutineScope: CoroutineScope,
        task: WithdrawTasksInfoBean.TaskInfo
    ) {
        // Each call sets the texts again and replaces the click listener, so repeated calls show
        // only the latest task.
        taskViewBinding.tvTaskDesc.text = task.desc
        ViewUtils.show(taskViewBinding.root)
        // A reward of zero or less leaves the label blank instead of showing a zero amount.
        taskViewBinding.tvReward.text =
            if (task.game_task_reward_money > 0) MoneyUtil.formatWithCurrency(task.game_task_reward_money.toLong()) else ""
        taskViewBinding.svgaLightView.setSvgAsset("mining_game_upgrade_bg.svga")
        taskViewBinding.root.setOnNoDoubleClickListener {
            onClickTaskListener?.onClick(it)

        }
        startTaskViewAnim(lifecycleOwner, coroutineScope)


    }


    @SuppressLint("SetTextI18n")
    fun showUpdateView(
        lifecycleOwner: LifecycleOwner,
        coroutineScope: CoroutineScope,
        bean: MiningGameInfoBean
    ) {
        // The bean is stored first so that `updateProgress` can use it after this call.
        mBean = bean
        ViewUtils.show(upgradeViewBinding.root)
        upgradeViewBinding.tvMineralNum.text = NumberFormatter.formatWithSuffix(bean.miningData.cultivateNeedMineralNum)
        upgradeViewBinding.tvBonus.text = MoneyUtil.formatWithCurrency(bean.miningData.upgradeRePacketBonus)
        upgradeViewBinding.svgaLightView.setSvgAsset("mining_game_upgrade_bg.svga")
        upgradeViewBinding.root.setOnNoDoubleClickListener {
            onClickUpgrade(it)
        }
        val progress = bean.getCultivateProgress()
        // The two-argument `setProgress` with animation exists only from API 24 (N). Older devices
        // set the value without animation.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            upgradeViewBinding.progressBar.setProgress(progress, true)
        } else {
            upgradeViewBinding.progressBar.progress = progress
        }
        upgradeViewBinding.ivMineLevel.setImageResource(
            MiningLevelIcons.levelIcon(bean.currentMineLevel())
        )
        upgradeViewBinding.tvStar.text = bean.getCurrentLevelCropStar().toString()
        startUpdateViewAnim(lifecycleOwner, coroutineScope)
        // The guide runs last, after the card is visible and filled, because it anchors the hand
        // animation to the card's root view.
        showStrongGuide(bean)
    }

    fun updateProgress() {
        mBean?.let {
            // 按再培养一次后的次数计算进度
            val progress = ((it.miningData.currentCultivateTimes + 1).toDouble() / it.miningData.upgradeCultivateTimes * 100).toInt()
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                upgradeViewBinding.progressBar.setProgress(progress, true)
            } else {
                upgradeViewBinding.progressBar.progress = progress
            }
        }
    }


}
