/*
 * Drives a bottom game card with two panels: an upgrade panel that shows the bonus, the next level
 * and mineral progress, and a task panel that shows a withdraw task and its reward. Callers pick a
 * state with showUpdateView (upgradable), showUnUpgradeView (not yet upgradable) or showTaskView,
 * and hide panels with the dismiss methods. Each visible panel repeats a fade-out animation every
 * 2100 ms through a job kept in a field, and each show or dismiss cancels the previous job first.
 * Clicks are forwarded to listeners that the host sets, and the upgrade state may also open a
 * full-screen guide for early levels.
 */
package com.velneto.game.mining.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.miner.WithdrawTasksInfoBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameIncludeUpgradeV3Binding
import com.velneto.game.mining.dialog.FarmGameGoldInstructionDialog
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
import app.navigation2.NavigationManager
import api.MiningApiService as RecommendRepository
import service.ServiceLocator
import app.storage.mmkv.StorageManager
import app.utils.sound.AnalyticsTracker2
import app.utils.sound.ButtonAnimations
import app.utils.sound.setSvgAsset

class MiningGameUpgradeViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding =
        ViewMiningGameIncludeUpgradeV3Binding.inflate(LayoutInflater.from(context), this, true)
    private val upgradeViewBinding = binding.includeUpgrade
    private val taskViewBinding = binding.includeTask

    private val viewScope = CoroutineScope(Dispatchers.Main)
    private var mBean: MiningGameInfoBean? = null

    private var onClickUpgradeListener: OnClickListener? = null
    private var onClickTaskListener: OnClickListener? = null

    /**
     * Shared by the upgrade panel and the guide overlay. It writes the IS_FIRST_UPGRADE flag as
     * false, forwards the click, then records the guide click so that showStrongGuide stops
     * offering UPGRADE_1 once isClickRemembered reports it.
     */
    private fun onClickUpgrade(view: View) {
        StorageManager.getFallbackStorage().put(IS_FIRST_UPGRADE, false)
        onClickUpgradeListener?.onClick(view)
        StrongGuideManager.rememberClickIfShown(StrongGuideManager.GuideType.UPGRADE_1)
    }

    private fun showStrongGuide(bean: MiningGameInfoBean) {
        // The guide is offered only when an upgrade is possible, the current level is 0 or 1, and
        // the UPGRADE_1 click has not been recorded yet.
        if (bean.canUpgrade() && bean.miningData.currLevel <= 1 && !StrongGuideManager.isClickRemembered(
                StrongGuideManager.GuideType.UPGRADE_1
            )
        ) {
            StrongGuideManager.showGuide(
                context,
                binding.root,
                StrongGuideManager.GuideType.UPGRADE_1,
                onClickGuideAreaListener = {
                    onClickUpgrade(binding.root)
                    AnalyticsTracker2.trackGuideElement(
                        "mining_game_guide_upgrade"
                    )

                    AnalyticsTracker2.trackGuideContent("2-1")
                }
            )

            // hand anim & tips label
            if (StrongGuideManager.isCurrentGuide(StrongGuideManager.GuideType.UPGRADE_1)) {
                // The hand is offset 40 dp left and 20 dp up from the card root.
                StrongGuideManager.guideViewRef?.get()?.showHandAnim(
                    binding.root,
                    ViewUtils.dpToPx(-40),
                    ViewUtils.dpToPx(-20)
                )

                StrongGuideManager.guideViewRef?.get()?.showTipsAnim(
                    binding.root,
                    LocaleManager.getString2(MiningStrings.upgrade_guide_tips),
                    MoneyUtil.formatWithCurrency(bean.miningData.upgradeRePacketBonus),
                    tipsBgShowType = if (LocaleManager.isRtlLayout) MiningGameStrongGuideFullScreenView.TipsBgShowType.TOP_RIGHT else MiningGameStrongGuideFullScreenView.TipsBgShowType.TOP_LEFT
                )

                AnalyticsTracker2.trackScreen("mining_game_guide_upgrade")
            }
        }
    }

    /**
     * One job per panel, so that restarting or dismissing a panel can cancel its own loop without
     * touching the other.
     */
    private var taskViewAnimJob: Job? = null
    private var updateViewAnimJob: Job? = null

    private fun startTaskViewAnim(
        lifecycleOwner: LifecycleOwner,
        coroutineScope: CoroutineScope
    ) {
        // Cancelling first keeps a single loop per panel when showTaskView is called again.
        stopTaskViewAnim()
        taskViewAnimJob = coroutineScope.launchSafe(
            CoroutineExceptionHandler { _, exception ->
                Log.e("startViewAnim", "startTaskViewAnim: ", exception)
                val logger = ServiceLocator.getService(Logger::class.java)
                logger?.e("startViewAnim", Log.getStackTraceString(exception))
            }
        ) {
            // 设置循环
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    // 消失动画
                    val fadeOutAnimator = ButtonAnimations.fadeOutAnimation(
                        taskViewBinding.root
                    )
                    fadeOutAnimator.start()

                    // Waits 2100 ms between fade-outs, which sets the pulse period.
                    delay(2100)
                }
            }

        }
    }

    private fun startUpdateViewAnim(
        lifecycleOwner: LifecycleOwner,
        coroutineScope: CoroutineScope
    ) {
        // Cancelling first keeps a single loop per panel when showUpdateView is called again.
        stopUpdateViewAnim()
        updateViewAnimJob = coroutineScope.launchSafe(
            CoroutineExceptionHandler { _, exception ->
                val logger = ServiceLocator.getService(Logger::class.java)
                logger?.e("startViewAnim", Log.getStackTraceString(exception))
            }
        ) {
            // 设置循环
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    // 消失动画
                    val fadeOutAnimator = ButtonAnimations.fadeOutAnimation(
                        upgradeViewBinding.root
                    )
                    fadeOutAnimator.start()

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

    private fun updateCommonView(
        bean: MiningGameInfoBean
    ) {
        // Fills the parts both upgrade states share: the bonus amount, the level label and the
        // progress group.
        upgradeViewBinding.tvBonusMoney.text =
            MoneyUtil.formatWithCurrency(bean.miningData.upgradeRePacketBonus)
        upgradeViewBinding.tvUpgradeLevel.text = LocaleManager.getFormattedString(
            MiningStrings.upgrade_level_format,
            (bean.miningData.currLevel + 1).toString()
        )
        ViewUtils.show(upgradeViewBinding.upgradeLvProgressGroup)
        updateUpgradeProgress(bean)
    }

    private fun updateUpgradeProgress(bean: MiningGameInfoBean) {
        // Progress is a percentage, so max is fixed at 100.
        upgradeViewBinding.upgradeLvProgress.max = 100
        val process =
            if (bean.miningData.upgradeNeedMineralNum != 0L) (bean.miningAsset.mineralNum.toFloat() / bean.miningData.upgradeNeedMineralNum.toFloat() * 100).toInt() else 100
        upgradeViewBinding.upgradeLvProgress.apply {
            progress = process
        }
        // The label shows the raw counts with suffix formatting, so it can read past the target
        // while the bar stays full.
        upgradeViewBinding.tvUpgradeProgress.text =
            "${NumberFormatter.formatWithSuffix(bean.miningAsset.mineralNum)}/${
                NumberFormatter.formatWithSuffix(bean.miningData.upgradeNeedMineralNum)
            }"
    }

    fun showUnUpgradeView(coroutineScope: CoroutineScope, bean: MiningGameInfoBean) {
        mBean = bean
        ViewUtils.hide(upgradeViewBinding.tips)

        // At level 0 or 1 the panel is hidden in this state, and it is shown only from level 2
        // upward.
        if (bean.miningData.currLevel <= 1) {
            ViewUtils.hide(upgradeViewBinding.root)
        } else {
            ViewUtils.show(upgradeViewBinding.root)
        }

        // In this state a tap opens the gold instruction dialog in the current fragment and, after
        // 500 ms, requests recommend rooms, with any error swallowed by runCatching.
        upgradeViewBinding.root.setOnNoDoubleClickListener {
            val fragment: Fragment? = NavigationManager.getCurrentFragment()
            FarmGameGoldInstructionDialog.show(childFragmentManager = fragment?.childFragmentManager)
            coroutineScope.launchSafe {
                runCatching {
                    delay(500)
                    val recommendRepository = RecommendRepository.create()
                    recommendRepository.getRecommendRooms()
                }
            }
        }

        // The pulsing loop belongs to the upgradable state only, so it is stopped here.
        stopUpdateViewAnim()
        updateCommonView(bean)
        // The animated SVGA background is swapped for the static bonus drawable.
        ViewUtils.hide(upgradeViewBinding.ivBonusBgSvga)
        upgradeViewBinding.ivBonusBg.setImageResource(MiningDrawables.ic_upgrade_bonus_bg)
        ViewUtils.show(upgradeViewBinding.ivBonusBg)
    }

    @SuppressLint("SetTextI18n")
    fun showTaskView(
        lifecycleOwner: LifecycleOwner,
        coroutineScope: CoroutineScope,
        task: WithdrawTasksInfoBean.TaskInfo
    ) {
        taskViewBinding.tvTaskDesc.text = task.desc
        ViewUtils.show(taskViewBinding.root)
        // A reward of 0 or less leaves the reward text empty.
        val stringRewardText = if (task.game_task_reward_money > 0) {
            MoneyUtil.formatWithCurrency(task.game_task_reward_money.toLong())
        } else ""
        taskViewBinding.tvReward.text = stringRewardText
        taskViewBinding.svgaLightView.setSvgAsset("mining_game_upgrade_bg.svga")
        // The task listener is read at click time, so it can be set after this call.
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
        mBean = bean
        // The tips badge appears only in the upgradable state, and showUnUpgradeView hides it
        // again.
        ViewUtils.show(upgradeViewBinding.tips)
        ViewUtils.show(upgradeViewBinding.root)
        upgradeViewBinding.root.setOnNoDoubleClickListener {
            onClickUpgrade(it)
        }
        startUpdateViewAnim(lifecycleOwner, coroutineScope)
        showStrongGuide(bean)

        updateCommonView(bean)

        // The SVGA background starts playing once it has been loaded, and the static image is made
        // invisible so the layout keeps its space.
        upgradeViewBinding.ivBonusBgSvga.init("farm_game_upgrade_bg.svga") {
            startAnimation()
        }
        ViewUtils.show(upgradeViewBinding.ivBonusBgSvga)
        ViewUtils.invisible(upgradeViewBinding.ivBonusBg)
    }

    /**
     * Read at click time by onClickUpgrade, so setting it after a show call still takes effect.
     */
    fun setOnClickUpgradeListener(onClickUpgradeListener: OnClickListener?) {
        this.onClickUpgradeListener = onClickUpgradeListener
    }

    fun setOnClickTaskListener(onClickTaskListener: OnClickListener?) {
        this.onClickTaskListener = onClickTaskListener
    }

    fun getOnClickTaskListener(): OnClickListener? {
        return this.onClickTaskListener
    }
    fun getOnClickUpgradeListener(): OnClickListener? {
        return this.onClickUpgradeListener
    }

    /**
     * Only viewScope is cancelled. The animation jobs run in the scopes passed to the show methods
     * and end with those scopes or the dismiss methods.
     */
    fun destroy() {
        viewScope.cancel()
    }

    /**
     * Hiding the panel and cancelling its loop together prevents fades from running on a hidden
     * view.
     */
    fun dismissUpdateView() {
        ViewUtils.hide(upgradeViewBinding.root)
        stopUpdateViewAnim()
    }

    fun dismissTaskView() {
        ViewUtils.hide(taskViewBinding.root)
        stopTaskViewAnim()
    }

    companion object {
        /**
         * Key in the fallback storage, written as false on every upgrade click.
         */
        private const val IS_FIRST_UPGRADE = "is_first_upgrade"
    }
}
