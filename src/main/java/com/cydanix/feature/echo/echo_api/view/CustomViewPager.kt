/*
 * A ViewPager whose swiping can be switched off at run time through isPagingEnabled. When it is
 * false, both touch hooks return false, so the pager neither takes gestures from its children nor
 * scrolls.
 */
package com.cydanix.feature.echo.echo_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {

    // 控制滑动的参数，当为true可以滑动， 当为false不能滑动
    var isPagingEnabled = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 在拦截触摸方法中，判断当前是否可以滑动
        // 如果可以滑动，进行事件的拦截操作
        // 如果不可以滑动，不进行事件拦截操作
        return if (isPagingEnabled) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // 在触摸方法中，判断当前是否可以滑动
        // 如果可以滑动，进行正常的触摸处理
        // 如果不可以滑动，不进行触摸处理
        return if (isPagingEnabled) {
            super.onTouchEvent(ev)
        } else false
    }

}
