package app.util7

import java.io.File

object FileUtils2 {

    /** Deletes the folder with everything in it; true when it is gone. */
    fun deleteDirectory(dir: File): Boolean = !dir.exists() || dir.deleteRecursively()
}
