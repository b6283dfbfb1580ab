/*
 * Counts the entries in a zip by stepping through the whole archive on the IO dispatcher, without
 * writing anything out.
 */
package app.storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.zip.ZipInputStream

suspend fun countZipEntries(zipFile: File): Int = withContext(Dispatchers.IO) {
    var count = 0
    ZipInputStream(zipFile.inputStream().buffered()).use { zipIn ->
        while (zipIn.nextEntry != null) {
            count++
            zipIn.closeEntry()
        }
    }
    count
}
