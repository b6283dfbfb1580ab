package com.alrivio.core.uikit.view.photoview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * The uikit's zoomable image: the pinch zoom and pan of [com.bm.library.PhotoView], with switches
 * for the double tap (which goes back to fit) and for rotation (this view never rotates).
 */
open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.bm.library.PhotoView(context, attrs, defStyleAttr) {

    private var doubleClickEnabled = true
    private var rotateEnabled = false

    /** True while the second tap of a double tap is kept from the zoom handling. */
    private var swallowing = false

    private val doubleTapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            swallowing = true
            return true
        }
    })

    fun setIsEnableDoubleClick(enable: Boolean) {
        doubleClickEnabled = enable
    }

    fun setIsEnableRotate(enable: Boolean) {
        rotateEnabled = enable
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (doubleClickEnabled || !isEnable) return super.onTouchEvent(event)
        doubleTapDetector.onTouchEvent(event)
        if (swallowing) {
            val action = event.actionMasked
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) swallowing = false
            return true
        }
        return super.onTouchEvent(event)
    }
}
