/*
 * Unpacks zip archives into a directory, either as a suspend function on the IO dispatcher that
 * returns a Boolean or as a blocking call that reports progress through Callback2, which the async
 * variant runs on a new thread. Both paths read entries one after another from a ZipInputStream
 * and resolve each entry against the target directory. They reject any entry whose canonical path
 * is outside that directory, then copy its bytes through a 1024-byte buffer. The callback path
 * removes the first path segment from each entry name, and a failure in one entry does not stop
 * the entries after it.
 */
package app.gift3

import app.uikit.UiKitLogs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ZipUtils {
    @JvmField
    val TAG: String = ZipUtils::class.java.simpleName

    /**
     * Hooks used by writeZipToFile: onStart before the first entry is read, onFailure for each
     * failing entry or a fatal error, onSuccess once the entry loop ends, and onFinish last;
     * onSuccess can follow earlier onFailure calls.
     */
    interface Callback2 {
        fun onStart()

        fun onSuccess()
        fun onFailure(reason: String?)
        fun onFinish()
    }


    /**
     * Returns true only if every entry is written and false on any Throwable, including the
     * traversal SecurityException; files written before a failure stay on disk.
     */
    suspend fun suspendUnzip(
        zipFilePath: String,
        destDirectory: String
    ) : Boolean = withContext(Dispatchers.IO) {
        val destDir =
            File(destDirectory)
        // This is opened before the try, so a missing or unreadable zip path throws out of the
        // function instead of returning false.
        val fileInputStream = FileInputStream(
            zipFilePath
        )
        // 检查目录是否存在，不存在则创建
        if (!destDir.exists()) {
            destDir.mkdirs()
        }
        try {
            ZipInputStream(
                fileInputStream
            ).use { zipInputStream ->
                var zipEntry : ZipEntry?
                while ((zipInputStream.nextEntry.also {
                        zipEntry = it
                    }) != null) {
                    val file =
                        File(
                            destDirectory,
                            zipEntry!!.getName()
                        )

                    // 安全检查，防止路径遍历攻击
                    val canonicalPath = file.getCanonicalPath()
                    val destCanonicalPath = destDir.getCanonicalPath()
                    // Adding the separator stops a sibling such as "/data/out2/x" from passing as
                    // inside "/data/out"; an entry that resolves to the target directory itself is
                    // also rejected.
                    if (!canonicalPath.startsWith(destCanonicalPath + File.separator)) {
                        throw SecurityException(
                            "File is outside extraction target directory: " +
                                    zipEntry!!.getName()
                        )
                    }
                    if (zipEntry?.isDirectory == true) {
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        zipInputStream.closeEntry()
                        continue
                    } else {
                        val parent = file.getParentFile()
                        if (parent != null) {
                            if (!parent.exists()) {
                                parent.mkdirs()
                            }
                        }
                        FileOutputStream(
                            file
                        ).use { fileOutputStream ->
                            val buffer =
                                ByteArray(1024)
                            var bytesRead: Int
                            while ((zipInputStream.read(buffer)
                                    .also { bytesRead = it }) > 0
                            ) {
                                fileOutputStream.write(
                                    buffer,
                                    0,
                                    bytesRead
                                )
                            }
                        }
                        zipInputStream.closeEntry()
                    }
                }
            }
            // Reached only after nextEntry returns null, meaning every entry passed the check and
            // was copied.
            true
        } catch (e: Throwable) {
            false
        } finally {
            // ZipInputStream.use already closed this stream on the normal path; closing a
            // FileInputStream a second time has no effect.
            try {
                fileInputStream.close()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 解压工具类
     *
     * @param inputStream zip文件
     * @param folderName  解压到的文件夹路径
     */
    @JvmStatic
    fun writeZipToFile(
        inputStream: InputStream?,
        folderName: String?,
        callBack: Callback2?
    ) {
        UiKitLogs.logger.i(
            "FileUtils",
            "writeZipToFile :: inputStream = " + inputStream + ", folderName = " + folderName
        )
        // A null stream or folder returns before onStart, so the caller receives no callbacks, not
        // even onFinish.
        if (inputStream == null) {
            return
        }
        if (folderName == null) {
            return
        }
        callBack?.onStart()
        var zis: ZipInputStream? = null
        try {
            zis =
                ZipInputStream(inputStream)
            var zipEntry: ZipEntry?
            while ((zis.getNextEntry().also { zipEntry = it }) != null) {
                var os: FileOutputStream? = null
                try {
                    var strEntry =
                        zipEntry!!.getName()
                    val folder = File(folderName)
                    UiKitLogs.logger
                        .i(
                            TAG,
                            ("writeZipToFile :: " +
                                    "folderPath = " + folderName + ", " +
                                    "folder exists = " + folder.exists() + ", " +
                                    "szName = " + strEntry)
                        )
                    if (!folder.exists()) {
                        folder.mkdirs()
                    }
                    if (zipEntry!!.isDirectory()) {
                        UiKitLogs.logger
                            .i(
                                TAG, "writeZipToFile :: " +
                                        "zipEntry is directory!"
                            )
                        // Directory entries create nothing here; their folders are made later as
                        // parents of the files inside them.
                        continue
                    }
                    // Only the first segment is removed, so "pack/img/a.png" becomes "img/a.png"
                    // while "a.png" stays unchanged.
                    if (strEntry != null && strEntry.contains("/")) {
                        val index = strEntry.indexOf("/")
                        strEntry = strEntry.substring(index + 1)
                    }
                    val path =
                        folderName + File.separator + strEntry
                    val file = File(path)
                    val canonicalPath1 = file.getCanonicalPath()
                    val canonicalPath2 = folder.getCanonicalPath()
                    if (!canonicalPath1.startsWith(
                            canonicalPath2 + File.separator
                        )
                    ) {
                        // Thrown inside the per-entry try, so the inner catch reports it through
                        // onFailure and the loop goes on to the next entry.
                        throw SecurityException("File is outside extraction target directory.")
                    }
                    UiKitLogs.logger
                        .i(
                            TAG,
                            "writeZipToFile :: path = " + path + ", file exists = " + file.exists()
                        )
                    // Missing parent folders below folderName are created before the file.
                    file.getParentFile()?.mkdirs()
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    val out = FileOutputStream(file)
                    os = out
                    val arrayOfByte = ByteArray(1024)
                    // read returns -1 at the end of the current entry, not the end of the archive;
                    // each chunk is flushed as it is written.
                    while (true) {
                        val x = zis.read(arrayOfByte)
                        if (x == -1) {
                            break
                        }
                        out.write(arrayOfByte, 0, x)
                        out.flush()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    callBack?.onFailure(ex.message)
                } finally {
                    try {
                        os?.close()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            // Called whenever the loop finishes, even if some entries failed and were already
            // reported through onFailure.
            callBack?.onSuccess()
        } catch (ex: Exception) {
            ex.printStackTrace()
            callBack?.onFailure(ex.message)
        } finally {
            try {
                // Closing the ZipInputStream also closes the caller's inputStream, so the caller
                // cannot reuse it afterwards.
                zis?.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Runs after onSuccess or onFailure on every path that got past the null checks.
            callBack?.onFinish()
        }
    }

    /**
     * 异步调用
     */
    @JvmStatic
    fun writeZipToFileAsync(
        inputStream: InputStream?,
        folderPath: String?,
        callBack: Callback2?
    ) {
        // The method returns at once, and all callbacks run on this new thread instead of the
        // caller's thread.
        val th = Thread {
            writeZipToFile(
                inputStream,
                folderPath,
                callBack
            )
        }
        th.start()
    }
}
