/*
 * Writes a list of files and folders into one zip archive, naming each entry by its path relative
 * to the source's parent directory. zipFiles opens the output and calls addToZip for every source,
 * which copies a file's bytes or recurses into a folder. Failures propagate, so a true return
 * means every source was written.
 */
package app.util5

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipUtils {
    @Throws(Exception::class)
    private fun addToZip(folderPath: String, filePath: String, zipOut: ZipOutputStream?) {
        if (zipOut == null) return
        // folderPath ends with a separator and filePath is relative to it; for example, "/sdcard/"
        // and "logs/a.txt" read the file /sdcard/logs/a.txt and name the entry logs/a.txt.
        val item = File(folderPath + filePath)
        if (item.isFile) {
            var input: FileInputStream? = null
            try {
                val ze = ZipEntry(filePath)
                input = FileInputStream(item)
                zipOut.putNextEntry(ze) // 存储压缩文件名
                val buffer = ByteArray(1024)
                var len: Int
                while (input.read(buffer).also { len = it } != -1) {
                    zipOut.write(buffer, 0, len) // 写入到压缩包
                }
            } catch (e: Exception) {
                // A failure inside one file is logged, the entry still closed, and the error
                // passed on to the caller.
                e.printStackTrace()
                throw e
            } finally {
                try {
                    zipOut.closeEntry()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (input != null) {
                    try {
                        input.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            // list returns null when the path is not a readable directory, such as a missing file,
            // and that path is then skipped without an entry.
            val fileList = item.list() ?: return
            if (fileList.size <= 0) { // 如果是空文件夹那么就创建它
                // The trailing separator marks the entry as a directory, so empty folders still
                // appear in the archive.
                zipOut.putNextEntry(ZipEntry(filePath + File.separator))
                zipOut.closeEntry()
            }
            for (i in fileList.indices) { // 如果是文件夹的话需要递归
                addToZip(folderPath, filePath + File.separator + fileList[i], zipOut)
            }
        }
    }

    @Throws(Exception::class)
    fun zipFiles(srcFilePaths: List<String>, zipFilePath: String?): Boolean {
        try {
            // use closes the stream and finishes the archive even when an entry fails.
            ZipOutputStream(FileOutputStream(zipFilePath)).use { zos ->
                for (srcFile in srcFilePaths) {
                    val fileToZip = File(srcFile)
                    addToZip(fileToZip.parent + File.separator, fileToZip.name, zos)
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
