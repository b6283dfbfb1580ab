/*
 * Sets out the base for compression tasks whose compress call returns a result path or null. The
 * Factory functions each build one concrete task with the given context, set its inputPath and
 * return it typed as that task.
 */
package compress

import android.content.Context
import app.compress.CompressToFileTask
import app.compress.ImageCompressTask
import app.compress.VideoCompressTask

abstract class Compressor (val context: Context){

    // returns the path of the compressed result
    abstract fun compress(progressListener: ((Float)->Unit)?): String?

    companion object Factory {
        fun createPictureCompressor(context: Context, input: String?): ImageCompressTask {
            return ImageCompressTask(context).apply {
                inputPath = input
            }
        }
        fun createFileCompressor(context: Context, input: String?): CompressToFileTask {
            return CompressToFileTask(context).apply {
                inputPath = input
            }
        }

        // The input path is passed through unchecked, so a null input yields a task with a null
        // inputPath.
        fun createZipCompressor(context: Context, input: String?): VideoCompressTask {
            return VideoCompressTask(context).apply {
                inputPath = input
            }
        }
    }
}
