// Stand-in for the video transcoding engine (package video) that app.compress.VideoCompressTask
// calls; no registry serves it. Without an encoder it does not re-encode: it copies the input into
// the output folder, reports the progress as done and returns the copy's path (null when the input
// can't be read).
package video

import android.content.Context
import java.io.File

class VideoCompressor private constructor(private val context: Context) {

    fun compress(
        input: String?,
        outputDir: String?,
        maxWidth: Int,
        maxHeight: Int,
        quality: Int,
        progress: (Float) -> Unit
    ): String? {
        val source = input?.let(::File)?.takeIf { it.isFile } ?: return null
        val dir = File(outputDir ?: context.cacheDir.path).apply { mkdirs() }
        val out = File(dir, source.name)
        return try {
            source.copyTo(out, overwrite = true)
            progress(1f)
            out.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): VideoCompressor = VideoCompressor(context.applicationContext ?: context)
    }
}
