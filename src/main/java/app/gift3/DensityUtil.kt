package app.gift3

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Sizes of the screen and dp to px conversion. dp values are converted with the system density
 * and rounded to the nearest pixel; a null context gives 0 for every screen size.
 */
object DensityUtil {

    private fun density(): Float = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp2px(dpValue: Number): Int = (dpValue.toFloat() * density() + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dpValue: Number): Int = dp2px(dpValue)

    @JvmStatic
    fun dpToPxInt(dpValue: Number): Int = dp2px(dpValue)

    @JvmStatic
    fun dp(dpValue: Number): Int = dp2px(dpValue)

    @JvmStatic
    fun toPx(dpValue: Number): Int = dp2px(dpValue)

    /** The real size of the display, system bars included. */
    private fun metrics(context: Context?): DisplayMetrics? {
        if (context == null) return null
        val metrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        @Suppress("DEPRECATION")
        val display = windowManager?.defaultDisplay
        if (display != null) {
            @Suppress("DEPRECATION")
            display.getRealMetrics(metrics)
        } else {
            metrics.setTo(context.resources.displayMetrics)
        }
        return metrics
    }

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = metrics(context)?.widthPixels ?: 0

    @JvmStatic
    fun screenWidth(context: Context?): Int = getScreenWidth(context)

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = metrics(context)?.heightPixels ?: 0

    /** The screen width in dp, e.g. 393 on a 1080 px wide screen of density 2.75. */
    @JvmStatic
    fun getScreenWidthDp(context: Context?): Int {
        val metrics = metrics(context) ?: return 0
        return (metrics.widthPixels / metrics.density).toInt()
    }

    @JvmStatic
    fun screenWidthDp(context: Context?): Int = getScreenWidthDp(context)

    /** The density dpi of the screen (160 for mdpi, 480 for xxhdpi ...). */
    @JvmStatic
    fun getScreenWidthDpi(context: Context?): Int = metrics(context)?.densityDpi ?: 0

    @JvmStatic
    fun screenWidthDpi(context: Context?): Int = getScreenWidthDpi(context)

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = systemDimen(context, "status_bar_height")

    @JvmStatic
    fun statusBarHeight(context: Context?): Int = getStatusBarHeight(context)

    /** The height of the navigation bar at the bottom, 0 when the system defines none. */
    @JvmStatic
    fun getBottomBarHeight(context: Context?): Int = systemDimen(context, "navigation_bar_height")

    private fun systemDimen(context: Context?, name: String): Int {
        val resources = context?.resources ?: return 0
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
