/*
 * Draws wrapped text with an outline, a shadow and an optional gradient by building two
 * StaticLayouts with identical settings, one with a stroke paint and one with a fill paint. The
 * stroke layout is drawn under the fill layout; super.onDraw runs only for empty text. onMeasure
 * grows the view by the stroke width rounded up and stores the width measured before that growth.
 * onDraw wraps text to that stored width and rebuilds the cached layouts only when layoutDirty is
 * set or the text, width, max lines or text colour has changed. The setters change the paints,
 * mark layoutDirty, and request layout where the size depends on them.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.alrivio.core.common.kotlin_ext.isLayoutRtl
import kotlin.math.ceil
import uikit.R
import app.gift3.DensityUtil as DensityUtils

/**
 * 描边和阴影 \n符号会自动换行
 */
class ArtisticTextViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Both paints are recreated from the view's paint each time initPaint runs, which also drops
     * any gradient shader set on the fill paint.
     */
    private var strokeTextPaint: TextPaint? = null
    private var fillTextPaint: TextPaint? = null
    private var strokeWidth = 0f

    /**
     * Together with the three fields below, these form the cache key: onDraw compares the current
     * text, width and max lines against them.
     */
    private var cachedStrokeLayout: StaticLayout? = null
    private var cachedFillLayout: StaticLayout? = null
    private var cachedText: CharSequence? = null
    private var cachedLayoutWidth: Int = 0
    private var cachedMaxLines: Int = 0
    /**
     * Set by anything that changes the paints, text or size; only rebuildStaticLayouts clears it.
     */
    private var layoutDirty: Boolean = true

    private var strokeColor = Color.BLACK
    private var shadowColor = Color.GRAY

    private var shadowDx = 0f
    private var shadowDy = 0f
    private var shadowRadius = 0f

    private var fontPath: String? = null
    /**
     * The width from super.onMeasure before the stroke padding is added. Wrapping to this width
     * leaves the extra pixels free for the outline.
     */
    private var originalMeasuredWidth = 0

    private fun applyCustomFont(path: String) {
        try {
            val typeface = Typeface.createFromAsset(context.assets, path)
            this.typeface = typeface
            strokeTextPaint?.typeface = typeface
            fillTextPaint?.typeface = typeface
            layoutDirty = true
        } catch (e: Exception) {

            //字体ttf导入错误 或者挪到其他目录
            e.printStackTrace()
        }
    }

    init {
        setIncludeFontPadding(false)
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ArtisticTextView).apply {
                strokeColor = getColor(R.styleable.ArtisticTextView_baseStrokeColor, Color.BLACK)
                strokeWidth = getDimension(R.styleable.ArtisticTextView_baseStrokeWidth, 0f)

                shadowColor = getColor(R.styleable.ArtisticTextView_baseShadowColor, Color.GRAY)
                shadowDx = getDimension(R.styleable.ArtisticTextView_baseShadowDx, 0f)
                shadowDy = getDimension(R.styleable.ArtisticTextView_baseShadowDy, 0f)
                shadowRadius = getDimension(R.styleable.ArtisticTextView_baseShadowRadius, 0f)

                fontPath = getString(R.styleable.ArtisticTextView_baseStrokeFontPath)
                recycle()
            }
        }
        initPaint()
    }

    /**
     * Shrinks an EXACTLY or AT_MOST limit so the size still fits after onMeasure adds the padding
     * back; AT_MOST 300 with 3 extra measures at 297 and ends at 300. A limit no larger than
     * extraSpace, and UNSPECIFIED, pass through unchanged.
     */
    private fun adjustMeasureSpec(spec: Int, extraSpace: Int): Int {
        val mode = MeasureSpec.getMode(spec)
        val size = MeasureSpec.getSize(spec)

        return when (mode) {
            MeasureSpec.UNSPECIFIED -> spec
            MeasureSpec.EXACTLY -> if (size > extraSpace) {
                MeasureSpec.makeMeasureSpec(size - extraSpace, MeasureSpec.EXACTLY)
            } else {
                spec
            }

            MeasureSpec.AT_MOST -> if (size > extraSpace) {
                MeasureSpec.makeMeasureSpec(size - extraSpace, MeasureSpec.AT_MOST)
            } else {
                spec
            }

            else -> spec
        }
    }

    private fun initPaint() {
        val basePaint = paint

        // Copying the view's paint carries over its typeface and flags; the style and colour set
        // next turn the copy into the outline paint.
        strokeTextPaint = TextPaint(basePaint).apply {
            style = Paint.Style.STROKE
            color = strokeColor
            isAntiAlias = true
            textSize = this@ArtisticTextViewV2.textSize
            strokeWidth = this@ArtisticTextViewV2.strokeWidth
        }

        fillTextPaint = TextPaint(basePaint).apply {
            style = Paint.Style.FILL
            color = currentTextColor
            isAntiAlias = true
            textSize = this@ArtisticTextViewV2.textSize
            // Only the fill paint gets the shadow, so the outline casts none.
            setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        }

        fontPath?.let { applyCustomFont(it) }
        layoutDirty = true
    }

    /**
     * Recolours the existing stroke paint in place; if there is none yet, initPaint builds both
     * paints.
     */
    fun setStrokeColor(@ColorInt color: Int) {
        strokeColor = color
        strokeTextPaint?.let {
            it.color = color
            layoutDirty = true
        } ?: initPaint()
        postInvalidate()
    }

    fun setStroke(strokeColorInt: Int, strokeWidthFloat: Float) {
        this.strokeColor = strokeColorInt
        this.strokeWidth = strokeWidthFloat
        initPaint()
        requestLayout()
        postInvalidate()
    }

    fun setStrokeShadowColor(strokeColorInt: Int, shadowColorInt: Int) {
        strokeColor = strokeColorInt
        shadowColor = shadowColorInt
        initPaint()
        postInvalidate()
    }

    /**
     * Keeps the paints and changes only their width. requestLayout is needed because the padding
     * added in onMeasure depends on strokeWidth.
     */
    fun setStrokeWidth(widthPx: Float) {
        strokeWidth = widthPx
        strokeTextPaint?.let {
            it.strokeWidth = widthPx
            layoutDirty = true
        }
        requestLayout()
        postInvalidate()
    }

    /**
     * Posted so that width is known after layout; a zero width or fewer than two colours does
     * nothing. The gradient runs horizontally from 0 to the view width.
     */
    fun setTextGradient(colors: IntArray) {
        post {
            val width = width.toFloat()
            if (width <= 0 || colors.size < 2) return@post

            val shader = LinearGradient(
                0f, 0f, width, 0f,
                colors, null, Shader.TileMode.CLAMP
            )
            fillTextPaint?.apply {
                this.shader = shader

                layoutDirty = true
            }
            postInvalidate()
        }
    }

    /**
     * Takes sp. The paints are resized directly because the cached layouts would otherwise keep
     * the old size.
     */
    fun updateTextSize(sizeSp: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        strokeTextPaint?.textSize = textSize
        fillTextPaint?.textSize = textSize
        layoutDirty = true
        requestLayout()
        postInvalidate()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        layoutDirty = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (strokeWidth > 0) {
            // A strokeWidth of 2.5 gives 3 pixels per axis, added once in total and not once per
            // side.
            val padding = ceil(strokeWidth.toDouble()).toInt()

            val adjustedWidthSpec = adjustMeasureSpec(widthMeasureSpec, padding)
            val adjustedHeightSpec = adjustMeasureSpec(heightMeasureSpec, padding)

            super.onMeasure(adjustedWidthSpec, adjustedHeightSpec)
            originalMeasuredWidth = measuredWidth
            setMeasuredDimension(measuredWidth + padding, measuredHeight + padding)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            originalMeasuredWidth = measuredWidth
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutDirty = true
    }

    private fun rebuildStaticLayouts(
        textStr: CharSequence,
        layoutWidth: Int,
        maxLinesValue: Int,
        strokePaint: TextPaint,
        fillPaint: TextPaint,
    ) {
        // Any horizontal gravity other than start, left, centre, end or right, including none,
        // falls back to centred alignment.
        val alignment = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.START, Gravity.LEFT -> Layout.Alignment.ALIGN_NORMAL
            Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
            Gravity.END, Gravity.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }

        // Both layouts use the same arguments, so their lines break at the same places and the
        // outline lines up with the fill. The pre-M constructor takes no max lines or ellipsize.
        cachedStrokeLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(textStr, 0, textStr.length, strokePaint, layoutWidth)
                .setAlignment(alignment)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .setIncludePad(includeFontPadding)
                .setMaxLines(if (maxLinesValue > 0) maxLinesValue else Int.MAX_VALUE)
                .setEllipsize(ellipsize)
                .build()
        } else {
            @Suppress("DEPRECATION")
            StaticLayout(
                textStr,
                strokePaint,
                layoutWidth,
                alignment,
                lineSpacingMultiplier,
                lineSpacingExtra,
                includeFontPadding
            )
        }

        // The fill colour is taken at rebuild time, which is why onDraw also rebuilds when
        // currentTextColor differs from it.
        fillPaint.color = currentTextColor
        cachedFillLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(textStr, 0, textStr.length, fillPaint, layoutWidth)
                .setAlignment(alignment)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .setIncludePad(includeFontPadding)
                .setMaxLines(if (maxLinesValue > 0) maxLinesValue else Int.MAX_VALUE)
                .setEllipsize(ellipsize)
                .build()
        } else {
            @Suppress("DEPRECATION")
            StaticLayout(
                textStr,
                fillPaint,
                layoutWidth,
                alignment,
                lineSpacingMultiplier,
                lineSpacingExtra,
                includeFontPadding
            )
        }

        cachedText = textStr
        cachedLayoutWidth = layoutWidth
        cachedMaxLines = maxLinesValue
        layoutDirty = false
    }

    override fun onDraw(canvas: Canvas) {
        // If the stroke paint is missing, initPaint is tried once; if it is still missing, nothing
        // is drawn.
        val strokePaint = strokeTextPaint ?: run {
            initPaint()
            strokeTextPaint ?: return
        }
        val fillPaint = fillTextPaint ?: return

        val textStr = text
        // Empty text is left to the normal TextView drawing, which also covers any hint.
        if (textStr.isNullOrEmpty()) {
            super.onDraw(canvas)
            return
        }

        // Uses the pre-padding width, so the stroke padding added in onMeasure is never used for
        // wrapping.
        var layoutWidth = originalMeasuredWidth - paddingLeft - paddingRight
        // RTL 布局下额外预留 1dp
        if (isLayoutRtl()) {
            layoutWidth += DensityUtils.dpToPx(1)
        }

        // 当 maxLines=1 且文本严格超出时，自动撑开 layoutWidth。
        if (maxLines == 1) {
            val textWidth = strokePaint.measureText(textStr.toString()).toInt()
            if (textWidth > layoutWidth) {
                layoutWidth = textWidth + 1
            }
        }

        // StaticLayout needs a positive width, so a zero or negative value (padding wider than the
        // view) is raised to 1.
        if (layoutWidth <= 0) {
            layoutWidth = 1
        }

        val effectiveMaxLines = maxLines

        // The text is compared by identity first, so the same instance skips the content
        // comparison. A rebuild is needed when the layouts were never built or any key value
        // differs.
        val needRebuild =
            layoutDirty ||
                    fillPaint.color != currentTextColor ||
                    cachedText !== textStr && cachedText != textStr ||
                    cachedLayoutWidth != layoutWidth ||
                    cachedMaxLines != effectiveMaxLines ||
                    cachedStrokeLayout == null ||
                    cachedFillLayout == null

        if (needRebuild) {
            rebuildStaticLayouts(
                textStr,
                layoutWidth,
                effectiveMaxLines,
                strokePaint,
                fillPaint
            )
        }

        val strokeLayout = cachedStrokeLayout ?: return
        val fillLayout = cachedFillLayout ?: return

        val textHeight = maxOf(strokeLayout.height, fillLayout.height)
        // Centring uses the full height: height 100 and text 60 give an offset of 20. Bottom
        // gravity subtracts paddingBottom; top and any other value use paddingTop.
        val verticalOffset = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL -> (height - textHeight) / 2f
            Gravity.BOTTOM -> (height - textHeight - paddingBottom).toFloat()
            Gravity.TOP -> paddingTop.toFloat()
            else -> paddingTop.toFloat()
        }

        canvas.save()
        // The outline spreads half its width outside the glyph edges, so shifting by that half
        // (2px for a width of 4) stops it being clipped at the left and top.
        val strokeOffset = if (strokeWidth > 0) strokeWidth / 2f else 0f
        canvas.translate(paddingLeft.toFloat() + strokeOffset, verticalOffset + strokeOffset)

        // The stroke layout is drawn first so the fill covers the inner half of the outline.
        if (strokeWidth > 0f) {
            strokeLayout.draw(canvas)
        }

        fillLayout.draw(canvas)
        canvas.restore()
    }
}
