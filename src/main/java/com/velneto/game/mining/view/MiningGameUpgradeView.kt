/*
 * Renders the mining upgrade panel (level, mineral cost, bonus) and switches its button between an
 * upgradable state and a dimmed state, based on MiningGameInfoBean.canCultivate. updateUpgrade is
 * the entry point: it fills the texts, picks a state, then may start the UPGRADE_1 strong guide.
 * Each visual state change runs as a coroutine on a main-thread scope and is serialized by a
 * mutex, while the click listener and glow switch at once. A tap, whether direct or through the
 * guide overlay, stores the first-upgrade flag, notifies onClickUpgradeListener and dims the
 * button right away.
 */
package com.velneto.game.mining.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.AnimationUtils2
import com.cydanix.MoneyUtil
import com.cydanix.dp
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameIncludeUpgradeBinding
import app.util5.NumberFormatter
import guide.StrongGuideManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.locale2.LocaleManager
import app.storage.mmkv.StorageManager
import app.utils.sound.AnalyticsTracker2
import app.utils.sound.setLottieFallback

class MiningGameUpgradeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var binding: ViewMiningGameIncludeUpgradeBinding
    private var viewScope: CoroutineScope
    private var mBean: MiningGameInfoBean? = null
    /**
     * Held for a whole transition, including both awaited fades, so a second transition waits and
     * then reads the isEnabled value the first one left, instead of interleaving its fades with
     * it.
     */
    private val upgradeStateMutex = Mutex()
    /**
     * Invoked from onClickUpgrade before the button is dimmed; null means no outside handler.
     */
    var onClickUpgradeListener: OnClickListener? = null
    /**
     * True only until the first transition runs inside the lock: that transition sets enabled and
     * alpha directly with no fade, and later ones fade out and back in.
     */
    private var init = false

    init {
        binding = ViewMiningGameIncludeUpgradeBinding.inflate(LayoutInflater.from(context), this)
        init = true

        setBackgroundResource(MiningDrawables.mining_upgrade_bg)

        viewScope = CoroutineScope(Dispatchers.Main)
    }

    /**
     * Dims the button right after a tap, so it stays disabled until a later updateUpgrade finds
     * canCultivate true again.
     */
    private fun onClickUpgrade(it: View) {
        StorageManager.getDefault().put(IS_FIRST_UPGRADE, false)
        onClickUpgradeListener?.onClick(it)

        StrongGuideManager.rememberClickIfShown(StrongGuideManager.GuideType.UPGRADE_1)

        updateToContUpgradeState()
    }

    private fun showStrongGuide(bean: MiningGameInfoBean) {
        // The guide is offered only at level 1 or below while upgrading is possible, and not while
        // another guide is active.
        if (bean.canCultivate() && bean.miningData.currLevel <= 1 && !StrongGuideManager.isInGuide()
        ) {
            StrongGuideManager.showGuide(context,
                binding.root,
                StrongGuideManager.GuideType.UPGRADE_1,
                onClickGuideAreaListener = {
                    onClickUpgrade(binding.root)

                    // 神策打点
                    AnalyticsTracker2.trackGuideElement("mining_game_guide_upgrade")
                    AnalyticsTracker2.trackGuideClick("2-1")

                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                })


            // Checked again after showGuide, so the hand and tips are placed only when a guide is
            // actually running; the weak reference may also already be cleared.
            if (StrongGuideManager.isInGuide()) {
                StrongGuideManager.guideViewRef?.get()?.showHandAnim(binding.root, extraXOffset = dp(-40), extraYOffset = dp(-20))

                StrongGuideManager.guideViewRef?.get()?.showTipsAnim(
                    binding.root,
                    LocaleManager.getString(MiningStrings.mining_upgrade_guide_tips),
                    MoneyUtil.formatWithCurrency(bean.miningData.upgradeRePacketBonus),
                    extraYOffset = dp(-50),
                    tipsBgShowType = if (LocaleManager.isRtlLayout) {
                        MiningGameStrongGuideFullScreenView.TipsBgShowType.TOP_RIGHT
                    } else {
                        MiningGameStrongGuideFullScreenView.TipsBgShowType.TOP_LEFT
                    }
                )

                // 神策打点
                AnalyticsTracker2.trackScreen("mining_game_guide_upgrade")
            }
        }
    }

    private fun updateToCanUpgradeState() {
        viewScope.launchSafe { upgradeStateMutex.withLock {
            // If the button is already enabled, only setLottieFallback is reapplied, and the alpha
            // and the init flag stay as they are.
            if (binding.llUpgrade.isEnabled) {
                binding.miningIconUp.setLottieFallback()
                return@launchSafe
            }

            if (init) {
                init = false
                binding.llUpgrade.isEnabled = true
                binding.llUpgrade.alpha = 1f
                binding.miningIconUp.setLottieFallback()
            } else {
                // Fades out, switches enabled, then fades back in over 200 ms.
                AnimationUtils2.fadeOutAwait(binding.llUpgrade)
                binding.llUpgrade.isEnabled = true
                AnimationUtils2.fadeInAwait(binding.llUpgrade, 200L)

                binding.miningIconUp.setLottieFallback()
            }
        } }

        // The listener and glow are set synchronously, before the coroutine above finishes, so
        // taps work as soon as this state is requested.
        binding.root.setOnNoDoubleClickListener {
            onClickUpgrade(it)
        }

        binding.animationViewGlow.show()
    }

    private fun updateToContUpgradeState() {
        viewScope.launchSafe { upgradeStateMutex.withLock {
            // If the button is already disabled, only the icon animation is cancelled.
            if (!binding.llUpgrade.isEnabled) {
                binding.miningIconUp.cancelAnimation()
                return@launchSafe
            }

            if (init) {
                init = false
                binding.llUpgrade.isEnabled = false
                binding.llUpgrade.alpha = 0.5f

                binding.miningIconUp.cancelAnimation()
            } else {
                AnimationUtils2.fadeOutAwait(binding.llUpgrade)
                binding.llUpgrade.isEnabled = false
                // The 0.5f matches the half alpha used on the first, unfaded transition.
                AnimationUtils2.fadeInAwait(binding.llUpgrade, 200L, 0.5f)

                binding.miningIconUp.cancelAnimation()
            }
        } }

        // Clearing the listener immediately blocks taps while the fade is still running.
        binding.root.setOnClickListener(null)
        binding.animationViewGlow.hide()
    }

    /**
     * Cancelling the scope stops any transition that is still waiting on the mutex or on a fade.
     */
    fun destroy() {
        viewScope.cancel()
    }

    @SuppressLint("SetTextI18n")
    fun updateUpgrade(bean: MiningGameInfoBean) {
        mBean = bean

        // The level is shown as a raw number, hence the SetTextI18n suppression.
        binding.tvLevel.text = "${bean.miningData.currLevel}"
        binding.tvNeedMineral.text = NumberFormatter.formatWithSuffix(bean.miningData.upgradeNeedMineralNum)
        binding.tvBonus.text = MoneyUtil.formatWithCurrency(bean.miningData.upgradeRePacketBonus)

        // Example: if canCultivate is true on the first call, the button is enabled at alpha 1
        // with no fade; if a later call has it false, the button fades to 0.5 and is disabled.
        if (bean.canCultivate()) {
            updateToCanUpgradeState()
        } else {
            updateToContUpgradeState()
        }

        // Evaluated on every update, so the guide can appear as soon as the bean allows it; the
        // isInGuide check keeps a second guide from stacking.
        showStrongGuide(bean)
    }

    companion object {
        private const val IS_FIRST_UPGRADE = "is_first_upgrade"
        private const val SHOW_UPGRADE_GUIDE_WHEN_MINE_LEVEL_2 = "show_upgrade_guide_when_mine_level_2"
    }
}
