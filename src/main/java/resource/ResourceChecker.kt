package resource

import android.content.Context
import app.common2.AppState

/**
 * Looks up an app drawable by name: its resource id, or 0 when the app has no drawable of that
 * name (or no context is available yet).
 */
object ResourceChecker {

    @JvmStatic
    fun check(context: Context?, name: String?): Int {
        if (name.isNullOrEmpty()) return 0
        val ctx = context ?: try {
            AppState.context
        } catch (e: IllegalStateException) {
            return 0
        }
        return ctx.resources.getIdentifier(name, "drawable", ctx.packageName)
    }
}
