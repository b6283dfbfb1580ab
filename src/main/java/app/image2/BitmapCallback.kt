/*
 * Lambda-friendly callback receiving a loaded Bitmap, or null when BitmapTarget's load fails.
 */
package app.image2

import android.graphics.Bitmap

/**
 * 获取Bitmap回调
 */
fun interface BitmapCallback {

    fun onBitmapLoaded(bitmap: Bitmap?)
}
