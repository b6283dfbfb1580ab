/*
 * A LinearLayout that can be told to intercept every touch, so its children stop getting events.
 * While the flag is false, which is the default, LinearLayout's normal interception applies.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class CustomLinearLayout : LinearLayout {
    constructor(context: Context) : super(context)

    private var mIsIntercept = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (mIsIntercept) true else super.onInterceptTouchEvent(ev)
    }

    /**
     * The flag is read on the next intercept check. Children that were mid-gesture then receive a
     * cancel from the framework.
     */
    fun setOnInterceptTouchEvent(isIntercept: Boolean) {
        mIsIntercept = isIntercept
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )


}
