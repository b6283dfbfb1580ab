/*
 * ViewPager whose touch handling can be switched off. While mLimitScroll is true, the default, it
 * neither intercepts nor consumes touches, so users cannot swipe between pages.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class UnscrollViewPager : ViewPager {
    var mLimitScroll = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (mLimitScroll) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (mLimitScroll) false else super.onTouchEvent(ev)
    }


}
