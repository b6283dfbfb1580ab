package app.util7

import android.content.Context
import android.content.SharedPreferences

/**
 * The game SDK's own small key-value store (one SharedPreferences file), set up once by
 * PlayLinkSDK; before init, reads give null and writes are dropped.
 */
object SpHelper {
    private const val PREFS_NAME = "playlink_sp"

    @Volatile
    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun getString(key: String, default: String? = null): String? = prefs?.getString(key, default) ?: default

    fun putString(key: String, value: String?) {
        prefs?.edit()?.putString(key, value)?.apply()
    }
}
