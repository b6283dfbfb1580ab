/*
 * Shows a full-screen mine-upgrade result with the red-packet amount and several animations. Any
 * tap on the root claims it, which simply dismisses the dialog. For levels up to 2, a guide hand
 * appears and the reward is claimed automatically after 3 seconds. After layout, the red-package
 * icon's screen location is stored, and onDestroyView hands it to onDestroyListener. onDestroy
 * reports a guide step for levels 1 and 2. The data bean is read from the arguments under
 * KEY_DATA.
 */
package com.velneto.game.mining.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.gift3.ViewLocationHelper
import app.image2.ImageLoader
import app.utils.sound.AnalyticsTracker2
import app.utils.sound.setLottieAnimation
import app.utils.sound.setSvgAsset
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.mining.MiningAnimAssets
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.bean.MiningGameUpgradeResultBean
import com.velneto.game.mining.databinding.DialogMiningUpgradeBinding
import kotlinx.coroutines.delay

class MiningUpgradeDialog : BaseDialogFragment() {

    private var binding: DialogMiningUpgradeBinding? = null
    private var dataBean: MiningGameUpgradeResultBean? = null
    /**
     * This is filled in a posted task after layout. It stays null if the view goes away before
     * that task runs, and then the listener is never called.
     */
    private var flyViewData: ViewLocationHelper.ViewLocationData? = null

    /**
     * This must be set before the view is destroyed, because it is only read in onDestroyView.
     */
    var onDestroyListener: ((ViewLocationHelper.ViewLocationData) -> Unit)? = null
        set(value) {
            field = value
        }

    /**
     * Claiming does nothing beyond dismissing. Any follow-up relies on onDestroyListener receiving
     * the stored location.
     */
    private fun clickClaimButton() {
        dismissAllowingStateLoss()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        AnalyticsTracker2.trackGuideContent("2-2")
        binding?.apply {
            ImageLoader.loadResourceWithDefaults(ivIcon, MiningDrawables.W0)
            ImageLoader.loadResourceWithDefaults(ivMoneyBag, MiningDrawables.X0)

            dataBean?.let {
                tvRedPackageAmount.text = MoneyUtil.formatWithCurrency(it.redPacketPoints)
            }

            root.setOnNoDoubleClickListener {
                clickClaimButton()
            }
            svgaLightView.setSvgAsset("mining_game_upgrade_bg.svga")
            animationView.setLottieAnimation(
                MiningAnimAssets.Y
            )
            // A null bean counts as level 0 and so gets the hand and auto-claim. Level 2
            // auto-claims, while level 3 waits for a tap.
            if ((dataBean?.currentMineLevel ?: 0) <= 2) {
                ViewUtils.show(handSvg)
                handSvg.setSvgAsset("mining_game_guide_hand.svga")
                // 引导手势展示 3 秒后自动领取
                lifecycleScope.launchSafe {
                    delay(3000)
                    clickClaimButton()
                }
            }
        }

    }

    companion object {
        private const val KEY_DATA = "key_data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBean = arguments?.getSerializable(KEY_DATA) as? MiningGameUpgradeResultBean // 安全获取
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (binding == null) {
            binding = DialogMiningUpgradeBinding.inflate(inflater, container, false)
            initView()
        }
        binding?.root?.apply {
            // post defers the read until after the current layout pass, so the icon has been
            // positioned when its location is taken.
            post {
                flyViewData = binding?.redPackageIcon?.let {
                    ViewLocationHelper.getViewLocation(
                        it
                    )
                }
            }
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Levels other than 1 or 2, or a null bean, send no guide event.
        when (dataBean?.currentMineLevel) {
            1 -> {
                AnalyticsTracker2.trackGuideContent("3")
            }

            2 -> {
                AnalyticsTracker2.trackGuideContent("10")
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The stored location is passed only when it was captured and a listener is set.
        flyViewData?.run {
            onDestroyListener?.invoke(this)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.apply {
            setCancelable(true) // 可返回键取消
            // Unlike the list dialog, a touch outside also cancels this one, which produces the
            // same teardown path as a claim.
            setCanceledOnTouchOutside(true) // 点击外部可取消
        }
    }
}
