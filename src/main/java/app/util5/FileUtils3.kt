package app.util5

import java.io.File
import java.util.zip.ZipInputStream

/**
 * File helpers that report success as a Boolean: delete, copy and unzip.
 */
object FileUtils3 {

    /** Deletes a file, or a directory with everything in it. */
    @JvmStatic
    fun delete(file: File?) = FileUtils2.deleteFile(file)

    /** Copies [srcPath] over [destPath], creating its folder; false when the copy fails. */
    @JvmStatic
    fun copyFile(srcPath: String, destPath: String): Boolean {
        return try {
            val src = File(srcPath)
            if (!src.isFile) return false
            File(srcPath).copyTo(File(destPath), overwrite = true)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Extracts every entry of [zipInput] below [destDir] and closes the stream. An entry whose
     * path would leave [destDir] fails the whole extraction; false on any failure.
     */
    @JvmStatic
    fun unzip(zipInput: ZipInputStream, destDir: String): Boolean {
        val root = File(destDir)
        return try {
            zipInput.use { zip ->
                if (!root.exists()) root.mkdirs()
                val rootPath = root.canonicalPath + File.separator
                var entry = zip.nextEntry
                while (entry != null) {
                    val target = File(root, entry.name)
                    if (!target.canonicalPath.startsWith(rootPath)) return false
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        target.outputStream().use { out -> zip.copyTo(out) }
                    }
                    zip.closeEntry()
                    entry = zip.nextEntry
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
