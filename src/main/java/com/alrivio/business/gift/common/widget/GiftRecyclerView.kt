/*
 * While mAllowInterceptParent is true, this RecyclerView asks its parent on ACTION_DOWN and
 * ACTION_UP not to intercept touches, then dispatches normally. The request propagates up through
 * each ancestor ViewGroup.
 */
package com.alrivio.business.gift.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

open class GiftRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
    ) : RecyclerView(context, attrs, defStyle) {

    /**
     * When false, the parent's interception is left untouched.
     */
    var mAllowInterceptParent = true

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (mAllowInterceptParent) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
