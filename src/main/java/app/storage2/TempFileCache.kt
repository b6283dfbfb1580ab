/*
 * Provides working directories under a "temp" folder in the app's external files directory and
 * creates each one when it is asked for. The four known tags map to subfolders with the same
 * names, and any other tag, including null, maps to the temp root.
 */
package app.storage2

import app.util5.PathUtils
import java.io.File

object TempFileCache {

    fun getTaggedFile(tag: String?): File?{

        return when(tag){

            "image_compressed" -> ensureDir(getTempDir(), tag)

            "video_compressed" -> ensureDir(getTempDir(), tag)

            "image" -> ensureDir(getTempDir(), tag)

            "video" -> ensureDir(getTempDir(), tag)

            else -> getTempDir()

        }


    }

    fun getTempDir(): File? {

        // This returns null without touching the disk when no temp path could be built.
        return ensureDir(null, getTempDirPath() ?: return null)
    }

    fun getTempDirPath(): String? {
        return PathUtils.joinPath(AppContext.getContext().getExternalFilesDir(null)?.absolutePath,
            "temp"
        )
    }


    // Recreates the path as a directory if something else is in its place
    fun ensureDir(base:File?, path:String): File {
        val file = File(base, path)
        file.deleteOnExit()
        // Deletes a plain file that sits at this path so that mkdirs can then create the
        // directory.
        if (file.isDirectory.not())  file.delete()
        if (file.exists().not()) file.mkdirs()
        return file
    }

}
