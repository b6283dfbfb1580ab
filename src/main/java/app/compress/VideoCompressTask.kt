/*
 * Passes the configured input, output directory, size bounds and quality to VideoCompressor and
 * relays its progress values to the caller's listener. compress also stores the returned path in
 * outputPath, so toString after a run shows the result.
 */
package app.compress

import android.content.Context
import app.media.logger
import compress.Compressor
import video.VideoCompressor

class VideoCompressTask(context: Context) : Compressor(context) {

    private val tag = VideoCompressTask::class.java.simpleName

    var inputPath: String? = null

    var outputPath: String? = null

    var outputDir: String? = null

    var maxWidth: Int = 600

    var maxHeight: Int = 800

    var quality: Int = 0

    override fun compress(progressListener: ((Float) -> Unit)?): String? {
        logger.info(tag, "compress :: start : input = $inputPath, outputDir = $outputDir, size = $maxWidth x $maxHeight")
        // Any outputPath set beforehand is overwritten by the result and is never passed as a
        // destination.
        outputPath = VideoCompressor.create(context)
            .compress(
                inputPath,
                outputDir,
                maxWidth,
                maxHeight,
                quality,
                { progress -> progressListener?.invoke(progress) }
            )
        logger.debug(tag, "compress :: output = $outputPath")
        return outputPath
    }

    override fun toString(): String {
        return "VideoCompressTask(" +
            "input=$inputPath, " +
            "output=$outputPath, " +
            "outputDir=$outputDir, " +
            "maxWidth=$maxWidth, " +
            "maxHeight=$maxHeight" +
            ")"
    }
}
