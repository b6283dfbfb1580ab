// Stand-in for SVGAPlayer's dynamic replacements (com.opensource.svgaplayer.SVGADynamicEntity):
// images and texts that the caller puts in place of a layer key. An image given as a URL is
// fetched in the background and stored once it arrives.
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

class SVGADynamicEntity {
    val dynamicHidden: HashMap<String, Boolean> = HashMap()
    val dynamicImage: HashMap<String, Bitmap> = HashMap()
    val dynamicText: HashMap<String, String> = HashMap()
    val dynamicTextPaint: HashMap<String, TextPaint> = HashMap()

    /** Run after an image that was fetched by URL has been stored. */
    var onImageLoaded: Runnable? = null

    fun setHidden(value: Boolean, forKey: String) {
        dynamicHidden[forKey] = value
    }

    fun setDynamicImage(bitmap: Bitmap, forKey: String) {
        dynamicImage[forKey] = bitmap
    }

    fun setDynamicImage(url: String, forKey: String) {
        val handler = Handler(Looper.getMainLooper())
        loader.execute {
            val bitmap = try {
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.connectTimeout = 20_000
                conn.readTimeout = 20_000
                try {
                    conn.inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    conn.disconnect()
                }
            } catch (e: Exception) {
                null
            }
            if (bitmap != null) {
                handler.post {
                    dynamicImage[forKey] = bitmap
                    onImageLoaded?.run()
                }
            }
        }
    }

    fun setDynamicText(text: String, textPaint: TextPaint, forKey: String) {
        dynamicText[forKey] = text
        dynamicTextPaint[forKey] = textPaint
    }

    fun clearDynamicObjects() {
        dynamicHidden.clear()
        dynamicImage.clear()
        dynamicText.clear()
        dynamicTextPaint.clear()
    }

    private companion object {
        val loader = Executors.newFixedThreadPool(2)
    }
}
