/*
 * A LinearLayout that inflates its bound layout into itself and offers chainable setters for
 * border, background, label and icon. Each setter returns the same button and defers its changes
 * with post, so they run later on the UI thread, and not before the view is attached. Setters
 * called in sequence apply in call order.
 */
package com.alrivio.feature.moment.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alrivio.feature.moment.common.databinding.MomentViewMomentButtonBinding

class MomentButton : LinearLayout {

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private var view: MomentViewMomentButtonBinding? = null

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Because attachToParent is true, the inflated views become children of this button; the
        // binding is kept for the setters below.
        view = MomentViewMomentButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Gives an outlined look: corner radius, stroke colour and stroke width, with the fill forced
     * to transparent, so it overrides a setCustomBackground fill queued before it.
     */
    fun setBorder(radius: Float, strokeColor: Int, strokeWidth: Int) : MomentButton {
        post {
            view?.buttonLayout?.apply {
                setRadius(radius)
            }
            view?.buttonLayout?.apply {
                setNormalStrokeColor(strokeColor)
            }
            view?.buttonLayout?.apply {
                setNormalStrokeWidth(strokeWidth)
            }
            view?.buttonLayout?.apply {
                setNormalBackgroundColor(Color.TRANSPARENT)
            }
        }
        return this
    }

    /**
     * Sets only radius and fill colour; stroke settings from an earlier setBorder stay as they
     * were.
     */
    fun setCustomBackground(radius: Float, bgColor: Int) : MomentButton {
        post {
            view?.buttonLayout?.apply {
                setRadius(radius)
            }
            view?.buttonLayout?.apply {
                setNormalBackgroundColor(bgColor)
            }
        }
        return this
    }

    fun setContentText(text: String?, textSize: Float?, textColor: Int) : MomentButton {
        post {
            view?.labelView?.text = text
            // A null textSize falls back to 10, in the scaled-pixel unit that TextView.textSize
            // uses.
            view?.labelView?.textSize = textSize ?: 10f
            view?.labelView?.setTextColor(textColor)
        }
        return this
    }

    fun setIcon(res: Int?, width: Int, height: Int, padding: Int = 0) : MomentButton {
        post {
            view?.iconView?.visibility = VISIBLE
            // The icon is made visible even when res is null; a null res is passed on as 0.
            view?.iconView?.setImageResource(res ?: 0)
            view?.iconView?.layoutParams?.width = width
            view?.iconView?.layoutParams?.height = height
            // The padding value becomes the divider view's width, 0 by default.
            view?.dividerView?.layoutParams?.width = padding
        }
        return this
    }

}
