package util

import android.view.View

/**
 * Works out a render view's size from the space its parent offers, the video size, its rotation
 * and the scale type: 0 keeps the video's aspect ratio inside the space, 1 keeps it and fills the
 * space (the view overflows and is cropped by its parent), any other value takes the whole space.
 */
class MeasureHelper {

    private var videoWidth = 0
    private var videoHeight = 0
    private var scaleType = 0
    private var videoRotation = 0

    fun setScaleType(scaleType: Int) {
        this.scaleType = scaleType
    }

    fun setVideoRotation(degree: Int) {
        videoRotation = degree
    }

    fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
    }

    /** {width, height} in pixels. */
    fun doMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): IntArray {
        var widthSpec = widthMeasureSpec
        var heightSpec = heightMeasureSpec
        // A view turned by 90 or 270 degrees lays out its width along the parent's height.
        if (videoRotation == 90 || videoRotation == 270) {
            widthSpec = heightMeasureSpec
            heightSpec = widthMeasureSpec
        }
        val width = View.MeasureSpec.getSize(widthSpec)
        val height = View.MeasureSpec.getSize(heightSpec)
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
            return intArrayOf(width, height)
        }
        return when (scaleType) {
            0 -> if (videoWidth.toLong() * height > width.toLong() * videoHeight) {
                intArrayOf(width, (width.toLong() * videoHeight / videoWidth).toInt())
            } else {
                intArrayOf((height.toLong() * videoWidth / videoHeight).toInt(), height)
            }
            1 -> if (videoWidth.toLong() * height > width.toLong() * videoHeight) {
                intArrayOf((height.toLong() * videoWidth / videoHeight).toInt(), height)
            } else {
                intArrayOf(width, (width.toLong() * videoHeight / videoWidth).toInt())
            }
            else -> intArrayOf(width, height)
        }
    }
}
