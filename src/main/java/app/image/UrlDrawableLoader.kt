/*
 * Makes image drawables for a TextView from URLs: getDrawable returns an empty UrlDrawable at
 * once, and when ImageLoader delivers the bitmap it is wrapped, sized and set into that
 * placeholder, then the view is redrawn.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import app.image2.BitmapCallback
import app.image2.ImageLoader

class UrlDrawableLoader(val context: Context?, val view: TextView?) {
    private fun applyBitmap(
        width: Int,
        height: Int,
        urlDrawable: UrlDrawable,
        bitmap: Bitmap?
    ) {
        // A null bitmap leaves the placeholder empty and skips the redraw.
        bitmap?.let {
            val drawable: Drawable = BitmapDrawable(context?.resources, it)
            drawable.setBounds(0, 0, width, height)
            urlDrawable.setDrawable(drawable)
            urlDrawable.invalidateSelf()
            // postInvalidate may be called from any thread.
            view?.let {
                view.postInvalidate()
            }
        }
    }

    fun getDrawable(url: String?, width: Int, height: Int): Drawable {
        val urlDrawable = UrlDrawable()
        // Bounds are set before loading so the text layout reserves width by height before the
        // bitmap arrives.
        urlDrawable.setBounds(0, 0, width, height)
        load(urlDrawable, url, width, height)
        return urlDrawable
    }

    // The placeholder gets the real bitmap once the loader delivers it.
    fun load(urlDrawable: UrlDrawable, url: String?, width: Int, height: Int) {
        ImageLoader.loadUrlWithCallback(context, url, width, height, callback = object : BitmapCallback {
            override fun onBitmapLoaded(bitmap: Bitmap?) {
                applyBitmap(width, height, urlDrawable, bitmap)
            }
        })
    }
}
