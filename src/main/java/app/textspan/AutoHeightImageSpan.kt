package app.textspan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image inside text, centred on the text line. Unless [keepBounds] is set, the image is
 * scaled to the height of the text (ascent to descent) with its aspect ratio kept; with
 * [keepBounds] the bounds the caller gave the drawable are used as they are.
 */
class AutoHeightImageSpan @JvmOverloads constructor(
    drawable: Drawable,
    private val keepBounds: Boolean = false
) : ImageSpan(drawable) {

    /** A bitmap image; a null bitmap still takes a square of the text height. */
    constructor(context: Context?, bitmap: Bitmap?) : this(BitmapDrawable(context?.resources, bitmap))

    private fun sizedDrawable(paint: Paint): Drawable {
        val d = drawable
        if (!keepBounds) {
            val fm = paint.fontMetricsInt
            val height = fm.descent - fm.ascent
            val width = if (d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
                d.intrinsicWidth * height / d.intrinsicHeight
            } else {
                height
            }
            d.setBounds(0, 0, width, height)
        }
        return d
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = sizedDrawable(paint).bounds
        if (fm != null) {
            val textFm = paint.fontMetricsInt
            // A drawable taller than the text grows the line evenly above and below.
            val extra = maxOf(0, bounds.height() - (textFm.descent - textFm.ascent))
            fm.ascent = textFm.ascent - extra / 2
            fm.descent = textFm.descent + (extra - extra / 2)
            fm.top = minOf(textFm.top, fm.ascent)
            fm.bottom = maxOf(textFm.bottom, fm.descent)
        }
        return bounds.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = sizedDrawable(paint)
        val fm = paint.fontMetricsInt
        // Centres the image on the middle of the glyphs of this line.
        val centerY = y + (fm.descent + fm.ascent) / 2
        canvas.save()
        canvas.translate(x, (centerY - d.bounds.height() / 2).toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
