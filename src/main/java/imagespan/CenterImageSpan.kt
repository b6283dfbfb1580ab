package imagespan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/** An image in a line of text, drawn centred on the line's height (not on the baseline). */
class CenterImageSpan(context: Context, bitmap: Bitmap) : ImageSpan(context, bitmap) {

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val image = drawable
        canvas.save()
        val transY = top + (bottom - top - image.bounds.height()) / 2f
        canvas.translate(x, transY)
        image.draw(canvas)
        canvas.restore()
    }
}
