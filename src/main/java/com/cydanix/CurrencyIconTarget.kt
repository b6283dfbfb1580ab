/*
 * A Glide target for cache-only file requests that ignores success and clearing; when the request
 * fails, it preloads the same URL from the network with automatic disk caching.
 */
package com.cydanix

import android.graphics.drawable.Drawable
import app.common2.AppState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class CurrencyIconTarget(private val url: String) : CustomTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {}

    override fun onLoadCleared(placeholder: Drawable?) {}

    /**
     * For a request limited to the cache, this runs when the file is not cached yet, so the
     * preload fills the cache.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        Glide.with(AppState.context).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .preload()
    }
}
