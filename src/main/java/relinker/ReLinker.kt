package relinker

import android.content.Context
import java.io.File

/**
 * Loads a native library: the system loader first, then the file in the app's native library
 * folder (the case where the system loader misses a library that was installed).
 */
object ReLinker {

    @JvmStatic
    fun loadLibrary(context: Context, library: String) {
        try {
            System.loadLibrary(library)
        } catch (e: UnsatisfiedLinkError) {
            val dir = context.applicationInfo?.nativeLibraryDir ?: throw e
            val file = File(dir, System.mapLibraryName(library))
            if (!file.exists()) throw e
            System.load(file.absolutePath)
        }
    }
}
