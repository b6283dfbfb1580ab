package com.velneto.fr.v3.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The daily offer's price tabs (its binding holds a FrameLayout): the tabs the code adds stand side by
 * side, each after the one before with its start margin, and the row is as wide as they are.
 */
class PriceTabRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = paddingLeft + paddingRight
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i).takeIf { it.visibility != View.GONE } ?: continue
            measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            width += lp.marginStart + child.measuredWidth + lp.marginEnd
            height = maxOf(height, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        var x = paddingStart
        for (i in 0 until childCount) {
            val child = getChildAt(i).takeIf { it.visibility != View.GONE } ?: continue
            val lp = child.layoutParams as ViewGroup.MarginLayoutParams
            x += lp.marginStart
            val start = if (rtl) width - x - child.measuredWidth else x
            val y = paddingTop + lp.topMargin
            child.layout(start, y, start + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + lp.marginEnd
        }
    }
}
