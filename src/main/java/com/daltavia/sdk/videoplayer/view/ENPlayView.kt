package com.daltavia.sdk.videoplayer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The round start button over a video: a play triangle while the video is stopped or paused
 * ([pause]), two pause bars while it plays ([play]).
 */
class ENPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = 0x80000000.toInt()
    }
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val path = Path()

    var isPlaying: Boolean = false
        private set

    /** Shows the pause bars: the video is playing. */
    fun play() {
        if (!isPlaying) {
            isPlaying = true
            invalidate()
        }
    }

    /** Shows the play triangle: the video is stopped or paused. */
    fun pause() {
        if (isPlaying) {
            isPlaying = false
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (56 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(width, height) / 2f
        if (radius <= 0f) return
        canvas.drawCircle(cx, cy, radius, circlePaint)
        val r = radius * 0.45f
        if (isPlaying) {
            val barWidth = r * 0.4f
            canvas.drawRect(cx - r * 0.7f, cy - r, cx - r * 0.7f + barWidth, cy + r, iconPaint)
            canvas.drawRect(cx + r * 0.7f - barWidth, cy - r, cx + r * 0.7f, cy + r, iconPaint)
        } else {
            path.reset()
            path.moveTo(cx - r * 0.6f, cy - r)
            path.lineTo(cx + r, cy)
            path.lineTo(cx - r * 0.6f, cy + r)
            path.close()
            canvas.drawPath(path, iconPaint)
        }
    }
}
