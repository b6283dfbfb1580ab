/*
 * Unpacks a zip stream into one folder, flattening every entry to its last path segment. Each file
 * entry is checked to resolve inside the folder, then copied in 1024-byte chunks. Success pairs
 * the entry names with an empty message; the first failure returns a null list with an error
 * message, and files already written stay on disk. Closing the zip stream in the outer finally
 * also closes the given input stream.
 */
package app.gift8

import app.log.featureLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.Pair

/**
 * 文件 Zip 解压工具类
 */
object ZipFileWriter {

    val TAG: String = "FileZipWriter"

    /**
     * 解压缩文件 Zip
     */
    fun extractZip(inputStream: InputStream?, folderPath: String?): Pair<List<String>?, String> {
        featureLogger.info(TAG, "writeZipToFile :: inputStream = $inputStream, folderName = $folderPath")
        // Null inputs return an error pair before anything is opened, so the given stream is left
        // open in that case.
        if (inputStream == null || folderPath == null) {
            return Pair(null, "FileZipWriter:: inputStream or folderPath is null")
        }
        val fileNames: MutableList<String> = mutableListOf()
        var zipInputStream: ZipInputStream? = null
        try {
            zipInputStream = ZipInputStream(inputStream)

            var entry: ZipEntry? = zipInputStream.nextEntry
            while (entry != null) {
                var fos: FileOutputStream? = null
                try {
                    var fileName = entry.name
                    // The raw entry name is recorded before any checks, so directory entries
                    // appear in the list as well as files.
                    fileNames.add(fileName)
                    val folder = File(folderPath)
                    featureLogger.info(TAG, "writeToFile :: folderPath = $folderPath, folder exists = ${folder.exists()}, szName = $fileName")
                    if (!folder.exists()) {
                        folder.mkdirs()
                    }
                    if (!entry.isDirectory) {
                        // Zip entry names use forward slashes, so anim/img/a.png is written as
                        // folderPath/a.png; entries sharing a last segment overwrite each other.
                        if (fileName != null && fileName.contains("/")) {
                            fileName = fileName.substring(fileName.lastIndexOf("/") + 1)
                        }
                        val path = folderPath + File.separator + fileName
                        val file = File(path)
                        val canonicalPath = file.canonicalPath
                        // Rejects names that resolve outside the folder, e.g. an entry named ..
                        // gives folderPath/.., whose canonical path is the parent; the exception
                        // is caught below and becomes the error message.
                        if (!canonicalPath.startsWith(folder.canonicalPath + File.separator)) {
                            throw SecurityException("File is outside extraction target directory.")
                        } else {
                            featureLogger.info(TAG, "writeToFile :: path = $path, file exists = ${file.exists()}")
                            if (!file.exists()) {
                                file.createNewFile()
                            }
                            fos = FileOutputStream(file)
                            val byte = ByteArray(1024)
                            var len = 0
                            // read returns -1 at the end of the current entry, not of the whole
                            // archive.
                            while (zipInputStream.read(byte).also { len = it } != -1) {
                                fos.write(byte, 0, len)
                                fos.flush()
                            }
                        }
                    } else {
                        featureLogger.info(TAG, "writeToFile :: zipEntry is directory!")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Pair(null, "FileZipWriter:: ${e.message}")
                } finally {
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                entry = zipInputStream.nextEntry
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Pair(null, "FileZipWriter:: ${e.message}")
        } finally {
            // Runs on both the success path and the early returns above, releasing the archive and
            // the caller's stream.
            zipInputStream?.run {
                try {
                    close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return Pair(fileNames, "")
    }
}
