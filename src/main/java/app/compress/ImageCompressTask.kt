/*
 * Validates an image path, then hands it to the id.zelory Compressor library, which scales to
 * maxWidth × maxHeight, encodes at quality in the chosen format and writes into outputDir.
 * compress returns the produced file's absolute path. It returns null when the input is missing,
 * empty or undecodable, when the library throws, or when no output file exists. Properties are set
 * on the instance before compress is called.
 */
package app.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import compress.Compressor
import app.media.logger
import java.io.File

class ImageCompressTask(context: Context) : Compressor(context) {

    private val tag = ImageCompressTask::class.java.simpleName

    var inputPath: String? = null

    var outputPath: String? = null

    var outputDir: String? = null

    var maxWidth: Int = 600

    var maxHeight: Int = 800

    var format: String = "jpeg"

    var quality: Int = 80

    override fun compress(progressListener: ((Float) -> Unit)?): String? {
        val input = inputPath
        if (input == null || input.isBlank()) {
            logger.error(tag, "compress :: error, input is null : input = $input")
            return null
        }
        val inputFile = File(input)
        if (!inputFile.exists() || inputFile.length() == 0L) {
            logger.error(tag, "compress :: error, input file not exist or empty : input = $input")
            return null
        }
        // The header-only check rejects corrupt or non-image files before the library attempts a
        // full decode.
        if (!isDecodable(input)) {
            logger.error(tag, "compress :: error, file is not a decodable image : input = $input")
            return null
        }
        val outputFile = try {
            // Format names match case-insensitively: "jpg" and "jpeg" give JPEG, "png" and "webp"
            // give their own formats, and any other value falls back to JPEG. So "PNG" yields PNG
            // and "gif" yields JPEG.
            id.zelory.compressor.Compressor(context)
                .setMaxWidth(maxWidth)
                .setMaxHeight(maxHeight)
                .setQuality(quality)
                .setCompressFormat(
                    when (format.lowercase()) {
                        "jpg" -> Bitmap.CompressFormat.JPEG
                        "jpeg" -> Bitmap.CompressFormat.JPEG
                        "png" -> Bitmap.CompressFormat.PNG
                        "webp" -> Bitmap.CompressFormat.WEBP
                        else -> Bitmap.CompressFormat.JPEG
                    }
                )
                .setDestinationDirectoryPath(outputDir)
                .compressToFile(inputFile)
        } catch (e: Exception) {
            // A thrown exception is logged and becomes a null file, which the existence check
            // below turns into a null result.
            logger.error(tag, "compress :: compressor exception : input = $input, error = ${e.message}")
            null
        }
        // A returned File that is absent on disk is treated the same as no result.
        val output = if (outputFile != null && outputFile.exists()) {
            outputFile.absolutePath
        } else {
            logger.error(tag, "compress :: compress failed, output file is not exist : output = ${outputFile?.absolutePath}")
            null
        }
        return output
    }

    /**
     * 快速判断文件是否是可解码的图片（不会创建完整bitmap，仅解析头部）
     */
    fun isDecodable(path: String): Boolean {
        // With inJustDecodeBounds set, decodeFile builds no bitmap and only fills outWidth and
        // outHeight. These stay non-positive when the header cannot be parsed.
        return try {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, options)
            // 解析成功表示头部完整
            options.outWidth > 0 && options.outHeight > 0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Includes every configurable property, for use in log lines.
     */
    override fun toString(): String {
        return "VideoCompressTask(" +
            "input=$inputPath, " +
            "output=$outputPath, " +
            "outputDir=$outputDir, " +
            "maxWidth=$maxWidth, " +
            "maxHeight=$maxHeight, " +
            "format=$format, " +
            "quality=$quality" +
            ")"
    }
}
