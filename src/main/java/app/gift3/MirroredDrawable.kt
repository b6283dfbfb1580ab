/*
 * Wraps a drawable and mirrors it around its own centre whenever the host view's layout direction
 * is right-to-left. In any other direction it draws unchanged.
 */
package app.gift3

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.util.LayoutDirection
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat

// Draws the wrapped drawable flipped horizontally while the view is laid out right-to-left.
@RequiresApi(23)
class MirroredDrawable(
    private val view: View,
    drawable: Drawable
) : DrawableWrapper(drawable) {

    override fun draw(canvas: Canvas) {
        if (LayoutDirection.RTL == ViewCompat.getLayoutDirection(view)) {
            val bounds = getBounds()
            val cx = bounds.exactCenterX()
            val cy = bounds.exactCenterY()
            var saveCount = canvas.save()
            // Scaling about the bounds' centre keeps the flipped image inside the same bounds
            // instead of moving it off to the left.
            canvas.scale(-1f, 1f, cx, cy)
            try {
                super.draw(canvas)
            } finally {
                // Restoring in finally undoes the flip even if the wrapped drawable throws.
                canvas.restoreToCount(saveCount)
            }
        } else {
            super.draw(canvas)
        }
    }
}
