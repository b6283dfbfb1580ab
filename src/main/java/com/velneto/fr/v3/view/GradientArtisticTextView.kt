/*
 * Draws the view's text itself, as two StaticLayouts stacked at the same offset: an outline pass
 * with a stroke paint, then a fill pass whose paint carries a linear gradient shader and a shadow
 * layer. The init block reads colours, stroke, shadow and an optional asset font path from XML,
 * then initPaint builds both paints as copies of the TextView paint. The shader depends on the
 * view size, so it is rebuilt in onSizeChanged and whenever gradient colours or direction change;
 * onDraw only attaches the current one. onDraw does not call super, so the TextView's own text
 * drawing never runs.
 */
package com.velneto.fr.v3.view

import android.annotation.SuppressLint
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
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import app.util5.dpToPx
import com.alrivio.core.common.kotlin_ext.isLayoutRtl
import res.Styleable
import kotlin.math.max

class GradientArtisticTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Both ends default to white, so the fill looks flat white until colours are set; the
     * direction must match a companion constant or no shader is built.
     */
    private var gradientStartColor: Int = Color.WHITE
    private var gradientEndColor: Int = Color.WHITE
    private var gradientDirection: Int = GRADIENT_VERTICAL

    private var strokeColor: Int = Color.WHITE
    /**
     * Zero means onDraw skips the outline pass entirely.
     */
    private var strokeWidth: Float = 0f

    /**
     * The shadow values are applied to the fill paint only in initPaint, so they take effect at
     * construction only.
     */
    private var shadowColor: Int = Color.GRAY
    private var shadowDx: Float = 0f
    private var shadowDy: Float = 0f
    private var shadowRadius: Float = 0f

    private var fontPath: String? = null

    /**
     * Assigned in initPaint, which runs from init; the setters and onDraw rely on that having
     * happened.
     */
    private lateinit var strokeTextPaint: TextPaint
    private lateinit var fillTextPaint: TextPaint

    /**
     * Stays null until the view has a non-zero size, or when the direction is unknown; then the
     * fill uses the colour copied from the TextView paint.
     */
    private var gradientShader: Shader? = null

    init {
        // onDraw passes this flag to both layouts, so they get no extra font padding unless it is
        // turned back on.
        includeFontPadding = false
        attrs?.let { attributeSet ->
            val a = context.obtainStyledAttributes(attributeSet, Styleable.GradientArtisticTextView)
            gradientStartColor =
                a.getColor(Styleable.GradientArtisticTextView_startColor, Color.WHITE)
            gradientEndColor =
                a.getColor(Styleable.GradientArtisticTextView_endColor, Color.WHITE)
            // The default 1 equals GRADIENT_VERTICAL.
            gradientDirection = a.getInt(Styleable.GradientArtisticTextView_gradientDirection, 1)
            strokeColor = a.getColor(Styleable.GradientArtisticTextView_strokeColor, Color.WHITE)
            strokeWidth = a.getDimension(Styleable.GradientArtisticTextView_strokeWidth, 0f)
            shadowColor = a.getColor(
                Styleable.GradientArtisticTextView_shadowColor,
                Color.GRAY
            )
            shadowDx = a.getDimension(Styleable.GradientArtisticTextView_shadowDx, 0f)
            shadowDy = a.getDimension(Styleable.GradientArtisticTextView_shadowDy, 0f)
            shadowRadius = a.getDimension(Styleable.GradientArtisticTextView_shadowRadius, 0f)
            fontPath = a.getString(Styleable.GradientArtisticTextView_fontPath)
            a.recycle()
        }

        // Runs after the attributes are read so the paints pick up stroke, shadow and font values.
        initPaint()
    }

    /**
     * Also sets the TextView typeface so measuring uses the same font; if loading throws, the
     * trace is printed and every typeface stays unchanged.
     */
    private fun applyCustomFont(path: String) {
        try {
            val typeface = Typeface.createFromAsset(context.assets, path)

            this.typeface = typeface
            strokeTextPaint.typeface = typeface
            fillTextPaint.typeface = typeface

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initPaint() {
        // Both paints copy the TextView paint once. onDraw copies the current text size into them
        // again before drawing.
        strokeTextPaint = TextPaint(paint).apply {
            style = Paint.Style.STROKE
            color = strokeColor
            isAntiAlias = true
            textSize = this@GradientArtisticTextView.textSize
            strokeWidth = this@GradientArtisticTextView.strokeWidth
        }

        fillTextPaint = TextPaint(paint).apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            textSize = this@GradientArtisticTextView.textSize
            setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        }

        // Must come after both paints exist, because applyCustomFont writes to both.
        fontPath?.let { applyCustomFont(it) }
    }

    private fun updateGradientShader() {
        // With a zero size the previous shader is kept as is.
        if (width > 0 && height > 0) {
            gradientShader = when (gradientDirection) {
                // Coordinates are in the canvas space at draw time, which onDraw has translated by
                // paddingLeft and the vertical offset. For width 200, colours run from x 0 to 200
                // and CLAMP holds the end colours beyond that.
                GRADIENT_HORIZONTAL -> LinearGradient(
                    0f, 0f, width.toFloat(), 0f, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP
                )
                GRADIENT_VERTICAL -> LinearGradient(
                    0f, 0f, 0f, height.toFloat(), gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP
                )
                else -> null
            }
        }
    }

    /**
     * New layouts are built on every draw, hence the suppression.
     */
    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        val str = text
        strokeTextPaint.textSize = textSize
        fillTextPaint.textSize = textSize
        // For example, measuredWidth 300 with 16 px padding on each side gives 268; in RTL layout
        // one dp is added.
        var availableWidth = measuredWidth - paddingLeft - paddingRight

        if (isLayoutRtl) {
            availableWidth += 1.dpToPx
        }

        // With no room for text, nothing at all is drawn.
        if (availableWidth <= 0) return

        val verticalGravity = gravity and Gravity.VERTICAL_GRAVITY_MASK
        val horizontalGravity = gravity and Gravity.HORIZONTAL_GRAVITY_MASK

        // Any horizontal value other than the listed ones, including center or none, gets centred
        // alignment.
        val alignment = when (horizontalGravity) {
            Gravity.START, Gravity.LEFT -> Layout.Alignment.ALIGN_NORMAL
            Gravity.END, Gravity.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }

        // The builder takes (extra, multiplier) while the older constructor takes (multiplier,
        // extra); both receive the same values.
        val strokeLayout: Layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(str, 0, str.length, strokeTextPaint, availableWidth).setAlignment(alignment)
                .setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier).setIncludePad(includeFontPadding).build()
        } else {
            @Suppress("DEPRECATION") StaticLayout(
                str,
                strokeTextPaint,
                availableWidth,
                alignment,
                this.lineSpacingMultiplier,
                this.lineSpacingExtra,
                includeFontPadding
            )
        }

        // Set right before the fill layout is built; a null shader clears any earlier one.
        fillTextPaint.shader = gradientShader

        val fillLayout: Layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(str, 0, str.length, fillTextPaint, availableWidth).setAlignment(alignment)
                .setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier).setIncludePad(includeFontPadding).build()
        } else {
            @Suppress("DEPRECATION") StaticLayout(
                str,
                fillTextPaint,
                availableWidth,
                alignment,
                this.lineSpacingMultiplier,
                this.lineSpacingExtra,
                includeFontPadding
            )
        }

        // The taller layout decides the block height used for vertical placement.
        val textHeight = max(strokeLayout.height, fillLayout.height)

        // Centring uses the full height and ignores padding: height 100 and text 40 give 30.
        // Bottom with paddingBottom 8 gives 100 - 40 - 8 = 52. Any other gravity aligns to
        // paddingTop.
        val translateY = when (verticalGravity) {
            Gravity.CENTER_VERTICAL -> (height - textHeight) / 2f
            Gravity.BOTTOM -> (height - textHeight - paddingBottom).toFloat()
            Gravity.TOP -> paddingTop.toFloat()
            else -> paddingTop.toFloat()
        }

        // The stroke outline is drawn first so the gradient fill sits on top of it.
        canvas.save()
        canvas.translate(paddingLeft.toFloat(), translateY)
        // The fill is drawn after the outline so it sits on top of it.
        if (strokeWidth > 0) strokeLayout.draw(canvas)
        fillLayout.draw(canvas)
        canvas.restore()
    }

    /**
     * The gradient spans the view's width or height, so it must follow size changes.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradientShader()
    }

    /**
     * Rebuilds the shader at once, then schedules a redraw.
     */
    fun setGradientColors(@ColorInt startColor: Int, @ColorInt endColor: Int) {
        this.gradientStartColor = startColor
        this.gradientEndColor = endColor
        updateGradientShader()
        postInvalidate()
    }

    /**
     * A value other than the two constants leaves the shader null on the next rebuild, so the fill
     * falls back to the plain paint colour.
     */
    fun setGradientDirection(direction: Int) {
        this.gradientDirection = direction
        updateGradientShader()
        postInvalidate()
    }

    /**
     * A positive width turns the outline pass on; zero turns it off.
     */
    fun setStroke(@ColorInt color: Int, width: Float) {
        this.strokeColor = color
        this.strokeWidth = width
        strokeTextPaint.color = color
        strokeTextPaint.strokeWidth = width
        postInvalidate()
    }

    fun setStrokeColor(@ColorInt color: Int) {
        this.strokeColor = color
        strokeTextPaint.color = color
        postInvalidate()
    }

    companion object {
        /**
         * These values match the integers read from the gradientDirection attribute.
         */
        const val GRADIENT_HORIZONTAL = 0
        const val GRADIENT_VERTICAL = 1
    }
}
