/*
 * Draws a circular progress ring, with an optional image centred inside it, as a custom Android
 * view. `init` reads the XML attributes and `initPaint` turns them into three stroke paints plus a
 * plain paint for the image. `onMeasure` squares the padded content box, and `onDraw` centres that
 * box before drawing the image, then the filled arc, the empty arc and, when enabled, short marks
 * at each cumulative boundary from `progressList`. The add, remove and set list methods recompute
 * `progress` as the sum of the list, while `setProgress` assigns it directly. A `java.util.Timer`
 * can run a task on its own thread that ends in `setProgress` or `stopTimer`.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import app.uikit.CircleProgressAttrs
import app.uikit.UiKitLogs
import app.util5.AppUtils
import app.util5.dpToPx
import java.util.Timer
import java.util.TimerTask

class UiKitCircleProgressView : View {

    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private val TAG = this.javaClass.simpleName

    /**
     * Used only to draw the image bitmap; no colour is set on it.
     */
    private var drawablePaint: Paint? = null

    /**
     * Created in `initPaint`, which every constructor reaches through `init`, so these are
     * non-null once construction ends.
     */
    private var progressPaint: Paint? = null
    private var emptyProgressPaint: Paint? = null
    private var segmentPaint: Paint? = null


    private var cpStrokeColor: Int = 0
    private var cpSegmentColor: Int = 0
    private var cpEmptyColor: Int = 0
    /**
     * Sweep in degrees of each gap mark, which is centred on its boundary angle.
     */
    private var cpSegmentDegree: Float = 0f


    // 组成 View 的圆环的宽度
    private var cpStrokeWidth: Float = 0f


    // View 中的 Drawable
    private var cpDrawable: Drawable? = null
    /**
     * Target image size in pixels; zero, or anything larger than the box, is replaced by the box
     * size once the box has been measured.
     */
    private var cpDrawableWidth: Int = 0
    private var cpDrawableHeight: Int = 0

    /**
     * Only `onDraw` locks on this; the setters and timer code change state without it.
     */
    private val mLock: Any = Any()


    // 进度
    private var progress: Long = 0L
    // 最大进度
    private var cpMaxProgress: Long = 360L

    private var cpNeedSegment: Boolean = false
    /**
     * Holds per-segment amounts, not running totals; `getProgressList` hands out this same list.
     */
    private var progressList: ArrayList<Long> = ArrayList()


    /**
     * All constructors funnel into `init`, passing `defStyle` as the default style attribute.
     */
    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }


    /**
     * Side of the square drawing box, in pixels after padding; stays 0 until the first measure
     * pass.
     */
    private var parentWidth: Int = 0
    private var parentHeight: Int = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // `getSize` ignores the spec mode, so this box can differ from the view's own measured
        // size set by `super.onMeasure`.
        parentWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
        parentHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom

        UiKitLogs.logger.info(TAG, "onMeasure :: parentWidth = $parentWidth, parentHeight = $parentHeight")
        // The box is squared to its shorter side so the arcs stay circular. For example, 200x120
        // becomes 120x120.
        if (parentWidth != parentHeight) {
            if (parentWidth > parentHeight) {
                parentWidth = parentHeight
            } else {
                parentHeight = parentWidth
            }
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The box is drawn in its own coordinates after translation; save and restore undo that
        // shift.
        synchronized(mLock) {
            canvas.save()
            // Centres the square inside the padded area. For a 240x140 view with 10 px padding,
            // the box is 120, so x = 10 + (220 - 120) / 2 = 60 and y = 10 + 0 = 10.
            canvas.translate(
                paddingLeft + (width - paddingLeft - paddingRight - parentWidth) / 2f,
                paddingTop + (height - paddingTop - paddingBottom - parentHeight) / 2f
            )
            // The image goes first so the ring strokes paint over its edges.
            drawDrawable(canvas)
            drawProgress(canvas)
            canvas.restore()
        }
    }

    private fun drawDrawable(canvas: Canvas?) {
        if (cpDrawable != null) {
            // A new bitmap is rasterised on every frame, before the size fields are clamped below.
            val bitmap: Bitmap = drawableToBitmap(cpDrawable!!)

            checkDrawableWidth()
            checkDrawableHeight()

            // Centres the image in the box; a 120 box and an 80 image give left 20 and right 100.
            val dst = Rect(
                (parentWidth - cpDrawableWidth) / 2,
                (parentHeight - cpDrawableHeight) / 2,
                (parentWidth - cpDrawableWidth) / 2 + cpDrawableWidth,
                (parentHeight - cpDrawableHeight) / 2 + cpDrawableHeight
            )

            // A null source rect scales the whole bitmap into `dst`.
            canvas?.drawBitmap(bitmap, null, dst, drawablePaint)
        }
    }

    private fun checkDrawableWidth() {
        // When the box is not yet measured this leaves the value alone. A clamped value is stored
        // back, so the image does not grow again if the box later gets larger.
        if (parentWidth > 0 && (cpDrawableWidth <= 0 || cpDrawableWidth > parentWidth)) {
            cpDrawableWidth = parentWidth
        }
    }

    private fun checkDrawableHeight() {
        if (parentHeight > 0 && (cpDrawableHeight <= 0 || cpDrawableHeight > parentHeight)) {
            cpDrawableHeight = parentHeight
        }
    }

    /**
     * A negative intrinsic size means the drawable has none, so the stored size or the box side is
     * used instead; `Bitmap.createBitmap` requires both sides to be above zero.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val width = if (drawable.intrinsicWidth < 0) {
            if (cpDrawableWidth > 0) {
                cpDrawableWidth
            } else {
                parentWidth
            }
        } else {
            drawable.intrinsicWidth
        }

        val height = if (drawable.intrinsicHeight < 0) {
            if (cpDrawableHeight > 0) {
                cpDrawableHeight
            } else {
                parentHeight
            }
        } else {
            drawable.intrinsicHeight
        }

        val bitmap: Bitmap = Bitmap.createBitmap(
            width,
            height,
            if (drawable.opacity != PixelFormat.OPAQUE) {
                Bitmap.Config.ARGB_8888
            } else {
                Bitmap.Config.RGB_565
            }
        )

        val canvas = Canvas(bitmap)
        // Stretches the drawable over the whole bitmap.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun drawProgress(canvas: Canvas?) {
        // Inset by the full stroke width, although a stroke extends only half its width past the
        // path. For a 120 box with a 6 px stroke, the path runs from 6 to 114 and the ink from 3
        // to 117.
        val oval = RectF(
            cpStrokeWidth,
            cpStrokeWidth,
            parentWidth - cpStrokeWidth,
            parentHeight - cpStrokeWidth
        )

        // The clamp writes back to the field, so a larger value from `setProgress` is lost after
        // the first draw.
        if (progress > cpMaxProgress) progress = cpMaxProgress

        // 进度对应的角度
        val degree = 360.0f * progress / cpMaxProgress
        progressPaint?.let {
            // On an Android canvas, -90 degrees is twelve o'clock and positive sweeps run
            // clockwise.
            canvas?.drawArc(oval, -90.0f, degree, false, it)
        }

        // 空进度的角度
        emptyProgressPaint?.let {
            // Starts where the filled arc ends and closes the circle.
            canvas?.drawArc(oval, -90 + degree, 360 - degree, false, it)
        }


        // 绘制每一段间隔
        if (cpNeedSegment && progressList.isNotEmpty() && progress > 0 && segmentPaint != null) {
            // Running total, so each mark sits at the end of its own segment.
            var beforeAllProgress = 0L
            // The lambda parameter shadows the field, which is why `this.progress` is used below.
            progressList.forEach { progress ->
                UiKitLogs.logger.info(TAG, "drawProgress :: each progress = $progress")

                // 令进度条串联起来
                beforeAllProgress += progress
                UiKitLogs.logger.info(TAG, "drawProgress :: beforeAllProgress = $beforeAllProgress")

                // Only boundaries already reached get a mark. For the list [100, 100, 200] with
                // progress 250, marks appear at 100 and 200, and 400 is skipped.
                if (beforeAllProgress <= this.progress) {
                    if (beforeAllProgress > cpMaxProgress) {
                        beforeAllProgress = cpMaxProgress
                    }
                    val beforeAllDegree = 360.0f * beforeAllProgress / cpMaxProgress
                    UiKitLogs.logger.info(TAG, "drawProgress :: beforeAllDegree = $beforeAllDegree")

                    // With the default 4 degree mark, a boundary at 200 of 360 gives -90 + 200 - 2
                    // = 108, so the mark spans 108 to 112.
                    val startAngle = -90 + beforeAllDegree - cpSegmentDegree / 2
                    UiKitLogs.logger.info(TAG, "drawProgress :: startAngle = $startAngle")

                    // `segmentPaint` is non-null here because the enclosing condition checked it.
                    canvas?.drawArc(
                        oval,
                        startAngle,
                        cpSegmentDegree,
                        false,
                        segmentPaint!!
                    )
                }
            }
        }
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val a = context.obtainStyledAttributes(attrs, CircleProgressAttrs.CircleProgressView, defStyle, 0)

        // Each colour and size falls back to the literal default when the attribute is absent.
        cpStrokeColor = a.getColor(
            CircleProgressAttrs.CircleProgressView_strokeColor,
            Color.parseColor("#FEDB43")
        )

        cpSegmentColor = a.getColor(
            CircleProgressAttrs.CircleProgressView_segmentColor,
            Color.WHITE
        )

        cpEmptyColor = a.getColor(
            CircleProgressAttrs.CircleProgressView_emptyColor,
            Color.TRANSPARENT
        )

        cpSegmentDegree = a.getFloat(
            CircleProgressAttrs.CircleProgressView_segmentDegree,
            4f
        )

        cpStrokeWidth = a.getDimension(
            CircleProgressAttrs.CircleProgressView_strokeWidth,
            3.dpToPx() * 1.0f
        )

        cpDrawable = a.getDrawable(CircleProgressAttrs.CircleProgressView_drawable)
        cpDrawableWidth = a.getDimension(
            CircleProgressAttrs.CircleProgressView_drawableWidth,
            0f
        ).toInt()
        // The box is still 0 during construction, so these checks leave the XML sizes unchanged.
        checkDrawableWidth()
        cpDrawableHeight = a.getDimension(
            CircleProgressAttrs.CircleProgressView_drawableHeight,
            0f
        ).toInt()
        checkDrawableHeight()

        // Both values are read as floats and truncated toward zero, so 99.9 becomes 99.
        progress = a.getFloat(
            CircleProgressAttrs.CircleProgressView_progress,
            0f
        ).toLong()

        cpMaxProgress = a.getFloat(
            CircleProgressAttrs.CircleProgressView_maxProgress,
            360f
        ).toLong()

        cpNeedSegment = a.getBoolean(
            CircleProgressAttrs.CircleProgressView_needSegment,
            false
        )

        // The TypedArray must be recycled once every value has been read from it.
        a.recycle()

        initPaint()
    }

    /**
     * init paint
     */
    private fun initPaint() {

        progressPaint = Paint().apply {
            isAntiAlias = true
        }
        progressPaint?.color = cpStrokeColor
        progressPaint?.strokeWidth = cpStrokeWidth
        progressPaint?.style = Paint.Style.STROKE

        drawablePaint = Paint().apply {
            isAntiAlias = true
        }

        emptyProgressPaint = Paint().apply {
            isAntiAlias = true
        }
        emptyProgressPaint?.color = cpEmptyColor
        emptyProgressPaint?.strokeWidth = cpStrokeWidth
        emptyProgressPaint?.style = Paint.Style.STROKE

        segmentPaint = Paint().apply {
            isAntiAlias = true
        }
        segmentPaint?.color = cpSegmentColor
        segmentPaint?.strokeWidth = cpStrokeWidth
        segmentPaint?.style = Paint.Style.STROKE

        // During construction the box is 0, so this does not invalidate when called from `init`.
        if (progress > 0L && parentWidth > 0 && parentHeight > 0) {
            invalidate()
        }
    }

    /**
     * 设置每一个进度
     */
    fun setProgress(progress: Long) {
        UiKitLogs.logger.info(TAG, "setProgress :: progress = ${progress}")
        // Negative values are ignored; values above the maximum are kept until the next draw
        // clamps them.
        if (progress >= 0L) {
            this.progress = progress

            invalidate()
        }
    }

    /**
     * 添加一个进度
     */
    fun addProgress(progress: Long) {
        UiKitLogs.logger.info(TAG, "addProgress :: progress = ${progress}")
        // Appends a segment whatever `cpNeedSegment` is, then recomputes the total from the whole
        // list. For example, [30] plus 50 gives 80.
        progressList.add(progress)


        var allProgress = 0L
        progressList.forEach {
            allProgress += it
        }

        UiKitLogs.logger.info(TAG, "addProgress :: allProgress = ${allProgress}")
        // A total of zero or less leaves the previous `progress` in place, although the list still
        // grew.
        if (allProgress > 0L) {
            this.progress = allProgress
        }

        invalidate()
    }

    /**
     * 删除最后一个 progress
     */
    fun removeLastProgress() {
        if (progressList.isNotEmpty()) {
            progressList.removeAt(progressList.lastIndex)

            // The total is rebuilt from what remains, so emptying the list leaves progress at 0.
            progress = 0L
            progressList.forEach { progress += it }

            UiKitLogs.logger.info(TAG, "setProgressList :: progress = ${progress}")
            invalidate()
        }
    }

    /**
     * 设置 progress list
     */
    fun setProgressList(progressList: ArrayList<Long>) {
        this.progressList.clear()
        progress = 0L
        if (progressList.isNotEmpty()) {
            // Copies the elements, so later changes to the caller's list do not reach this view.
            this.progressList.addAll(progressList)

            progressList.forEach { progress += it }

            UiKitLogs.logger.info(TAG, "setProgressList :: progress = ${progress}")
        }
        invalidate()
    }

    /**
     * 清空 progress list
     */
    fun clearProgressList() {
        // Leaves `progress` untouched and does not invalidate, so the filled arc stays and the
        // marks vanish only on the next draw.
        progressList.clear()
    }

    /**
     * 获取 progress list
     */
    fun getProgressList(): ArrayList<Long> {
        // Returns the live list; changes to it alter the next draw without triggering one.
        return progressList
    }

    fun setSegmentDegree(degree: Float) {
        // None of these plain setters invalidate; the values take effect on the next draw.
        cpSegmentDegree = degree
    }

    fun setNeedSegment(need: Boolean) {
        cpNeedSegment = need
    }

    /**
     * 设置 View 中最大的进度
     */
    fun setMaxProgress(maxProgress: Long) {
        this.cpMaxProgress = maxProgress
    }

    fun setStrokeColor(@ColorInt color: Int) {
        cpStrokeColor = color
        // Updating the paint directly keeps it in step with the stored colour.
        progressPaint?.color = cpStrokeColor
    }

    fun setSegmentColor(@ColorInt color: Int) {
        cpSegmentColor = color
        segmentPaint?.color = cpSegmentColor
    }

    fun setEmptyColor(@ColorInt color: Int) {
        cpEmptyColor = color
        emptyProgressPaint?.color = cpEmptyColor
    }

    fun setStrokeWidth(width: Float) {
        cpStrokeWidth = width

        progressPaint?.strokeWidth = cpStrokeWidth
        emptyProgressPaint?.strokeWidth = cpStrokeWidth
        segmentPaint?.strokeWidth = cpStrokeWidth
    }

    fun setDrawableSize(width: Int, height: Int) {
        cpDrawableWidth = width
        checkDrawableWidth()
        cpDrawableHeight = height
        checkDrawableHeight()
    }

    /**
     * A null argument is ignored, so the current image cannot be removed through this method.
     */
    fun setDrawable(drawable: Drawable?) {
        if (drawable != null) {
            cpDrawable = drawable
        }
    }

    /**
     * After this `mTimerTask` is null, so every later `startTimer` call returns at once.
     */
    fun release() {
        reset()
        mTimer?.purge()
        mTimerTask = null
        mTimer = null
    }

    fun reset() {
        stopTimer()
        progress = 0L

        progressList.clear()
        invalidate()
    }

    private var callback: CustomTimerCallback? = null

    fun setCustomCircleProgressViewTimerCallback(callback: CustomTimerCallback) {

    }

    private var mTimer: Timer? = null
    /**
     * Created at construction so that `startTimer` passes its null check until `release`.
     */
    private var mTimerTask: TimerTask? = createTimerTask()

    private fun createTimerTask(): TimerTask = object : TimerTask() {
        // Runs on the Timer's background thread. With `backProgress` fixed at -1, the condition
        // fails and the first run stops the timer.
        override fun run() {
            // No callback is ever registered, so no progress is reported back
            val backProgress: Long = -1

            UiKitLogs.logger.info(
                TAG,
                "mTimerTask :: TimerTask -> run ::\n" +
                        "backProgress = $backProgress, cpMaxProgress = $cpMaxProgress"
            )

            if (AppUtils.isMainProcess(context) && backProgress > -1) {
                setProgress(backProgress)
            } else {
                stopTimer()
            }
        }
    }

    interface CustomTimerCallback

    fun startTimer() {
        // The default period is 100 ms.
        startTimer(100)
    }

    fun startTimer(period: Long) {
        if (mTimerTask == null) {
            return
        }
        // Cancels any earlier timer first, so only one of them runs at a time.
        stopTimer()
        mTimer = Timer()
        mTimerTask = createTimerTask()
        // The first run is immediate, then it repeats every period milliseconds. java.util.Timer
        // rejects scheduling a cancelled task or timer, so a fresh timer and task are used each time.
        mTimer?.schedule(mTimerTask, 0, period)
    }


    /**
     * Cancelling leaves both fields set; only `release` clears them. A second call is harmless
     * because cancelling is idempotent for both Timer and TimerTask.
     */
    fun stopTimer() {
        if (mTimerTask != null) {
            mTimerTask!!.cancel()
        }
        if (mTimer != null) {
            mTimer!!.cancel()
        }
    }
}
