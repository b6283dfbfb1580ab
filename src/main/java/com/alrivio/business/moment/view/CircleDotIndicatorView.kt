/*
 * Draws a horizontal row of filled dots, one per item, with the selected index in a highlight
 * colour. changePosition records the count and index, then rebuilds every dot on a later pass of
 * the UI thread. If the index falls outside the count, no dot is highlighted.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.alrivio.feature.moment.friend.ui.view.AvatarCircleView
import app.util5.dpToPx

class CircleDotIndicatorView : LinearLayout {

    private var counts = 0
    /**
     * -1 means no dot is selected.
     */
    private var selectPosition = -1

    private var unSelectColor = Color.parseColor("#33656565")

    private var selectColor = Color.parseColor("#B241FF")

    private var indicatorSize = dpToPx(8)

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        orientation = HORIZONTAL
    }


    private fun createCircleView(pos: Int): View {
        val color = if (pos == selectPosition) {
            selectColor
        } else {
            unSelectColor
        }
        // Each dot is an 8dp filled circle with 4dp margins on both sides, giving 16dp between dot
        // edges.
        val paramView = AvatarCircleView(context).setWidth(0F).setColor(color).isFill(true)
        paramView.layoutParams = LayoutParams(indicatorSize, indicatorSize).apply {
            marginStart = dpToPx(4)
            marginEnd = dpToPx(4)
        }
        return paramView
    }

    private fun updateView() {
        removeAllViews()
        for (i in 0 until counts) {
            addView(createCircleView(i))
        }
    }

    fun changePosition(count: Int, pos: Int) {
        counts = count
        selectPosition = pos
        // The rebuild is deferred with post, so it reads whatever count and position are stored
        // when it actually runs.
        post {
            updateView()
        }
    }
}
