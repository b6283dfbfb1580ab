/*
 * Shrinks an image file into a JPEG that fits under a byte limit. It first copies the input to the
 * output location and rewrites it at quality 100. It then re-encodes the decoded bitmap at falling
 * quality until the file fits. Callers set inputPath and, optionally, outputDir, outputPath and
 * maxFileSize on the instance before calling compress. Each failed check returns null; otherwise
 * the output's absolute path is returned.
 */
package app.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import compress.Compressor
import app.media.logger
import app.util5.FileUtils3
import app.text.isNullish
import java.io.File

class CompressToFileTask(context: Context) : Compressor(context) {

    private val tag = CompressToFileTask::class.java.simpleName

    var inputPath: String? = null

    var outputPath: String? = null

    var outputDir: String? = null

    var format: String = "jpeg"

    /**
     * Compared against the output file length in bytes; the default is 10 × 1024 × 1024 =
     * 10,485,760.
     */
    var maxFileSize: Int = 10 * 1024 * 1024 // 默认 10MB

    override fun compress(progressListener: ((Float) -> Unit)?): String? {
        val input = inputPath
        if (input == null || input.isBlank()) {
            logger.error(tag, "compressImage :: error, input is null : input = $input")
            return null
        }
        val inputFile = File(input)
        if (!inputFile.exists()) {
            logger.error(tag, "compressImage :: error, input file not exist : input = $input")
            return null
        }
        val dir = if (outputDir.isNullish()) {
            File(context.getExternalCacheDir(), "compress_img")
        } else {
            File(outputDir!!)
        }
        // An explicit outputPath takes precedence and outputDir is then ignored; otherwise a name
        // such as image_<currentTimeMillis>.jpg is placed in dir.
        val outputFile = if (outputPath.isNullish()) {
            File(dir, "image_" + System.currentTimeMillis() + ".jpg")
        } else {
            File(outputPath!!)
        }
        logger.debug(tag, "compressImage :: compressToFile inputFile = " + inputFile.length() + ",outPutFile = " + outputFile)
        // A zero-length input stops here, before any decode or copy happens.
        if (inputFile.length() <= 0) return null
        val options = BitmapFactory.Options()
        var image = BitmapFactory.decodeFile(inputFile.absolutePath, options)
        "compressImage  image =$image"
        if (image == null) return null
        "compressImage  inputFile path =${inputFile.absolutePath}, outputFile path =${outputFile.absolutePath}"
        //复制图片文件
        if (!FileUtils3.copyFile(
                inputFile.absolutePath,
                outputFile.absolutePath,
            )
        ) return null
        // The copied bytes are immediately overwritten by a quality-100 JPEG encoding of the
        // decoded bitmap.
        val iStream = outputFile.outputStream()
        iStream.use { image.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        logger.debug(tag, "compressImage :: compress  outPutFile squalite = 100 length =${outputFile.length()}")
        var squalite = 95
        try {
            do {
                // The length is checked before each encode, so an output already within
                // maxFileSize is never re-encoded. Quality steps 95, 90, … down to 5, and the loop
                // exits after the pass at 5 without checking the size again.
                if (outputFile.length() <= maxFileSize) break
                // 每次重新写入文件，覆盖上一次的压缩结果
                outputFile.outputStream().use { image?.compress(Bitmap.CompressFormat.JPEG, squalite, it) }
                squalite -= 5
            } while (squalite > 0)
        } catch (e: Exception) {
            // Write failures are printed, and the task returns null.
            e.printStackTrace()
            // The partly written outputFile is not removed here.
            return null
        }
        logger.debug(tag, "compressImage :: compress start outPutFile length =${outputFile.length()}, quality =$squalite")
        return outputFile.absolutePath
    }
}
