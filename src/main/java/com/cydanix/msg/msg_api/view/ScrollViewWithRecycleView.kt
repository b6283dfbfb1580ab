/*
 * A RecyclerView that ignores its parent's height limit when measuring, so it grows to the full
 * height of its items instead of scrolling within a bounded height.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class ScrollViewWithRecycleView : RecyclerView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }
    /**
     * 重新计算 recycleView的高度
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // MeasureSpec keeps the mode in the top two bits, so Int.MAX_VALUE shifted right by two is
        // the largest size that fits. AT_MOST with that size lets the content choose its own
        // height.
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Int.MAX_VALUE shr 2,
                MeasureSpec.AT_MOST
            )
        )
    }
}
