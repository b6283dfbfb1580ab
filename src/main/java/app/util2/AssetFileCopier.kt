/*
 * Copies a bundled asset into the app's internal files directory under the same relative name and
 * returns the destination path, or null after any IOException. An existing file is kept as is when
 * its length equals the asset stream's available() count.
 */
package app.util2

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object AssetFileCopier {

    fun copyAssetToFiles(context: Context, fileName: String): String? {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            val prefixPath = context.filesDir.absolutePath + File.separator
            val file = File(prefixPath + fileName)
            inputStream = context.assets.open(fileName)
            // The asset is opened before this check, so on the early return the finally block
            // still closes the stream.
            if (file.exists() && file.length() == inputStream.available().toLong()) {
                // 文件存在且大小相同，直接返回
                return file.path
            }
            // 检查父目录是否存在，不存在则创建
            val parentDir = file.parentFile
            // fileName may hold subdirectories, e.g. "svga/a.mp4" is written to filesDir/svga,
            // which must exist before FileOutputStream opens the file.
            if (!parentDir.exists()) {
                parentDir.mkdirs()
            }
            outputStream = FileOutputStream(file)
            val byteArray = ByteArray(8192)
            var bytesRead: Int
            while (inputStream.read(byteArray).also { bytesRead = it } != -1) {
                outputStream.write(byteArray, 0, bytesRead)
            }
            outputStream.flush()
            return file.path
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                // 忽略关闭异常
            }
            try {
                outputStream?.close()
            } catch (e: IOException) {
                // 忽略关闭异常
            }
        }
        return null
    }
}
