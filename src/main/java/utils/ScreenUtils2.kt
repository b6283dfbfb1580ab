package utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue

/** Screen sizes and the activity behind a context, for the video player. */
object ScreenUtils2 {

    /** The activity a context is or wraps; null for an application or service context. */
    @JvmStatic
    fun scanForActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.resources.displayMetrics)
}
