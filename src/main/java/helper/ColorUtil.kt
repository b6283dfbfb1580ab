package helper

import android.graphics.Color

/**
 * Colour helpers for views that fade in while a page scrolls.
 */
object ColorUtil {

    /** [color] with its alpha set to [fraction] (0 transparent .. 1 opaque, clamped). */
    @JvmStatic
    fun alphaColor(color: Int, fraction: Float): Int {
        val alpha = (fraction.coerceIn(0f, 1f) * 255).toInt()
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }

    /** The same as [alphaColor]: the colour shows more the larger [fraction] is. */
    @JvmStatic
    fun lighten(color: Int, fraction: Float): Int = alphaColor(color, fraction)
}
