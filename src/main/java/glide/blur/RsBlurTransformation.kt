/*
 * Blurs a bitmap for Glide with RenderScript's intrinsic blur. The constructor caps the blur
 * radius at 25 and turns any larger request into a downscale factor. transform draws the source
 * into a pooled bitmap of the scaled size, blurs it in place through two allocations and returns
 * it. equals and updateDiskCacheKey both depend on the radius and scale pair, so each setting gets
 * its own cache identity.
 */
package glide.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import app.media.ImageLoaderTags
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/***
 *
 *  RenderScript模糊Bitmap 实现
 *  基于Glide库的BitmapTransformation抽象类
 *
 * @param context 应用的上下文对象
 * @param radius 需要的模糊半径
 */
class RsBlurTransformation(context: Context, radius: Float) : BitmapTransformation() {

    private val name: String = "RsBlur"
    private val id = "me.daltavia.glide.$name"
    private val renderScript: RenderScript
    private val blurRadius: Float
    private val scale: Float


    init {
        renderScript = RenderScript.create(context)

        // Radii above 25 are reached by shrinking instead. Radius 50 gives scale 25/50 = 0.5 with
        // blur radius 25, while radius 10 gives scale 1 and blur radius 10.
        scale = if (radius <= 25f) {
            1f
        } else {
            25 / radius
        }

        blurRadius = if (radius <= 25f) {
            radius
        } else {
            25f
        }

    }


    /**
     * 转换需要处理的Bitmap内容
     *
     */
    @Override
    override fun transform(
        pool: BitmapPool, toTransform: Bitmap,
        outWidth: Int, outHeight: Int
    ): Bitmap {
        val start: Long = SystemClock.elapsedRealtime()
        // The size is truncated toward zero, so a 400x300 source at scale 0.5 becomes 200x150, and
        // that smaller bitmap is what is returned.
        val w: Int = (toTransform.width * scale).toInt()
        val h: Int = (toTransform.height * scale).toInt()
        // The pooled bitmap receives the whole source scaled by the src and dst rects, then serves
        // as both blur input and final output.
        val bitmap: Bitmap = pool.get(w, h, toTransform.config)
        val srcRect = Rect(0, 0, toTransform.width, toTransform.height)
        val dstRect = Rect(0, 0, w, h)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(toTransform, srcRect, dstRect, null)
        val inAlloc: Allocation = Allocation.createFromBitmap(renderScript, bitmap)
        // The output allocation shares the input's type so that copyTo can write the blurred
        // pixels back into the same bitmap.
        val outAlloc: Allocation = Allocation.createTyped(renderScript, inAlloc.getType())
        val intrinsic: ScriptIntrinsicBlur =
            ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        intrinsic.setRadius(blurRadius)
        intrinsic.setInput(inAlloc)
        intrinsic.forEach(outAlloc)
        outAlloc.copyTo(bitmap)
        // The per-call native objects are destroyed here, while the RenderScript context lives as
        // long as the transformation.
        inAlloc.destroy()
        outAlloc.destroy()
        intrinsic.destroy()
        ImageLoaderTags.getLogger().debug(name,
            "transform :: input = ${toTransform.width}x${toTransform.height}, " +
                "blur-size = ${bitmap.width}x${bitmap.height}, " +
                "cost = ${SystemClock.elapsedRealtime() - start}ms"
        )
        return bitmap
    }


    fun getIdBytes(): ByteArray {
        return id.toByteArray(Key.CHARSET)
    }


    @Override
    override fun equals(other: Any?): Boolean {
        if (other is RsBlurTransformation) {
            val blur: RsBlurTransformation = other
            return blurRadius == blur.blurRadius && scale == blur.scale
        }
        return false
    }


    @Override
    override fun hashCode(): Int {
        // Every instance has the same id, so all instances hash alike and only equals tells
        // settings apart.
        return getIdBytes().contentHashCode()
    }


    @Override
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(getIdBytes())
        // Appends radius and scale as text, for example "25.0-0.5" for a requested radius of 50.
        messageDigest.update("$blurRadius-$scale".toByteArray(Key.CHARSET))
    }

}
