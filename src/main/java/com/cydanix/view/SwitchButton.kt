/*
 * Draws a two-state toggle as a rounded track with a circular thumb and animates between the
 * states. Setting isOpened starts a ValueAnimator that moves thumbPosition between 0 and 1 and
 * redraws on each frame. onDraw reads that one fraction to place the thumb and blend the track
 * color, using the sizes that onSizeChanged computes. A tap ends in toggle(), which flips the
 * state and then tells the registered listener.
 */
package com.cydanix.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.min

class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The setter ignores a repeated value, so the same value never restarts the animation.
     * Assigning this property directly animates the thumb but does not call the listener; only
     * toggle() does that.
     */
    var isOpened = false
        set(value) {
            if (field == value) return
            field = value
            animateToggle(value)
        }

    /**
     * Animated fraction of the thumb's travel: 0 is the closed (left) end and 1 is the open
     * (right) end. Mid-animation it holds values in between.
     */
    private var thumbPosition = 0f
    private var animator: ValueAnimator? = null

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // Blur 8, offset 2 px down, translucent black. This needs the software layer set in init
        // to appear under the thumb circle.
        setShadowLayer(8f, 0f, 2f, Color.parseColor("#40000000"))
    }
    private val backgroundRect = RectF()

    var onBackgroundColor = Color.parseColor("#24D47E")
        set(value) {
            field = value
            invalidate()
        }

    var offBackgroundColor = Color.parseColor("#E0E0E0")
        set(value) {
            field = value
            invalidate()
        }

    var thumbColor = Color.WHITE
        set(value) {
            field = value
            thumbPaint.color = value
            invalidate()
        }

    private val defaultWidth = 200f
    private val defaultHeight = 120f

    /**
     * Gap in pixels between the thumb and the track's edge. It is used both to size the thumb and
     * to limit how far it travels.
     */
    private var trackPadding = 8f
    private var thumbRadius = 0f

    init {
        // Software rendering so the shadow layer on shadowPaint is drawn for the circle, not only
        // for text.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        if (isOpened) thumbPosition = 1f
    }

    /**
     * Starts from the current thumbPosition rather than 0 or 1, so reversing mid-animation
     * continues smoothly from where the thumb is. The previous animator is cancelled first so two
     * animators never write thumbPosition at once.
     */
    private fun animateToggle(toOpened: Boolean) {
        animator?.cancel()
        val target = if (toOpened) 1f else 0f
        animator = ValueAnimator.ofFloat(thumbPosition, target).apply {
            duration = 250L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                thumbPosition = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /**
     * Blends each ARGB channel on its own, truncating toward the start value. For example, red
     * from 0xE0 (224) to 0x24 (36) at fraction 0.5 gives 224 + (0.5 * -188) = 130.
     */
    private fun interpolateColor(startColor: Int, endColor: Int, fraction: Float): Int {
        val startA = startColor shr 24 and 0xff
        val startR = startColor shr 16 and 0xff
        val startG = startColor shr 8 and 0xff
        val startB = startColor and 0xff

        val endA = endColor shr 24 and 0xff
        val endR = endColor shr 16 and 0xff
        val endG = endColor shr 8 and 0xff
        val endB = endColor and 0xff

        val a = startA + (fraction * (endA - startA)).toInt()
        val r = startR + (fraction * (endR - startR)).toInt()
        val g = startG + (fraction * (endG - startG)).toInt()
        val b = startB + (fraction * (endB - startB)).toInt()

        return (a shl 24) or (r shl 16) or (g shl 8) or b
    }

    /**
     * Stops the animator so its update listener no longer invalidates a view that has left the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val radius = height / 2f
        val progress = thumbPosition

        // Both branches give the same blend for a given thumb fraction. Opening at progress 0.25
        // blends off toward on by 0.25. Closing at progress 0.25 blends on toward off by 0.75,
        // which lands on the same color.
        val currentBackgroundColor = if (isOpened) {
            interpolateColor(offBackgroundColor, onBackgroundColor, progress)
        } else {
            interpolateColor(onBackgroundColor, offBackgroundColor, 1f - progress)
        }
        backgroundPaint.color = currentBackgroundColor
        canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint)

        // The thumb center runs from one radius plus padding at the left to the same inset at the
        // right. With w=200 and h=120 the radius is 52, so the center moves from x=60 to x=140.
        val startX = thumbRadius + trackPadding
        val endX = width - thumbRadius - trackPadding
        val thumbCenterX = startX + (endX - startX) * progress
        val centerY = height / 2f

        shadowPaint.color = Color.parseColor("#40000000")
        canvas.drawCircle(thumbCenterX, centerY + 1f, thumbRadius, shadowPaint)

        thumbPaint.color = thumbColor
        canvas.drawCircle(thumbCenterX, centerY, thumbRadius, thumbPaint)
    }


    /**
     * EXACTLY uses the given size. AT_MOST caps the 200x120 px default at the limit, so a limit of
     * 150 gives 150. UNSPECIFIED uses the default.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> min(defaultWidth.toInt(), widthSize)
            else -> defaultWidth.toInt()
        }
        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(defaultHeight.toInt(), heightSize)
            else -> defaultHeight.toInt()
        }

        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The thumb fills the height minus padding on both sides; h=120 gives a radius of 120/2 -
        // 8 = 52.
        thumbRadius = (h / 2f) - trackPadding
        backgroundRect.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled switch returns false, so it consumes no touches and never toggles.
        if (!isEnabled) return false
        return when (event.action) {
            // Returning true on DOWN is needed so the view receives the later UP of the same
            // gesture.
            MotionEvent.ACTION_DOWN -> {
                true
            }

            // Any UP toggles and reports a click, with no check of where the finger was lifted.
            // CANCEL falls through to the superclass, so it does not toggle.
            MotionEvent.ACTION_UP -> {
                toggle()
                performClick()
                true
            }

            else -> super.onTouchEvent(event)
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Flips the state first, which starts the animation, then notifies the listener with the new
     * state.
     */
    fun toggle() {
        isOpened = !isOpened
        if (isOpened) {
            toggleListener?.onOpened(this)
        } else {
            toggleListener?.onClosed(this)
        }

    }

    interface ToggleListener {
        fun onOpened(view: SwitchButton?)
        fun onClosed(view: SwitchButton?)
    }


    private var toggleListener: ToggleListener? = null
    fun setOnStateChangedListener(listener: ToggleListener?) {
        this.toggleListener = listener
    }

}
