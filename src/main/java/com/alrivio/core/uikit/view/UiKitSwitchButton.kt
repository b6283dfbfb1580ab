package com.alrivio.core.uikit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * On/off switch of the settings pages and room dialogs. A tap does not flip it: it asks the
 * listener for the other state (toggleToOn / toggleToOff), and the page shows the outcome with
 * [toggleSwitch] once the change went through (a setting saved on the server, a password cleared).
 */
class UiKitSwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnStateChangedListener {
        fun toggleToOn(view: UiKitSwitchButton?)
        fun toggleToOff(view: UiKitSwitchButton?)
    }

    var isOpened = false
        private set

    private var listener: OnStateChangedListener? = null

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val track = RectF()

    var onColor = Color.parseColor("#24D47E")
    var offColor = Color.parseColor("#C8C8C8")

    init {
        isClickable = true
        setOnClickListener {
            if (isOpened) listener?.toggleToOff(this) else listener?.toggleToOn(this)
        }
    }

    fun setOnStateChangedListener(listener: OnStateChangedListener?) {
        this.listener = listener
    }

    /** Shows [open] without calling the listener. */
    fun toggleSwitch(open: Boolean) {
        if (isOpened == open) return
        isOpened = open
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((44 * density).toInt(), widthMeasureSpec),
            resolveSize((24 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        val w = width.toFloat()
        val radius = h / 2f
        track.set(0f, 0f, w, h)
        trackPaint.color = if (isOpened) onColor else offColor
        trackPaint.alpha = if (isEnabled) 255 else 128
        canvas.drawRoundRect(track, radius, radius, trackPaint)
        val inset = h / 10f
        val thumbRadius = radius - inset
        val cx = if (isOpened) w - inset - thumbRadius else inset + thumbRadius
        canvas.drawCircle(cx, radius, thumbRadius, thumbPaint)
    }
}
