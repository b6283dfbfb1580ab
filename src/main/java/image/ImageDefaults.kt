package image

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import app.image2.BitmapCallback
import app.image2.ImageLoader

/**
 * Loading calls with the defaults of [ImageLoader] filled in, in the forms their callers use: the
 * view first, or the view as receiver. Rounding asked for by a flag uses [DEFAULT_CORNER_DP].
 */
private const val DEFAULT_CORNER_DP = 8f

/** Width asked of the server for small images (isSmall). */
private const val SMALL_WIDTH_PX = 150

private fun cornerOf(corner: Number, radius: Number?, rounded: Boolean): Number = when {
    radius != null -> radius
    corner.toFloat() != 0f -> corner
    rounded -> DEFAULT_CORNER_DP * Resources.getSystem().displayMetrics.density
    else -> 0f
}

fun loadUrlWithDefaults(
    view: ImageView?,
    url: String?,
    placeHolder: Int = -1,
    isCircle: Boolean = false,
    corner: Number = 0f,
    circleCrop: Boolean = false,
    rounded: Boolean = false,
    roundCorner: Boolean = false,
    enableRound: Boolean = false,
    corners: Boolean = false,
    radius: Number? = null,
    isSmall: Boolean = false,
    requestSize: Int? = null,
    targetWidthPx: Int? = null,
) {
    ImageLoader.loadUrlWithOptions(
        view,
        url,
        placeHolder = placeHolder,
        isCircle = isCircle || circleCrop,
        corner = cornerOf(corner, radius, rounded || roundCorner || enableRound || corners),
        expectResizeWidth = requestSize ?: targetWidthPx ?: if (isSmall) SMALL_WIDTH_PX else null,
    )
}

@JvmName("loadUrlWithDefaultsOn")
fun ImageView?.loadUrlWithDefaults(
    urlString: String?,
    placeHolder: Int = -1,
    isCircle: Boolean = false,
    corner: Number = 0f,
    circleCrop: Boolean = false,
    rounded: Boolean = false,
    roundCorner: Boolean = false,
    enableRound: Boolean = false,
    corners: Boolean = false,
    radius: Number? = null,
    isSmall: Boolean = false,
    requestSize: Int? = null,
    targetWidthPx: Int? = null,
    placeholder: Boolean = false,
) {
    loadUrlWithDefaults(
        this, urlString, placeHolder, isCircle, corner, circleCrop, rounded, roundCorner, enableRound,
        corners, radius, isSmall, requestSize, targetWidthPx,
    )
}

/** Loads the drawable [resId] as the background of [view], sized to [width] x [height]. */
fun loadBackgroundWithDefaults(view: View?, resId: Int, width: Int, height: Int) {
    ImageLoader.loadBackground(view, resId, width, height)
}

@JvmName("loadBackgroundWithDefaultsOn")
fun View?.loadBackgroundWithDefaults(resId: Int, requestWidth: Int, requestHeight: Int) {
    ImageLoader.loadBackground(this, resId, requestWidth, requestHeight)
}

/** Loads [url] as a bitmap; [onLoaded] gets null when the load fails. */
fun loadUrlWithCallbackWithDefaults(
    context: Context?,
    url: String?,
    isCircle: Boolean = false,
    onLoaded: (Bitmap?) -> Unit,
) {
    ImageLoader.loadUrlWithCallback(context, url, isCircle = isCircle, callback = object : BitmapCallback {
        override fun onBitmapLoaded(bitmap: Bitmap?) {
            onLoaded(bitmap)
        }
    })
}

/** Loads [url] into this view at [width] x [height]. */
fun ImageView?.loadUrlIntoViewWithDefaults(url: String?, width: Int, height: Int) {
    ImageLoader.loadUrlSized(this, url, width, height)
}
