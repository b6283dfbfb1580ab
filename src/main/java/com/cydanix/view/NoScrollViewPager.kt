/*
 * A ViewPager whose page changes never animate and whose touch handling is switched by a flag.
 * When isCanScroll is true, both touch hooks return false, so the pager neither intercepts nor
 * consumes touches. When it is false, the normal ViewPager touch handling runs.
 */
package com.cydanix.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private var isCanScroll = true

    /**
     * Every page change made through this overload jumps without smooth scrolling.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent)=
        if (isCanScroll) false else super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent) =
        if (isCanScroll) false else super.onTouchEvent(ev)

    fun setScanScroll(isCanScroll: Boolean) {
        this.isCanScroll = isCanScroll
    }



}
