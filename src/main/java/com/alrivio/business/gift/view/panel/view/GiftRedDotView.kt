package com.alrivio.business.gift.view.panel.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * The red dot on a gift tab: a plain dot, or a small red badge when it carries a text.
 */
class GiftRedDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 9f
        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 100f
            setColor(Color.RED)
        }
        visibility = View.GONE
    }

    /** Shows the dot (with [text] in it when that is not empty) or hides it. */
    fun showDot(show: Boolean, text: String? = null) {
        this.text = text.orEmpty()
        visibility = if (show) View.VISIBLE else View.GONE
    }
}
