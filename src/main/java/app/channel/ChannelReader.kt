package app.channel

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the distribution channel the build was packed for, from the manifest meta-data
 * "CHANNEL"; null when the build names none.
 */
object ChannelReader {

    private const val META_CHANNEL = "CHANNEL"

    @JvmStatic
    fun readChannel(context: Context?): String? {
        context ?: return null
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(META_CHANNEL)?.toString()
        } catch (e: Exception) {
            null
        }
    }
}
