package cn.com.elradex.msg.api.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** File helpers of the chat screen: the camera photo it sends and the path behind a picked Uri. */
object FileUtils {

    /**
     * Writes the picture at [srcPath] to [destPath] as a JPEG of [quality] (0..100) and returns the
     * new file. Throws IOException when the source can't be decoded or the copy can't be written.
     */
    @JvmStatic
    fun compressFile(context: Context?, srcPath: String?, destPath: String, quality: Int): File {
        val bitmap = BitmapFactory.decodeFile(srcPath) ?: throw IOException("can't decode $srcPath")
        val dest = File(destPath)
        dest.parentFile?.mkdirs()
        try {
            FileOutputStream(dest).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        } finally {
            bitmap.recycle()
        }
        return dest
    }

    /** The file path of [uri]: the path of a file Uri, or the media store's data column of a content Uri. */
    @JvmStatic
    fun getPath(context: Context?, uri: Uri?): String? {
        if (uri == null) return null
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        if (context == null || ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
