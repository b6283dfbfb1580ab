/*
 * Plays a harvest animation in a full-screen overlay on an activity's window and removes it on
 * request. The companion's show checks several gates, then attachToWindow adds the view to the
 * decor view, runs update and fades it in. update loads the SVGA asset in one of two ways,
 * depending on the active config, and then shows the mineral count and the red-packet amount in
 * turn. All coroutines share viewScope, which is cancelled on detach, so dismissGuide's removal
 * also stops any pending steps.
 */
package com.velneto.game.mining.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import app.config2.ConfigManager
import app.utils.sound.ButtonAnimations
import app.utils.sound.setSvgAsset
import com.cydanix.AnimationUtils2
import com.cydanix.MoneyUtil
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.game.mining.GameMiningModule
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.bean.MiningGameHarvestBean
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameAutoClaimAnimFullScreenBinding
import com.velneto.game.mining.dialog.MiningGameDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * 自动收获弹出 view
 */
class MiningShowAutoClaimAnimFullScreenView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var binding: ViewMiningGameAutoClaimAnimFullScreenBinding = ViewMiningGameAutoClaimAnimFullScreenBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Runs on the main dispatcher so launched blocks can touch views directly. It is cancelled for
     * good on detach, so a detached view cannot be shown again.
     */
    private val viewScope = CoroutineScope(Dispatchers.Main)

    /**
     * Set true at the end of attachToWindow and false as soon as dismissGuide starts, before the
     * fade-out finishes.
     */
    var isShowing = false
        private set

    private fun onDestroy() {
        viewScope.cancel()
    }

    private fun update(bean: MiningGameHarvestBean) {

        val config: AppConfiguration? = ConfigManager.getActiveConfigPref().get()

        // A null config, or a flag that is not exactly true, takes the init path, which starts the
        // animation from its callback.
        if (config?.apmConfig?.is_open_anim_memory_optimize_in_room == true) {
            binding.svgaView.setSvgAsset("mining_game_notify_red_package_cat.svga", MiningDrawables.svgaFallback)
        } else {
            binding.svgaView.init("mining_game_notify_red_package_cat.svga") {
                startAnimation()
            }
        }

        viewScope.launchSafe {
            binding.svgaView.startAnimation()
            // A section is skipped when its value is zero or less. For example, with mineral_num
            // 30 and red_packet_points 0, the gold amount shows, there is a 1000 ms wait, and then
            // the animation stops.
            if (bean.mineral_num > 0) {
                binding.goldNumber.numberText = bean.mineral_num.toString()
                ButtonAnimations.floatUpFade(binding.goldContainer, 60).start()
                delay(1000)
            }
            if (bean.red_packet_points > 0) {
                MoneyUtil.showCurrencyIcon(binding.miningArtDollar)
                binding.redPacketNumber.numberText = MoneyUtil.formatAmount(bean.red_packet_points)
                ButtonAnimations.floatUpFade(binding.redPacketContainer, 60).start()
                delay(500)
            }
            binding.svgaView.stopAnimation()
        }
    }

    fun dismissGuide() {
        isShowing = false
        // Removing the view detaches it, which cancels viewScope.
        viewScope.launchSafe {
            AnimationUtils2.fadeOutAwait(this@MiningShowAutoClaimAnimFullScreenView)
            (parent as? ViewGroup)?.removeView(this@MiningShowAutoClaimAnimFullScreenView)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }


    companion object {

        private const val TAG = "AutoClaimAnim"

        fun show(
            context: Context,
            bean: MiningGameHarvestBean?
        ): MiningShowAutoClaimAnimFullScreenView? {
            // Returns null without attaching if any gate fails, or if the context is not an
            // Activity.
            if (bean == null) return null
            if (!MiningGameInfoBean.isEnabled()) return null
            if (MiningGameDialog.isShowing()) return null
            if (GameMiningModule.isHomeTabShowing()) return null
            val activity = context as? Activity ?: return null
            return attachToWindow(activity.window, bean)
        }

        fun attachToWindow(window: Window, bean: MiningGameHarvestBean) : MiningShowAutoClaimAnimFullScreenView {
            return MiningShowAutoClaimAnimFullScreenView(window.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                (window.decorView as? ViewGroup)?.addView(this)
                // The view starts fully transparent so the 500 ms fade-in rises from zero.
                alpha = 0f
                update(bean)
                viewScope.launchSafe {
                    AnimationUtils2.fadeInAwait(this@apply, duration = 500)
                }
                isShowing = true
            }
        }
    }
}
