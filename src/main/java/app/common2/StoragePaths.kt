/*
 * Builds storage path strings that end with a file separator.
 */
package app.common2

import android.content.Context
import android.os.Environment
import java.io.File

object StoragePaths {
    public val externalStorageRoot = Environment.getExternalStorageDirectory().absolutePath
    fun getExternalMusicPath(context: Context?): String? {
        // If the context is null, or the music directory is unavailable, the template prints
        // "null" followed by the separator.
        return "${context?.getExternalFilesDir(Environment.DIRECTORY_MUSIC)}${File.separator}"
    }

    fun getPrivateDataPath(): String {
        // Needs AppState to be initialized; otherwise AppState.context throws
        // IllegalStateException.
        return "${AppState.context.filesDir.absolutePath}${File.separator}com.tie${File.separator}"
    }
}
