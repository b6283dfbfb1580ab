/*
 * Draws text with an outline and a shadow. A separate stroke paint draws the outline first, at the
 * view's baseline, and then the normal TextView pass draws the fill over it. Stroke colour and
 * width, shadow values and an asset font path come from the ArtisticTextView styleable attributes.
 * initPaint copies these into the stroke paint and into the view's own shadow layer. The whole
 * text is outlined in one drawText call at the first line's left edge.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import uikit.R

/**
 * 描边和阴影
 */
class ArtisticTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Kept apart from the view's own paint so it can use STROKE style without changing how
     * super.onDraw fills the text.
     */
    private val strokePaint = Paint()
    private var strokeWidth = 0f

    private var strokeColor = Color.BLACK
    private var shadowColor = Color.GRAY

    private var shadowDx = 0f
    private var shadowDy = 0f
    private var shadowRadius = 0f

    private var fontPath: String? = null

    /**
     * If the font fails to load, the error is only printed and the view keeps its current
     * typeface.
     */
    private fun applyCustomFont(path: String) {
        try {
            val typeface = Typeface.createFromAsset(context.assets, path)
            this.typeface = typeface

            strokePaint.typeface = typeface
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

    private fun initPaint() {
        strokePaint.apply {
            isAntiAlias = true
            textSize = this@ArtisticTextView.textSize
            color = strokeColor
            style = Paint.Style.STROKE
            strokeWidth = this@ArtisticTextView.strokeWidth
        }
        // The shadow goes on the view's own paint, so it belongs to the fill pass and not to the
        // outline.
        setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        fontPath?.let {
            applyCustomFont(it)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // With a width of 0, which is the default, no outline is drawn and the view acts as a
        // plain text view with a shadow.
        if (strokeWidth > 0) {
            val text = text.toString()
            // Copying the typeface on every draw keeps the outline matching the fill when
            // setTypeface is called after init.
            strokePaint.typeface = typeface
            val x = totalPaddingLeft + (layout?.getLineLeft(0) ?: 0f)
            // This uses the view's own baseline, so the outline follows gravity and padding like
            // the fill text.
            val y = baseline.toFloat()
            canvas.drawText(text, x, y, strokePaint)
        }
        super.onDraw(canvas)
    }

    /**
     * Rebuilds both the stroke paint and the shadow layer, and also reapplies the asset font,
     * because initPaint reruns applyCustomFont.
     */
    fun setStrokeShadowColor(strokeColorInt: Int, shadowColorInt: Int) {
        strokeColor = strokeColorInt
        shadowColor = shadowColorInt
        initPaint()
        postInvalidate()
    }
}
