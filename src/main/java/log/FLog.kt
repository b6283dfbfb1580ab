package log

import android.util.Log

/**
 * Short log calls for framework-level code (the Application's own overrides), written to the
 * platform log under the caller's tag.
 */
object FLog {

    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
