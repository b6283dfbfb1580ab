package utils

import android.app.Activity
import android.view.View
import android.view.WindowManager

/** Status bar colour for the video player's full screen. */
object StatusBarUtils {

    /**
     * Colours the status bar; [lightStatusBar] asks for dark icons (for a light bar), else the
     * icons are light. Does nothing without an activity.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun setStatusBarColor(activity: Activity?, color: Int, lightStatusBar: Boolean) {
        val window = activity?.window ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = color
        val decorView = window.decorView
        decorView.systemUiVisibility = if (lightStatusBar) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
