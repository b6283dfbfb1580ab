package image

import android.widget.ImageView
import app.image2.ImageLoader

/** Loads [url] into this view with [ImageLoader]'s defaults; [placeHolder] shows while it loads or when it fails. */
fun ImageView?.loadUrl(url: String?, placeHolder: Int = -1, isCircle: Boolean = false) {
    ImageLoader.loadUrlWithDefaults(this, url, placeHolder, isCircle)
}
