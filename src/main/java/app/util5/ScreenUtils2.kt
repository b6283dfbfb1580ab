/*
 * Reads the system display metrics once, when the object is first used, and serves screen size,
 * status bar height and dp/px conversions from those fixed values.
 */
package app.util5

import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * 与长宽高有关的utils
 */
object ScreenUtils2 {

    private val displayMetrics = Resources.getSystem().getDisplayMetrics()
    val screenWidth = displayMetrics.widthPixels
    private val screenHeight = displayMetrics.heightPixels
    private val density = displayMetrics.density
    private val xdpi = displayMetrics.xdpi
    private val ydpi = displayMetrics.ydpi

    /**
     * 获取屏幕高度
     */
    @JvmStatic
    fun getScreenHeight(): Int {
        return screenHeight
    }

    /**
     * @return 获取状态栏高度
     */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        // Looks up the platform's status bar dimen by name; an id of 0 means it was not found and
        // gives a height of 0.
        val statusHeightResId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")

        return statusHeightResId.run {
            if (this > 0)
                Resources.getSystem().getDimensionPixelSize(this)
            else
                0
        }
    }

    /**
     * dp转px
     */
    @JvmStatic
    fun dpToPx(dpValue: Number): Int {
        val scale = density.toFloat()
        val floatValue = dpValue.toFloat()
        // The product is truncated: 3 dp at density 1.5 gives 4 px.
        return (floatValue * scale).toInt()
    }

    /**
     * px转dp
     */
    @JvmStatic
    fun pxToDp(pixelValue: Number): Float {
        return pixelValue.toFloat() / density
    }



}
