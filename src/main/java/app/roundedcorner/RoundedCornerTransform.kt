/*
 * Glide bitmap transformation that center-crops a source bitmap to the aspect ratio of the
 * requested output size and clips it to a rectangle with a separate radius per corner. The
 * constructor records the radii and defers fetching Glide's bitmap pool until it is first read.
 * transform first computes the crop size in source pixels and rescales the radii to match. It then
 * paints the source through a translated BitmapShader onto a pooled or new ARGB_8888 bitmap and
 * wraps that bitmap in a BitmapResource tied to the same pool.
 */
package app.roundedcorner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

class RoundedCornerTransform : Transformation<Bitmap> {
    private var hasTopLeftRadius = false
    private var hasTopRightRadius = false
    private var hasBottomLeftRadius = false
    private var hasBottomRightRadius = false
    private var topLeftRadius: Float?
    private var topRightRadius: Float?
    private var bottomLeftRadius: Float?
    private var bottomRightRadius: Float?
    private val bitmapPoolLazy: Lazy<BitmapPool>
    /**
     * Glide.get runs only on first read, inside transform, so constructing this object does no
     * Glide work.
     */
    private val bitmapPool: BitmapPool
        get() = bitmapPoolLazy.value
    /**
     * Arguments run top-left, bottom-left, top-right, bottom-right, which is not the field order.
     * A null radius later draws as a square corner.
     */
    constructor(context: Context, leftTop_radius: Float?, leftBottom_radius: Float?, rightTop_radius: Float?, rightBottom_radius: Float?){
        bitmapPoolLazy = lazy { Glide.get(context).bitmapPool }
        this.topLeftRadius = leftTop_radius
        this.bottomLeftRadius = leftBottom_radius
        this.topRightRadius = rightTop_radius
        this.bottomRightRadius = rightBottom_radius
        if (leftTop_radius != 0f) {
            hasTopLeftRadius = true
        }
        if (leftBottom_radius != 0f) {
            hasBottomLeftRadius = true
        }
        if (rightTop_radius != 0f) {
            hasTopRightRadius = true
        }
        if (rightBottom_radius != 0f) {
            hasBottomRightRadius = true
        }
    }
    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        val source = resource.get()
        var width = source.width
        var height = source.height

        // Takes the largest crop of the source with the output's aspect ratio. With source
        // 1000x800 and output 400x200, height = 1000 * 0.5 = 500, which fits, so the crop is
        // 1000x500. With a 600x200 source, 300 exceeds 200, so the crop becomes 400x200. Portrait
        // mirrors this, and a square output uses the shorter side.
        if (outWidth > outHeight) {
            width = source.width
            height = (source.width * (outHeight.toFloat() / outWidth.toFloat())).toInt()
            if (height > source.height) {
                height = source.height
                width = (source.height * (outWidth.toFloat() / outHeight.toFloat())).toInt()
            }
        } else if (outWidth < outHeight) {
            height = source.height
            width = (source.height * (outWidth.toFloat() / outHeight.toFloat())).toInt()
            if (width > source.width) {
                width = source.width
                height = (source.width * (outHeight.toFloat() / outWidth.toFloat())).toInt()
            }
        } else {
            height = minOf(source.width, source.height)
            width = height
        }
        // The radii are given in output pixels. Multiplying by crop height / outHeight keeps each
        // corner the same fraction of the crop as of the output: 500 / 200 = 2.5, so a radius of
        // 20 becomes 50.
        val scaledTopLeftRadius = topLeftRadius?.times(height.toFloat() / outHeight.toFloat())
        val scaledBottomLeftRadius = bottomLeftRadius?.times(height.toFloat() / outHeight.toFloat())
        val scaledTopRightRadius = topRightRadius?.times(height.toFloat() / outHeight.toFloat())
        val scaledBottomRightRadius = bottomRightRadius?.times(height.toFloat() / outHeight.toFloat())

        // Center-crop the source and clip it to a rounded rectangle.
        val result = bitmapPool[width, height, Bitmap.Config.ARGB_8888] ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Integer halves of the leftover margin center the crop. A 1000x800 source cropped to
        // 1000x500 gives dy = 150, so the shader shifts up 150 rows and the middle shows. Zero
        // offsets skip the matrix.
        val dx = (source.width - width) / 2
        val dy = (source.height - height) / 2
        if (dx != 0 || dy != 0) {
            val matrix: Matrix = Matrix()
            matrix.setTranslate(-dx.toFloat(), -dy.toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.setShader(shader)
        paint.setAntiAlias(true)
        val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        // addRoundRect takes eight values, an x and a y radius per corner, clockwise from
        // top-left. Equal pairs give circular corners, and null radii become 0.
        val radius = floatArrayOf(
            scaledTopLeftRadius ?:0f, scaledTopLeftRadius ?:0f,
            scaledTopRightRadius ?:0f, scaledTopRightRadius ?:0f,
            scaledBottomRightRadius ?:0f, scaledBottomRightRadius ?:0f,
            scaledBottomLeftRadius ?:0f, scaledBottomLeftRadius ?:0f
        )
        val path = Path()
        path.addRoundRect(rectF, radius, Path.Direction.CW)
        canvas.drawPath(path, paint)
        // BitmapResource.obtain returns null only for a null bitmap, and result is never null, so
        // the assertion holds. The pool receives the bitmap back when Glide recycles the resource.
        return BitmapResource.obtain(result, bitmapPool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}
}
