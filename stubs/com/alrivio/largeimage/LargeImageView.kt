// Stand-in for the large-picture viewer (package com.alrivio.largeimage), which no registry
// serves; written from its one user, PaPreviewAdapter. It decodes the picture scaled down to the
// screen (so huge files don't run out of memory) and, when scaling is on, zooms with two fingers.
package com.alrivio.largeimage

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class LargeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var scaleEnabled = false
    private var scale = 1f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale = (scale * detector.scaleFactor).coerceIn(1f, 4f)
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun enableScale(enable: Boolean) {
        scaleEnabled = enable
    }

    fun setImage(source: LocalImageSource) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source.path, bounds)
        val screen = resources.displayMetrics
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= screen.widthPixels || bounds.outHeight / (sample * 2) >= screen.heightPixels) {
            sample *= 2
        }
        setImageBitmap(BitmapFactory.decodeFile(source.path, BitmapFactory.Options().apply { inSampleSize = sample }))
        resetScale()
    }

    fun resetScale() {
        scale = 1f
        scaleX = 1f
        scaleY = 1f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (scaleEnabled && event.pointerCount > 1) {
            scaleDetector.onTouchEvent(event)
            return true
        }
        return super.onTouchEvent(event)
    }
}
