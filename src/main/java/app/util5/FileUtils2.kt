/*
 * Deletes files or whole directory trees, creates directory paths and reads file sizes. Each
 * method accepts null input and logs failures under the class name instead of throwing.
 */
package app.util5

import app.common.commonLogger
import app.text.isNullish
import java.io.File

/**
 * 文件处理相关工具类
 */
object FileUtils2 {

    private val TAG = FileUtils2::class.java.simpleName


    @JvmStatic
    fun deleteFile(file: File?) {
        file?.run {
            try {
                // Directories are removed with all their contents. The Boolean results of both
                // calls are ignored, so only a thrown exception gets logged.
                if (isDirectory) {
                    deleteRecursively()
                } else {
                    delete()
                }
            } catch (e: Exception) {
                commonLogger.error(TAG, "deleteFile :: error delete file $path")
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun deleteFile(path: String?) {
        path?.run {
            deleteFile(File(this))
        }
    }

    @JvmStatic
    fun makeDirs(path: String?) {
        // Null or blank paths, and paths that already exist, are left untouched; mkdirs also
        // creates missing parents.
        path?.takeUnless { it.isBlank() }?.run {
            val destFile = File(this)
            if (!destFile.exists()) {
                try {
                    destFile.mkdirs()
                } catch (e: Exception) {
                    commonLogger.error(TAG, "mkdir :: error make dir for $this")
                    e.printStackTrace()
                }
            }
        }
    }


    fun getFileSize(filePath: String?): Long {
        var size = 0L

        // Returns 0 for null or nullish paths and for files that do not exist.
        if (filePath == null || isNullish(filePath)) {
            return size
        }

        val file = File(filePath)
        if (file.exists()) {
            size = file.length()
        }

        return size
    }

}
