/*
 * Measures the soft keyboard height with an invisible popup that has zero width, full height, and
 * resizes with the input method. The init block sets a plain View as the popup's content and
 * registers this object as that View's global layout listener. After that, init() shows the popup
 * on the activity's decor view. On each layout pass, the visible frame's bottom is compared with
 * the largest bottom seen so far, and the difference is stored in lastKeyboardHeight.
 */
package com.alrivio.core.common.utils

import android.app.Activity
import android.graphics.Rect
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import logging.Log2

class SoftKeyboardHeightProvider(context: Activity) :
    PopupWindow(context),
    ViewTreeObserver.OnGlobalLayoutListener {
    var listener: KeyboardHeightListener?
        get() = null
        set(value) {}

    val key = "key_board_height"

    /**
     * Largest visible-frame bottom seen so far. It starts at 0, so the first layout pass always
     * sets it.
     */
    var heightMax = 0


    /**
     * Stays -1 until the first layout pass, then is 0 or more, because heightMax is never below
     * the current bottom.
     */
    var lastKeyboardHeight = -1
    var rootView: View? = null
    var isFirstLayout = true
    var mActivity: Activity? = context
    fun init() {
        if (!isShowing) {
            mActivity?.window?.decorView?.run {
                // Showing is deferred with post and wrapped in try, so a failure to show is logged
                // instead of thrown.
                post {
                    try {
                            showAtLocation(this, Gravity.NO_GRAVITY, 0, 0)
                    } catch (e: Throwable) {
                        Log2.error("SoftKeyboardHeightProvider", Log.getStackTraceString(e))
                    }
                }
            }
        }
    }


    override fun onGlobalLayout() {
        val r = Rect()
        rootView?.getWindowVisibleDisplayFrame(r)
        val displayHeight = r.bottom 
        // Example: the bottom is 2000 with no keyboard, then 1200 with the keyboard open.
        // heightMax stays 2000, so keyboardHeight becomes 800.
        if(displayHeight > heightMax) heightMax = displayHeight
        // 键盘高度 = 记录到的最大可见底部 - 当前可见底部
        val keyboardHeight = heightMax - displayHeight
        lastKeyboardHeight = keyboardHeight
        isFirstLayout = false
    }



    interface KeyboardHeightListener
    init {
        rootView = View(context)
        contentView = rootView
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT
        // Adjust-resize together with INPUT_METHOD_NEEDED makes the popup shrink when the keyboard
        // opens, and that shrinking is what moves r.bottom.
        softInputMode =
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
    }
}
