package app.util

object FileUtils {

    /** The name with path separators and characters that file systems refuse replaced by '_'. */
    fun sanitizeFileName(fileName: String): String =
        fileName.replace(Regex("[\\\\/:*?\"<>|\\u0000-\\u001f]"), "_").ifBlank { "_" }
}
