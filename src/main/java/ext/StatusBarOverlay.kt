package ext

import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment

/**
 * Lets the dialog's window draw under a transparent status bar whose icons stay dark (for light
 * dialog art). Does nothing before the dialog exists.
 */
fun DialogFragment.lightStatusBarOverlay() {
    val window = dialog?.window ?: return
    window.statusBarColor = Color.TRANSPARENT
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
}
