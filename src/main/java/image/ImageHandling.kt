package image

import android.widget.ImageView
import app.image2.ImageLoader

/** Shows the image at [url] in [view] with the loader's defaults. */
fun handleImage(view: ImageView?, url: String?) {
    ImageLoader.loadUrl(view, url)
}
