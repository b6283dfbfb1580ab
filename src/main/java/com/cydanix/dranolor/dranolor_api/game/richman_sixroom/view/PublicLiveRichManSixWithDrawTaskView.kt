/*
 * Runs a withdraw task SVGA animation whose text slots hold localized owned and withdraw strings
 * and a currency-formatted amount, plus a guide bubble that can be shown, hidden and given a click
 * listener. bindWithdraw caches the withdraw state and amount, then plays the idle or static
 * animation. showFlyEndAnim reuses the cached amount for the click animation with smaller text and
 * calls bindWithdraw again after 2000 ms. If bindWithdraw has not run first, that cached amount is
 * 0 and the state false. The animation and the guide container are hidden while the current
 * config's isNotReviewing returns true.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import com.cydanix.DangerousFuncChecker
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveRichManSixWithdrawTaskBinding
import com.alrivio.core.uikit.view.StepStyle
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import config.isNotReviewing

class PublicLiveRichManSixWithDrawTaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Last values passed to bindWithdraw, read later by showFlyEndAnim and by its delayed rebind.
     */
    private var mCacheCanWithdraw = false
    private var mCacheMoney: Long = 0

    /**
     * Placeholder keys whose text is replaced in the SVGA; the keys, values, types and style
     * arrays built below must stay in the same order.
     */
    private val SVGA_OwnedKey = "OwnedKey"
    private val SVGA_WithdrawKey = "WithdrawKey"
    private val SVGA_moneyKey = "moneyKey"

    private var mBinding: PublicLiveRichManSixWithdrawTaskBinding? =
            PublicLiveRichManSixWithdrawTaskBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * true selects the idle animation file, false the static one.
     */
    private fun getSvgaResWithState(canWithdraw: Boolean): String {
        return if (canWithdraw) "public_live_withdraw_idle.svga" else "public_live_withdraw_static.svga"
    }

    private fun getClickSvgaResWithState(): String {
        return "public_live_withdraw_click.svga"
    }

    fun bindWithdraw(canWithdraw: Boolean, money: Long) {
        run {
            mCacheCanWithdraw = canWithdraw
            mCacheMoney = money
            // The cache is written before this null check, so the values are kept even when there
            // is no binding.
            var mBinding = mBinding?:return@run
            ViewUtils.show(this@PublicLiveRichManSixWithDrawTaskView)
            val keys = arrayOf(SVGA_OwnedKey, SVGA_WithdrawKey, SVGA_moneyKey)
            val values = arrayOf(LocaleManager.getString2(StringRes2.owned), LocaleManager.getString2(StringRes2.withdraw), MoneyUtil.formatWithCurrency(money))
            val types = intArrayOf(
                    UiKitSVGAImageView.setupTextType,
                    UiKitSVGAImageView.setupTextType,
                    UiKitSVGAImageView.setupTextType
            )
            // One style per key in the same order: a color, a text size and, for the last two, an
            // extra true argument.
            val style = arrayOf(
                    StepStyle(Color.parseColor("#D00505"), 9F),
                    StepStyle(Color.parseColor("#D46000"), 10F, true),
                    StepStyle(Color.parseColor("#D00505"), 18F, true)
            )
            ViewUtils.setVisible(mBinding.svgaWithdrawTask, !DangerousFuncChecker.getCurrentConfig().isNotReviewing())
            mBinding.svgaWithdrawTask.stopEffect()
            mBinding.svgaWithdrawTask.setmLoops(-1)
            mBinding.svgaWithdrawTask.setmClearAfterDetached(false)
            mBinding.svgaWithdrawTask.showEffectTo(getSvgaResWithState(canWithdraw), keys, values, types, style, object : UiKitSVGAImageView.Callback2 {
                override fun onLoaded(imageView: UiKitSVGAImageView) {
                }

                override fun onError() {
                }
            })
        }
    }

    fun getGuideContainer(): View? {
        return mBinding?.layoutGuide
    }

    fun getWithDrawView(): View? {
        return mBinding?.svgaWithdrawTask
    }


    fun showGuide(text: CharSequence) {
        var mBinding = mBinding?:return
        // The guide container follows the same isNotReviewing rule as the animation, while tvGuide
        // is shown either way.
        mBinding.layoutGuide?.let {
            ViewUtils.setVisible(it, !DangerousFuncChecker.getCurrentConfig().isNotReviewing())
        }
        mBinding.tvGuide?.let { ViewUtils.show(it) }
        mBinding.tvGuide?.text = text
    }

    fun dismissGuide() {
        run {
            var mBinding = mBinding?:return@run
            mBinding.tvGuide?.let { ViewUtils.hide(it) }
            mBinding.layoutGuide?.let { ViewUtils.hide(it) }
        }
    }

    fun setOnGuideClickListener(listener: OnClickListener?){
        run {
            var mBinding = mBinding?:return@run
            mBinding.layoutGuide?.setOnClickListener(listener)
        }
    }

    fun showFlyEndAnim() {
        run {
            var mBinding = mBinding?:return@run
            ViewUtils.show(this@PublicLiveRichManSixWithDrawTaskView)
            val keys = arrayOf(SVGA_OwnedKey, SVGA_WithdrawKey, SVGA_moneyKey)
            val values = arrayOf(LocaleManager.getString2(StringRes2.owned), LocaleManager.getString2(StringRes2.withdraw), MoneyUtil.formatWithCurrency(mCacheMoney))
            val types = intArrayOf(
                    UiKitSVGAImageView.setupTextType,
                    UiKitSVGAImageView.setupTextType,
                    UiKitSVGAImageView.setupTextType
            )
            // Smaller text sizes than bindWithdraw's 9, 10 and 18 for the click animation.
            val style = arrayOf(
                    StepStyle(Color.parseColor("#D00505"), 5F),
                    StepStyle(Color.parseColor("#D46000"), 6F, true),
                    StepStyle(Color.parseColor("#D00505"), 10F, true)
            )
            mBinding.svgaWithdrawTask.stopEffect()
            mBinding.svgaWithdrawTask.setmLoops(-1)
            mBinding.svgaWithdrawTask.setmClearAfterDetached(false)
            mBinding.svgaWithdrawTask.showEffectTo(getClickSvgaResWithState(), keys, values, types, style, object : UiKitSVGAImageView.Callback2 {
                override fun onLoaded(imageView: UiKitSVGAImageView) {
                }

                override fun onError() {
                }
            })
            // Return to the regular withdraw animation once the click animation has played
            ThreadUtils.runOnMainDelayed(2000) {
                // The rebind reads the cached fields when it runs, so a bindWithdraw call made
                // during the 2000 ms wait is the one restored, and nothing here cancels the
                // delayed call.
                bindWithdraw(mCacheCanWithdraw, mCacheMoney)
            }
        }
    }
}
