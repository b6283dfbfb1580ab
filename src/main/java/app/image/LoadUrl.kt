package app.image

import android.widget.ImageView
import app.image2.ImageLoader

/** Loads [url] into [view], round when [isCircle], else with [cornerRadius] corners. */
fun loadUrl(view: ImageView?, url: String?, isCircle: Boolean = false, cornerRadius: Float = 0f) {
    ImageLoader.loadUrlWithOptions(view, url, isCircle = isCircle, corner = cornerRadius)
}
