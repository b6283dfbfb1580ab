package com.alrivio.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.opensource.svgaplayer.SVGACallback

/**
 * An icon button with two states (before / after, e.g. not liked / liked). A click hands the
 * view to the listener; when the button goes to the "after" state and an SVGA effect was named,
 * the effect plays over the icon and the listener hears onFinish when it ends (at once without
 * an effect). After a click the button ignores further clicks for the click-back time.
 */
class UiKitSvgaEffectButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface EffectButtonListener {
        fun onFinish()
        fun onClick(view: View)
    }

    private val iconView = ImageView(context)
    private val effectView = UiKitSVGAImageView(context)
    private var isPraise = false
    @DrawableRes
    private var beforeIcon = 0
    @DrawableRes
    private var afterIcon = 0
    private var effectName: String? = null
    private var clickBackMillis = 500L
    private var lastClickAt = 0L
    private var listener: EffectButtonListener? = null

    init {
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        effectView.visibility = View.GONE
        addView(effectView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener { onButtonClick() }
    }

    /** Sets the state and the two icons; effectName (an SVGA asset) plays when the state turns on. */
    fun setView(isPraise: Boolean, @DrawableRes beforeIcon: Int, @DrawableRes afterIcon: Int, effectName: String? = null) {
        this.isPraise = isPraise
        this.beforeIcon = beforeIcon
        this.afterIcon = afterIcon
        this.effectName = effectName
        setButtonIconWithPraise(isPraise)
    }

    fun setButtonIcon(@DrawableRes icon: Int) {
        iconView.setImageResource(icon)
    }

    /** Shows the "after" icon when praised, else the "before" one, and keeps that state. */
    fun setButtonIconWithPraise(isPraise: Boolean) {
        this.isPraise = isPraise
        val icon = if (isPraise) afterIcon else beforeIcon
        if (icon != 0) iconView.setImageResource(icon)
    }

    fun setButtonIconSize(width: Int, height: Int) {
        val params = iconView.layoutParams as LayoutParams
        params.width = width
        params.height = height
        iconView.layoutParams = params
    }

    fun setClickBackMillis(millis: Long) {
        clickBackMillis = millis
    }

    fun setEffectButtonListener(listener: EffectButtonListener?) {
        this.listener = listener
    }

    private fun onButtonClick() {
        val now = System.currentTimeMillis()
        if (clickBackMillis > 0 && now - lastClickAt < clickBackMillis) return
        lastClickAt = now
        val turningOn = !isPraise
        setButtonIconWithPraise(turningOn)
        listener?.onClick(this)
        val effect = effectName
        if (turningOn && !effect.isNullOrEmpty()) {
            effectView.visibility = View.VISIBLE
            effectView.loops = 1
            effectView.callback = object : SVGACallback {
                override fun onPause() {}

                override fun onFinished() {
                    effectView.visibility = View.GONE
                    listener?.onFinish()
                }

                override fun onRepeat() {}

                override fun onStep(frame: Int, percentage: Double) {}
            }
            effectView.showEffect(effect, object : UiKitSVGAImageView.Callback2 {
                override fun onLoaded(view: UiKitSVGAImageView) {}

                override fun onError() {
                    effectView.visibility = View.GONE
                    listener?.onFinish()
                }
            })
        } else {
            listener?.onFinish()
        }
    }
}
