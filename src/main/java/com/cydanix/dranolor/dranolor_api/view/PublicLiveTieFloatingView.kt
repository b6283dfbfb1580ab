/*
 * Draws a magnet-style floating avatar bubble for a live room, tells a BottomShowListener whether
 * it is being dragged, and stores where it was dropped. bindData loads the leader avatar and an
 * SVGA animation and sets the move threshold. onTouchEvent measures how far the view has moved
 * since touch down and passes real coordinates only when the gesture ends. The superclass still
 * receives every event, so its own dragging behaviour is kept.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import app.dranolor.floatview.BottomShowListener
import app.dranolor.floatview.DranoLorFloatManager
import app.image2.ImageLoader
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.imuxuan.floatingview.FloatingMagnetView
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView
import kotlin.math.abs

class PublicLiveTieFloatingView : FloatingMagnetView {
    private var listener: BottomShowListener? = null
    private var eventX: Float? = null
    private var eventY: Float? = null
    /**
     * Move threshold in pixels, taken from the scaled minimum fling velocity in bindData. Until
     * bindData runs it is 0, so any movement counts as a drag.
     */
    private var min: Int = 0
    private var mView: View? = null


    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        mView = View.inflate(context, LiveResourceIds.tieFloatingLayout, this)
    }

    fun bindData(roomInfo: DranoLorRoom?) {
        val img = mView?.findViewById<ImageView>(ViewIds2.avatarImage)
        val svg = mView?.findViewById<UiKitSVGARecycledImageView>(ViewIds2.floatAnimView)
        svg?.init("ic_live_room_float_view_anim.svga") {
            startAnimation()
        }
        val head = roomInfo?.ext?.leader?.avatar_url ?: ""
        // The default avatar is set first so the view is not blank while the URL loads or when the
        // room has no leader avatar.
        img?.setImageResource(DrawableIds.defaultAvatar)
        ImageLoader.loadUrlWithDefaults(img, head, DrawableIds.defaultAvatar, true)
        min = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                eventX = this.x
                eventY = this.y
                listener?.onBottomShow(false, -1f, -1f)
            }

            MotionEvent.ACTION_MOVE -> {
                // This compares the view's current position, not the finger's, with its position
                // at ACTION_DOWN. eventX and eventY must have been set by an earlier ACTION_DOWN,
                // or this throws.
                if (abs(eventX!! - this.x) > min || abs(eventY!! - this.y) > min) {
                    listener?.onBottomShow(true, -1f, -1f)
                } else {
                    return super.onTouchEvent(event)
                }
            }

            // UP and CANCEL both end the drag with real coordinates, but only UP saves the
            // position to DranoLorFloatManager.
            MotionEvent.ACTION_UP -> {
                DranoLorFloatManager.setViewX(this@PublicLiveTieFloatingView.x)
                DranoLorFloatManager.setViewY(this@PublicLiveTieFloatingView.y)
                listener?.onBottomShow(false, this@PublicLiveTieFloatingView.x, this@PublicLiveTieFloatingView.y)
            }

            MotionEvent.ACTION_CANCEL -> {
                listener?.onBottomShow(false, this@PublicLiveTieFloatingView.x, this@PublicLiveTieFloatingView.y)
            }
        }
        return super.onTouchEvent(event)
    }

    fun setFloatOnListener(listener: BottomShowListener) {
        this.listener = listener
    }
}
