/*
 * Caps a ScrollView's measured height at maxHeight when that value is positive; zero or a negative
 * value leaves the parent's height spec unchanged.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class MaxHeightScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
    private var maxHeight = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        if (maxHeight > 0) {
            // AT_MOST lets short content stay short and limits taller content to maxHeight, which
            // it then scrolls.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Takes pixels and does not request a new layout, so call it before the view is measured.
     */
    fun setMaxHeight(height: Int) {
        maxHeight = height
    }
}
