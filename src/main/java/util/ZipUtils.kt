package util

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Packs files into one zip archive. */
object ZipUtils {

    /**
     * Writes every existing file of [files] (flat, by file name) into [zipFile] with [comment] as
     * the archive comment. Returns false if writing fails.
     */
    @JvmStatic
    fun zipFiles(files: List<File>, zipFile: File, comment: String?): Boolean {
        return try {
            zipFile.parentFile?.mkdirs()
            ZipOutputStream(FileOutputStream(zipFile)).use { zos ->
                for (file in files) {
                    if (!file.isFile) continue
                    zos.putNextEntry(ZipEntry(file.name))
                    FileInputStream(file).use { it.copyTo(zos) }
                    zos.closeEntry()
                }
                if (comment != null) zos.setComment(comment)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
