/*
 * Draws two same-size images split by a horizontal line: the top image fills the area above the
 * line and the bottom image fills the area below it. As progress goes from 0 to 1 the line moves
 * from the bottom edge to the top edge. setImages decodes the source bitmaps, onSizeChanged and
 * setProgress rescale them to the view size, and onDraw draws only the scaled copies.
 * startCountdown drives progress with a ValueAnimator. When a Lifecycle is registered through
 * setLifecycle, its destroy event stops that animator.
 */
package com.alrivio.business.gift.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import giftres.R

class DoubleImageProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private var progress: Float = 0f

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var topRect: Rect = Rect()

    private var bottomRect: Rect = Rect()

    private var imageTop: Bitmap? = null

    private var imageBottom: Bitmap? = null

    /**
     * These are the scaled copies that onDraw uses. Until both exist, the view draws nothing.
     */
    private var topDrawBmp: Bitmap? = null

    private var bottomDrawBmp: Bitmap? = null

    private var animator: ValueAnimator? = null
    private var countdownUpdateListener: ((percent: Float) -> Unit)? = null

    init {
        // The images are decoded before the view has a size, so scaling waits for onSizeChanged.
        // In the layout preview the view shows a half-and-half split.
        setImages(R.drawable.bg_guard_mask_default, R.drawable.bg_guard_mask)

        if (isInEditMode) {
            setProgress(0.5f)
        }
    }

    private fun getOriginBitmap(callback: (topBmp: Bitmap, bottomBmp: Bitmap) -> Unit) {
        val top = imageTop
        val bottom = imageBottom

        // decodeResource can return null, so the callback runs only when both images decoded.
        if (top != null && bottom != null) {
            callback(top, bottom)
        }
    }

    private fun getResizeBitmap(callback: (topBmp: Bitmap, bottomBmp: Bitmap) -> Unit) {
        val top = topDrawBmp
        val bottom = bottomDrawBmp

        if (top != null && bottom != null) {
            callback(top, bottom)
        }
    }

    /**
     * Each call allocates two new scaled bitmaps that replace the previous ones.
     */
    private fun resizeBitmap(width: Int, height: Int) {
        getOriginBitmap { topBmp, bottomBmp ->
            topDrawBmp = Bitmap.createScaledBitmap(topBmp, width, height, true)
            bottomDrawBmp = Bitmap.createScaledBitmap(bottomBmp, width, height, true)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Listeners are removed before cancel so that cancelling does not fire endCallback.
        animator?.removeAllListeners()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        getResizeBitmap { topBmp, bottomBmp ->
            val middleY = (height * (1 - progress)).toInt()

            topRect.apply {
                left = 0
                top = 0
                right = width
                bottom = middleY
            }
            canvas.drawBitmap(topBmp, topRect, topRect, paint)

            bottomRect.apply {
                left = 0
                top = middleY
                right = width
                bottom = height
            }
            canvas.drawBitmap(bottomBmp, bottomRect, bottomRect, paint)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resizeBitmap(width, height)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun setCountdownUpdateListener(listener: (percent: Float) -> Unit) {
        countdownUpdateListener = listener
    }

    fun setImages(@DrawableRes topResId: Int, @DrawableRes bottomResId: Int) {
        imageTop = BitmapFactory.decodeResource(resources, topResId)
        // The scaled copies are not refreshed here, so new images appear only after the next
        // onSizeChanged or setProgress.
        imageBottom = BitmapFactory.decodeResource(resources, bottomResId)
        invalidate()
    }

    fun setLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun setProgress(progress: Float) {
        // Progress is clamped to the range 0 to 1. Reaching 1 stops any running countdown, and
        // cancelling a ValueAnimator also fires its end listener.
        this.progress = progress.coerceIn(0f, 1f)

        if (this.progress == 1f) {
            animator?.cancel()
        }

        val width = width
        val height = height
        // Before layout the width and height are 0, so scaling is skipped and onDraw keeps
        // whatever copies already exist.
        if (width > 0 && height > 0) {
            resizeBitmap(width, height)
        }
        invalidate()
    }

    fun startCountdown(
        startPercentage: Float = 0f,
        countdown: Long,
        endCallback: (() -> Unit)
    ) {
        // A countdown that is not positive, or a start already at or past 1, ends at once without
        // animating.
        if (countdown <= 0) {
            endCallback.invoke()
            return
        }

        if (startPercentage >= 1f) {
            endCallback.invoke()
            return
        }

        // Listeners from an earlier countdown are removed first, so its endCallback does not fire
        // when it is replaced.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = ValueAnimator.ofFloat(startPercentage, 1f).apply {
            // The countdown is in seconds. For example, a start of 0.4 with a countdown of 30
            // animates from 0.4 to 1 over 30000 ms. The default interpolator accelerates and then
            // decelerates, so progress is not linear in time.
            duration = countdown * 1000
            addUpdateListener {
                val progress = it.animatedValue as Float
                setProgress(progress)
                countdownUpdateListener?.also { listener ->
                    listener(progress)
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    endCallback()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
        }
        animator?.start()
    }
}
