package com.alrivio.feature.moment.common.utils

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import app.log2.LogFacade
import app.storage.mmkv.StorageManager

class SoftKeyboardHeightProvider(context: Activity) : PopupWindow(context),
    ViewTreeObserver.OnGlobalLayoutListener {
    private val TAG: String = "SoftKeyboardHeightProvider"

    /**
     * the max layout height, used to find the difference between the layout height
     * of the time the app was first layed out and when the keypad is opened.
     */
    var heightMax = 0
    var listener: KeyboardHeightListener? = null

    /**
     * the cached layout height from the last call to onGlobalLayout
     */
    var lastKeyboardHeight = -1
    var isFirstLayout = true

    /**
     * The host activity
     */
    var mActivity: Activity? = null

    /**
     * The content view used to measure the visible display frame
     */
    var rootView: View? = null

    interface KeyboardHeightListener {
        fun onHeightChanged(height: Int)
    }

    /**
     * A zero-width, full-height popup with ADJUST_RESIZE shrinks its visible frame when the
     * keyboard opens. The keyboard height is the gap from the tallest frame seen.
     */
    init {
        rootView = View(context).also { contentView = it }
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        softInputMode =
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED
        inputMethodMode = INPUT_METHOD_NEEDED
        mActivity = context
    }


    /**
     * The show is posted to the decor view; if showAtLocation throws, the error is only logged.
     */
    fun init() {
        if (!isShowing) {
            mActivity?.window?.decorView?.apply {
                post {
                    try {
                        showAtLocation(this, Gravity.NO_GRAVITY, 0, 0)
                    } catch (e: Exception) {
                        LogFacade.error(TAG, "init :: showAtLocation error $e")
                    }
                }
            }
        }
    }

    override fun onGlobalLayout() {
        var heightDiff: Int
        val rect = Rect()
        rootView?.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rect.bottom
        if (screenHeight > heightMax) {
            heightMax = screenHeight
        }
        // For example, heightMax 2000 and rect.bottom 1200 give 800. A closed keyboard gives 0.
        heightDiff = heightMax - screenHeight
        // The first layout only seeds heightMax and lastKeyboardHeight and never notifies. An
        // unchanged height is not reported again.
        if (listener != null && heightDiff != lastKeyboardHeight && !isFirstLayout) {
            if (heightDiff > 0) {
                // Only open heights are stored. Closing still notifies with 0 but keeps the last
                // open height in storage.
                StorageManager.getFallbackStorage().putInt("key_board_height", heightDiff)
            }
            listener?.onHeightChanged(heightDiff)
        }
        lastKeyboardHeight = heightDiff
        isFirstLayout = false
    }



}
