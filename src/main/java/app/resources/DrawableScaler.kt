/*
 * Shrinks BitmapDrawables by a ratio. scaleDrawable filters out ratios of 1 or more and non-bitmap
 * drawables. scaleBitmapDrawable resizes the bitmap and wraps it with the held Resources,
 * returning the input on any failure.
 */
package app.resources

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.scale

class DrawableScaler(private val resources: Resources) {
    /**
     * 缩放位图、图形效果
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun scaleBitmapDrawable(bitmapDrawable: BitmapDrawable, sampleRatio: Float): Drawable {
        var scaledDrawable: Drawable = bitmapDrawable
        try {
            val bitmap: Bitmap = bitmapDrawable.bitmap ?: return bitmapDrawable

            // Sizes truncate: a 300x200 bitmap at 0.5 becomes 150x100, while at 0.003 both round
            // to 0 and the check below keeps the original.
            val scaledWidth = (bitmap.width * sampleRatio).toInt()
            val scaledHeight = (bitmap.height * sampleRatio).toInt()

            if (scaledWidth > 0 && scaledHeight > 0) {
                val scaledBitmap = bitmap.scale(scaledWidth, scaledHeight)
                scaledDrawable = BitmapDrawable(
                    resources!!,
                    scaledBitmap
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return scaledDrawable
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun scaleDrawable(drawable: Drawable, sampleRatio: Float): Drawable {
        // A ratio of exactly 1 also returns here, so a drawable that would not change is never
        // re-wrapped.
        return if (sampleRatio >= 1.0f) {
            // 采样比例大于等于1，不需要缩放，返回原始Drawable
            drawable
        } else if (drawable is BitmapDrawable) {
            scaleBitmapDrawable(drawable, sampleRatio)
        } else {
            // 非位图Drawable不缩放，返回原始Drawable
            drawable
        }
    }
}
