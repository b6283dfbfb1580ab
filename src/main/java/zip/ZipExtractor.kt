/*
 * Unpacks a ZIP stream into one folder and flattens each entry to its last path segment. On
 * success it returns the entry names read and an empty message. On failure it returns null and a
 * message. Entries are copied in order from the one ZipInputStream, and closing that stream at the
 * end also closes the caller's stream.
 */
package zip

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ZipExtractor {
    val TAG = "FileZipWriter"
    fun extractZip(
        inputStream: InputStream?,
        folderPath: String?,
    ): Pair<List<String>?, String> {
        if (inputStream == null || folderPath == null) {
            return Pair(null, "${TAG}:: inputStream or folderPath is null")
        }
        val nameEntry = mutableListOf<String>()
        // <--标签，便于循环中断
        val zipInputStream = ZipInputStream(inputStream)
        try {
            var zipEntry: ZipEntry?
            zipInsLabel@ while (zipInputStream.nextEntry.also { zipEntry = it } != null) {
                var fileOutputStream: FileOutputStream? = null
                try {
                    val entryName = zipEntry!!.name
                    // The name is recorded before the directory check, so directory entries also
                    // appear in the returned list.
                    nameEntry.add(entryName)
                    val folder = File(folderPath)
                    if (!folder.exists()) {
                        folder.mkdirs()
                    }
                    if (zipEntry!!.isDirectory) {
                        continue@zipInsLabel
                    }
                    // 无层级目录每个文件夹分级(例如：chat(1)/251/20240214150540.mp4)
                    val finalEntryName = if (entryName.contains("/")) {
                        // For example, a/b/c.txt becomes c.txt. Two entries with the same last
                        // segment write the same file, and the later one truncates and replaces
                        // the earlier one.
                        entryName.substring(entryName.lastIndexOf("/") + 1)
                    } else {
                        entryName
                    }
                    val file = File(folderPath + File.separator + finalEntryName)
                    val path = file.canonicalPath
                    val folderPathNow = folder.canonicalPath
                    // Canonical paths resolve "..", so a flattened name of ".." lands outside the
                    // folder and is refused. The added separator keeps a sibling folder whose name
                    // merely starts with the same text from passing.
                    if (!path.startsWith(folderPathNow + File.separator)) {
                        throw SecurityException("File is outside extraction target directory.")
                    }
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    fileOutputStream = FileOutputStream(file)
                    val buffer = ByteArray(1024)
                    var len: Int
                    // read returns -1 at the end of the current entry, not the whole archive, so
                    // each loop copies exactly one entry.
                    while (zipInputStream.read(buffer).also { len = it } != -1) {
                        fileOutputStream.write(buffer, 0, len)
                        fileOutputStream.flush()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failure in any entry stops extraction at once, and files already written
                    // stay on disk.
                    return Pair(null, "${TAG}:: ${e.message}")
                } finally {
                    try {
                        fileOutputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            return Pair(null, "${TAG}:: ${
                Log.getStackTraceString(
                    e
                )
            }}")
        } finally {
            try {
                zipInputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return Pair(nameEntry, "")
    }
}
