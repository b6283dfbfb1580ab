package screen

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * Screen sizes in px and dp conversion. Without a context the system display metrics are used;
 * dp values are rounded to the nearest pixel.
 */
object ScreenUtils {

    private fun metrics(context: Context? = null): DisplayMetrics =
        context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics

    /** The width of the screen in px. */
    val screenWidth: Int
        @JvmName("screenWidth") get() = metrics().widthPixels

    @JvmStatic
    @JvmOverloads
    fun getScreenWidth(context: Context? = null): Int = metrics(context).widthPixels

    @JvmStatic
    @JvmOverloads
    fun getScreenHeight(context: Context? = null): Int = metrics(context).heightPixels

    /** The height of the status bar in px, 0 when the system defines none. */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun dpToPx(dp: Number): Int = (dp.toFloat() * metrics().density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Number): Int = dpToPx(dp)

    @JvmStatic
    fun dp2pxFloat(dp: Number): Int = dpToPx(dp)

    /** px to dp, rounded to the nearest dp. */
    @JvmStatic
    fun pixelToDp(px: Number): Int = (px.toFloat() / metrics().density + 0.5f).toInt()
}
