/*
 * Clickable span that sets the text color and, in bold mode, a fill-and-stroke style; subclasses
 * supply onClick.
 */
package app.text.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * Reusable clickable span styled by color (and optionally bold + text size).
 */
abstract class TextStyleSpan(
    var colorInt: Int,
    var useBoldText: Boolean = false,
    var textSize: Float? = null
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = colorInt
        if (useBoldText) {
            ds.strokeWidth = 2f
            ds.style = Paint.Style.FILL_AND_STROKE
            // Size changes only in bold mode, and only when positive.
            textSize?.takeIf { it > 0 }?.let { ds.textSize = it }
        }
    }
}
