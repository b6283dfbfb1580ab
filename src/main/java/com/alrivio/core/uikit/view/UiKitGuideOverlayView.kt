/*
 * Draws a translucent dim layer over a parent and cuts a transparent hole around one anchor view,
 * shaped as a circle or a rounded rectangle. attachTo adds the overlay at full size to a parent.
 * highlight records the shape and padding, measures the anchor's position relative to this overlay
 * into anchorRect, and keeps that rect current through a global layout listener. onDraw reads
 * anchorRect each frame, onTouchEvent tests the lifted finger against it to pick the anchor or the
 * outside callback, and addIndicator places extra child views from it.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.IntDef

class UiKitGuideOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val layerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x99000000.toInt() }
    /**
     * CLEAR sets the pixels it covers to fully transparent; drawn inside the saved layer in
     * onDraw, this is what makes the hole.
     */
    private val clearPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    /**
     * Reused across frames and reset before each rounded-rect draw.
     */
    private val roundRectPath = Path()

    /**
     * Hole bounds in this overlay's local coordinates, padding included; they are read only after
     * hasAnchor becomes true.
     */
    private val anchorRect = RectF()
    private var hasAnchor = false

    /**
     * Anchor and listener are stored as a pair so the listener can later be removed from the same
     * view's observer.
     */
    private var layoutAnchor: View? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Runs before each new highlight and on dismiss, so a listener left from an earlier anchor
     * does not keep moving the hole.
     */
    private fun detachLayoutListener() {
        layoutListener?.let { layoutAnchor?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        layoutAnchor = null
    }

    /**
     * 高亮区域形状，目前支持圆形和圆角矩形。
     */
    @IntDef(value = [SHAPE_ROUND_RECT, SHAPE_CIRCLE])
    @Retention(value = AnnotationRetention.SOURCE)
    annotation class Shape

    companion object {

        /**
         * 圆形高亮区域。
         */
        const val SHAPE_CIRCLE: Int = 0x01

        /**
         * 圆角矩形高亮区域。
         */
        const val SHAPE_ROUND_RECT: Int = 0x00

        /**
         * 把创建好的遮罩层添加到 [parent],
         * 并返回创建好的 [UiKitGuideOverlayView] 实例以便其他方法使用。
         */
        fun attachTo(parent: ViewGroup): UiKitGuideOverlayView {
            val context: Context = parent.context
            val overlay = UiKitGuideOverlayView(context)
            // -1 is MATCH_PARENT for both sides; being added last, the overlay is drawn above the
            // parent's existing children.
            parent.addView(overlay, LayoutParams(-1, -1))
            return overlay
        }

    }

    /**
     * 颜色填充
     */
    @ColorInt
    private var dimColor = 0x99000000.toInt()

    /**
     * 高亮区域形状
     * @see Shape
     */
    @Shape
    private var shape: Int = SHAPE_ROUND_RECT

    /**
     * 圆角矩形的半径
     */
    private var cornerRadius = 24f

    /**
     * 高亮区域额外边距
     */
    private var extraPadding = 0f

    private var onAnchorClick: (() -> Unit)? = null
    private var onOutsideClick: (() -> Unit)? = null

    init {
        // A FrameLayout skips onDraw unless this flag is cleared, and the dim layer and hole are
        // drawn only in onDraw.
        setWillNotDraw(false)
        isClickable = true
    }

    /**
     * 设置锚区域的点击回调。
     */
    fun setOnAreaClickListener(
        onAnchor: (() -> Unit)? = null, onOutside: (() -> Unit)? = null
    ) {
        onAnchorClick = onAnchor
        onOutsideClick = onOutside
    }

    /**
     * 高亮目标视图
     *
     * @param anchor 目标视图
     * @param shape 高亮区域形状
     * @param cornerRadius 圆角半径
     * @param padding 高亮区域额外边距
     */
    fun highlight(
        anchor: View, @Shape shape: Int = SHAPE_ROUND_RECT, cornerRadius: Float = 24f, padding: Float = 0f
    ) {
        this.shape = shape
        this.cornerRadius = cornerRadius
        this.extraPadding = padding
        // Measured at once so the hole appears without waiting for the next layout pass.
        calculateAnchorRect(anchor)
        // 布局变化时动态更新锚区域
        detachLayoutListener()
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Once the anchor has left the window its position no longer applies, so the
                // listener removes itself instead of measuring again.
                if (anchor.isAttachedToWindow) {
                    calculateAnchorRect(anchor)
                } else {
                    anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }
        layoutAnchor = anchor
        layoutListener = listener
        anchor.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    internal fun calculateAnchorRect(anchor: View) {
        val anchorLoc = IntArray(2)
        val ownerLoc = IntArray(2)
        anchor.getLocationOnScreen(anchorLoc)
        this.getLocationOnScreen(ownerLoc)
        // Screen positions of both views are subtracted to get local coordinates; e.g. anchor at
        // (100, 200), overlay at (0, 50), padding 8 and a 40 by 20 anchor give the rect (92, 142,
        // 148, 178).
        val x = anchorLoc[0] - ownerLoc[0] - extraPadding
        val y = anchorLoc[1] - ownerLoc[1] - extraPadding
        val w = anchor.width + extraPadding * 2
        val h = anchor.height + extraPadding * 2
        anchorRect.set(x, y, x + w, y + h)
        hasAnchor = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing into an offscreen layer means CLEAR erases only this layer's dim pixels, so the
        // views underneath show through the hole once the layer is restored.
        val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawColor(dimColor)
        if (hasAnchor) {
            // Any shape value other than SHAPE_CIRCLE is drawn as a rounded rectangle.
            when (shape) {
                SHAPE_CIRCLE -> {
                    // The radius is half of the longer side; a 56 by 36 rect gives a radius of 28
                    // around its center.
                    canvas.drawCircle(
                        anchorRect.centerX(),
                        anchorRect.centerY(),
                        anchorRect.width().coerceAtLeast(anchorRect.height()) / 2f,
                        clearPaint
                    )
                }

                else -> {
                    roundRectPath.reset()
                    // Eight values are the x and y radii of each of the four corners, so all
                    // corners share cornerRadius.
                    roundRectPath.addRoundRect(
                        anchorRect,
                        floatArrayOf(
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius
                        ),
                        Path.Direction.CW
                    )
                    canvas.drawPath(roundRectPath, clearPaint)
                }
            }
        }
        canvas.restoreToCount(count)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the point where the finger lifts decides which callback runs; where the press began
        // is not checked.
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x
            val y = event.y
            if (hasAnchor && anchorRect.contains(x, y)) {
                onAnchorClick?.invoke()
            } else {
                onOutsideClick?.invoke()
            }
        }
        // 拦截遮罩层自身，保证引导过程中底层不能触摸
        return true
    }

    /**
     * 设置遮罩背景颜色
     *
     * @param color 颜色参数
     */
    fun setDimColor(@ColorInt color: Int) {
        dimColor = color
        layerPaint.color = color
        invalidate()
    }

    /**
     * 添加自定义提示。
     */
    fun addIndicator(indicator: View, positioner: (anchorRect: RectF, indicatorRect: RectF) -> Unit) {
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Posting defers positioning until after the queued layout. The positioner gets a copy of
        // the hole rect, so it cannot change it, and only the left and top it writes into the
        // second rect are used, as translations from the top-left corner. Later layout changes do
        // not move the indicator.
        indicator.post {
            val ind = RectF()
            positioner(RectF(anchorRect), ind)
            indicator.translationX = ind.left
            indicator.translationY = ind.top
        }
    }

    /**
     * 移除当前的遮罩
     */
    fun dismiss() {
        // The listener is removed before the view, while layoutAnchor still names the view it was
        // added to.
        detachLayoutListener()
        (parent as? ViewGroup)?.removeView(this)
    }

}
