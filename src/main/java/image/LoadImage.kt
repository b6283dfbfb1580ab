package image

import android.widget.ImageView
import app.image2.ImageLoader

/** Loads [url] into [view] with [ImageLoader]'s defaults, cropped to a circle when [isCircle]. */
fun loadImage(view: ImageView?, url: String?, isCircle: Boolean = false) {
    ImageLoader.loadUrlWithDefaults(view, url, isCircle = isCircle)
}

/** The same, called on the view. */
@JvmName("loadImageInto")
fun ImageView?.loadImage(url: String?, isCircle: Boolean = false) = loadImage(this, url, isCircle)
