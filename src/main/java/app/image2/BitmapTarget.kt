/*
 * Glide target that hands a loaded Bitmap, or null on failure, to an optional BitmapCallback
 * instead of showing it in a view. getSize reports the constructor dimensions, and the request
 * Glide attaches is kept for Glide to read back; the remaining lifecycle hooks only log.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.util.Util
import imagelog.imageLogger

/**
 * 获取Bitmap目标
 */
class BitmapTarget(
        val width: Int = Target.SIZE_ORIGINAL,
        val height: Int = Target.SIZE_ORIGINAL,
        val callback: BitmapCallback? = null
) : Target<Bitmap> {

    val tag: String = BitmapTarget::class.java.simpleName
    private var request: Request? = null

    override fun onLoadStarted(placeholder: Drawable?) {
        imageLogger.verbose(tag, "onLoadStarted()")
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageLogger.verbose(tag, "onResourceReady()")
        // With no callback, the loaded bitmap is dropped.
        callback?.onBitmapLoaded(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        imageLogger.verbose(tag, "onLoadCleared()")
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        imageLogger.verbose(tag, "onLoadFailed()")
        // Failure reaches the callback through the same method as success, as a null bitmap.
        callback?.onBitmapLoaded(null)
    }

    override fun getSize(cb: SizeReadyCallback) {
        imageLogger.verbose(tag, "getSize()")
        // Each dimension must be positive or SIZE_ORIGINAL, the default that loads at source size;
        // otherwise this throws.
        if (Util.isValidDimensions(width, height)) {
            cb.onSizeReady(width, height)
        } else {
            throw java.lang.IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given" +
                    " width: $width and height: $height, either provide dimensions in the constructor" +
                    " or call override()")
        }
    }

    override fun setRequest(request: Request?) {
        imageLogger.verbose(tag, "setRequest()")
        // Glide stores and reads back its request through this pair to track and clear the load
        // for this target.
        this.request = request
    }

    override fun getRequest(): Request? {
        imageLogger.verbose(tag, "getRequest()")
        return request
    }

    override fun removeCallback(cb: SizeReadyCallback) {
        // Nothing to remove: getSize answers at once and keeps no callbacks.
        imageLogger.verbose(tag, "removeCallback()")
    }

    override fun onStart() {
        imageLogger.verbose(tag, "onStart()")
    }

    override fun onStop() {
        imageLogger.verbose(tag, "onStop()")
    }

    override fun onDestroy() {
        imageLogger.verbose(tag, "onDestroy()")
    }

}
