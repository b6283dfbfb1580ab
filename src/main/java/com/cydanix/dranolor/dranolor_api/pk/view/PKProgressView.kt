/*
 * Paints a horizontal bar split at a progress fraction, with the left bitmap to the left of the
 * split and the right bitmap to its right. bindData decodes both resources and records the left
 * bitmap's bounds as the source rectangle. updateProgress stores the fraction and requests a
 * redraw. onDraw stretches each bitmap over the whole view and clips it to its own side of the
 * split.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.log2.LogFacade

/**
 * 自定义PK进度
 */
open class PKProgressView : View {
    private var bitmapLeft: Bitmap? = null
    private var bitmapRight: Bitmap? = null
    /**
     * The fraction of the view width covered by the left side. It starts at half.
     */
    private var progress = 0.5f
    private var leftRect = Rect()
    private var rightRect = Rect()
    private var srcBgRect = Rect()
    private var destBgRect = Rect()

    constructor(context: Context?, attr: AttributeSet) : super(context, attr)

    /**
     * 数据绑定
     * @param progressBgLeft 进度条左侧背景
     * @param progressBgRight 进度条右侧背景
     */
    fun bindData(progressBgLeft: Int, progressBgRight: Int, anchor: Int) {
        // Decodes on the calling thread. Each call replaces the previous bitmaps.
        bitmapLeft = BitmapFactory.decodeResource(resources, progressBgLeft)
        bitmapRight = BitmapFactory.decodeResource(resources, progressBgRight)
        srcBgRect.left = 0
        srcBgRect.top = 0
        // Sized from the left bitmap only. It is 0 by 0 if decoding returned null.
        srcBgRect.right = bitmapLeft?.width ?: 0
        srcBgRect.bottom = bitmapLeft?.height ?: 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height
        val bitmapWidth = bitmapLeft?.width
        val bitmapHeight = bitmapRight?.height
        LogFacade.info("PKProgressView", "onDraw::width:$width,height:$height,bitmapWidth:$bitmapWidth,bitmapHeight:$bitmapHeight")
        // A side whose bitmap is null is not painted at all.
        bitmapLeft?.let { left ->
            canvas.save()
            leftRect.left = 0
            leftRect.top = 0
            // With a 600px width and progress 0.66, the split falls at 396px.
            leftRect.right = (width * progress).toInt()
            leftRect.bottom = height
            destBgRect.left = 0
            destBgRect.top = 0
            destBgRect.right = width
            destBgRect.bottom = height
            // The clip makes the full-width stretched bitmap show only left of the split. save and
            // restore keep the clip from reaching the right side.
            canvas.clipRect(leftRect)
            canvas.drawBitmap(left, srcBgRect, destBgRect, null)
            canvas.restore()
        }
        bitmapRight?.let { right ->
            canvas.save()
            // Starts at the same pixel where the left clip ends, so the two halves meet with no
            // gap or overlap.
            rightRect.left = (width * progress).toInt()
            rightRect.top = 0
            rightRect.right = width
            rightRect.bottom = height
            destBgRect.left = 0
            destBgRect.top = 0
            destBgRect.right = width
            destBgRect.bottom = height
            canvas.clipRect(rightRect)
            // The right bitmap is sampled whole, through its own bounds.
            canvas.drawBitmap(right, null, destBgRect, null)
            canvas.restore()
        }
    }

    constructor(context: Context?) : super(context)

    fun updateProgress(pro: Float) {
        progress = pro
        // postInvalidate schedules the redraw, and unlike invalidate it can be called off the UI
        // thread.
        postInvalidate()
    }
}
