/*
 * Plays an SVGA guide animation with a percentage label as a popup step. show stores the step and
 * dismiss callback and, unless already visible, opens the container and plays
 * farm_common_guide.svga. canShow evaluates the step's condition, and dismiss hides the container
 * before running the stored callback. A text style keyed numberKey is registered before each
 * playback so that text slot gets the mining font and stroke.
 */
package com.velneto.game.mining.view.guideview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.guide.GuideStep
import app.popup.PopupController
import com.cydanix.ViewUtils
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import com.velneto.game.mining.MiningFontRes
import com.velneto.game.mining.databinding.ViewCommonSvgaTipsBinding
import guide.MiningGameRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class CommonSvgaTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), PopupController {
    /**
     * Inflated with this as parent, so svgaImage exists before any show call.
     */
    val binding = ViewCommonSvgaTipsBinding.inflate(LayoutInflater.from(context), this)


    override var info: GuideStep? = null
    private var onDismiss: (() -> Unit)? = null
    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as not showing.
     */
    override val isShowing: Boolean
        get() = visibility == VISIBLE

    override fun dismiss() {
        dismissWeakGuide()
        onDismiss?.invoke()
    }

    /**
     * Requires info to be non-null, normally set by show; otherwise the !! throws
     * NullPointerException.
     */
    override suspend fun canShow(): Boolean {
        return info!!.showCondition.canShowFun.invoke()
    }

    override fun show(event: GuideStep, onDismiss: (() -> Unit)?) {
        this.onDismiss = onDismiss
        this.info = event
        // Step and callback are stored before this check, so a second show while visible swaps
        // them in but does not replay the animation.
        if (isShowing) return
        // One argument resolves to the private overload, because Kotlin prefers the candidate
        // needing no default values; the label therefore comes from liveAddRate.
        showWeakGuide(MainScope())
    }

    fun showWeakGuide(
        scope: CoroutineScope,
        value: String = ""
    ): Boolean {
        ViewUtils.showMicContainer(this)
        // Smaller 10dp text with 1dp stroke than the private overload's 19dp and 4dp.
        binding.svgaImage.addTextStyleConfig(
            UiKitSVGAImageView.Companion.TextStyleConfig(
                key = "numberKey",
                fontRes = MiningFontRes.resId,
                weight = 900,
                strokeColor = Color.BLACK,
                strokeWidthPx = ViewUtils.dp(1).toFloat(),
                textSizePx = ViewUtils.dp(10).toFloat()
            )
        )
        binding.svgaImage.setmLoops(-1)
        binding.svgaImage.setTextColor(Color.parseColor("#A4FF2A"))
        // Key, text and type arrays are parallel, so index 0 binds numberKey to the text; value
        // "35" shows "35%".
        binding.svgaImage.showEffectTo(
            "farm_common_guide.svga",
            arrayOf("numberKey"),
            arrayOf("$value%"),
            intArrayOf(UiKitSVGAImageView.setupTextType),
            null,
            "OnMicWeakGuideTipsView"
        )
        return true
    }

    private fun playAnimation(isPlay: Boolean) {
        if(isPlay){
            binding.svgaImage.setmLoops(-1)
            binding.svgaImage.startAnimation()
        }else{
            binding.svgaImage.stopAnimation()
        }
    }

    private fun dismissWeakGuide() {
        ViewUtils.hideMicContainer(this)
    }

    /**
     * 显示弱引导
     */
    private fun showWeakGuide(scope: CoroutineScope): Boolean {
        ViewUtils.showMicContainer(this)
        // A live add rate of 12 gives the label "12%".
        val texts = arrayOf("${MiningGameRepository.currentMiningInfo.miningData.liveAddRate}%")
        // 此样式配置加到 svgaImage 上
        binding.svgaImage.addTextStyleConfig(
            UiKitSVGAImageView.Companion.TextStyleConfig(
                key = "numberKey",
                fontRes = MiningFontRes.resId,
                weight = 900,
                strokeColor = Color.BLACK,
                strokeWidthPx = ViewUtils.dp(4).toFloat(),
                textSizePx = ViewUtils.dp(19).toFloat()
            )
        )
        binding.svgaImage.showEffectTo(
            "farm_common_guide.svga",
            arrayOf("numberKey"),
            texts,
            intArrayOf(UiKitSVGAImageView.setupTextType),
            null,
            "OnMicWeakGuideTipsView"
        )
        return true
    }

}
