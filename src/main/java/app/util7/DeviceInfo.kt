package app.util7

import android.content.Context
import android.os.Process
import java.util.Locale
import java.util.UUID

/**
 * Device and app facts that the game SDK puts on its requests and reports.
 */
object DeviceInfo {
    private const val PREFS_NAME = "playlink_device"
    private const val KEY_DEVICE_ID = "device_id"

    fun getDefaultLanguage(): String = Locale.getDefault().language

    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    fun getAppVersion(context: Context): String = getVersionName(context)

    fun getCountryCode(context: Context?): String = CountryDetector.getCountryIso(context)

    fun getPid(): Int = Process.myPid()

    /** A random id made on first use and kept in the app's preferences. */
    fun getOrCreateDeviceId(context: Context): String {
        val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.getString(KEY_DEVICE_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_DEVICE_ID, id).apply()
        return id
    }
}
