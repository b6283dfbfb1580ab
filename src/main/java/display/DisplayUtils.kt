package display

import android.content.Context
import android.content.res.Resources

/** dp to px with the density of [context] (the system's when it is null), rounded to whole px. */
object DisplayUtils {

    @JvmStatic
    fun dpToPx(context: Context?, dp: Number): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return (dp.toFloat() * density + 0.5f).toInt()
    }
}
