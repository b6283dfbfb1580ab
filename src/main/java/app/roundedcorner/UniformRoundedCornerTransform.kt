package app.roundedcorner

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Crops the source to the output size (centre crop) and rounds all four corners by the same
 * radius in pixels. A radius of 0 gives square corners.
 */
class UniformRoundedCornerTransform(private val radius: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        if (radius <= 0f) return cropped
        return TransformationUtils.roundedCorners(pool, cropped, radius, radius, radius, radius)
    }

    override fun equals(other: Any?): Boolean = other is UniformRoundedCornerTransform && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() * 31 + radius.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array())
    }

    private companion object {
        const val ID = "app.roundedcorner.UniformRoundedCornerTransform"
    }
}
