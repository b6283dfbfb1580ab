/*
 * Gathers basic metadata for an original and a compressed video file and reports it, together with
 * the compression result, as one analytics event. trackVideoCompress logs the call, then runs on a
 * background thread through ThreadUtils.executeAsync. There it reads both files with
 * decodeVideoInfo and sends a flat string map. decodeVideoInfo fills a VideoInfo2 in place:
 * MediaMetadataRetriever supplies dimensions, duration and MIME type, the file length supplies
 * size, and MediaExtractor track formats supply codecs. Wherever data is missing, the field is
 * left at "unknown" or 0.
 */
package app.video

import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import analytics.Analytics
import app.moment.publish.MomentPublishHelper
import app.queue.ThreadUtils
import java.io.File
import java.util.Locale

object VideoUtils {
    val TAG = VideoUtils::class.java.simpleName

    /**
     * Placeholder for any metadata field that could not be read. It is also sent as-is in the
     * analytics params.
     */
    private const val KEY_INFO_VALUE = "unknown"

    /**
     * Mutable holder filled in place by decodeVideoInfo. String fields default to KEY_INFO_VALUE
     * and size defaults to 0.
     */
    data class VideoInfo2(
            var width: String = KEY_INFO_VALUE,
            var height: String = KEY_INFO_VALUE,
            var aCodec: String = KEY_INFO_VALUE,
            var vCodec: String = KEY_INFO_VALUE,
            var duration: String = KEY_INFO_VALUE,
            var mime: String = KEY_INFO_VALUE,
            var audioCodec: String = KEY_INFO_VALUE,
            var videoCodec: String = KEY_INFO_VALUE,
            var size: Long = 0
    )

    private fun decodeVideoInfo(url: String?): VideoInfo2 {
        /**
         * A null path, or a path with no existing file, yields an all-default VideoInfo2 without
         * opening any media API.
         */
        if (url == null || File(url).run { if (exists()) url else null } == null) {
            return VideoInfo2()
        }
        return VideoInfo2().apply {
            val time = System.currentTimeMillis()
            var mmr: MediaMetadataRetriever? = null
            var mex: MediaExtractor? = null
            try {
                mmr = MediaMetadataRetriever()
                mmr.setDataSource(url)
                // Blank or null metadata is mapped to KEY_INFO_VALUE. For example, a file with no
                // video track keeps width "unknown".
                width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).run {
                    if (isNullOrBlank()) null else this
                } ?: KEY_INFO_VALUE
                height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).run {
                    if (isNullOrBlank()) null else this
                } ?: KEY_INFO_VALUE
                duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).run {
                    if (isNullOrBlank()) null else this
                } ?: KEY_INFO_VALUE
                mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE).run {
                    if (isNullOrBlank()) null else this
                } ?: KEY_INFO_VALUE
                // Size is the file length in bytes, or 0 if the file no longer exists at this
                // point.
                size = File(url).run {
                    if (exists()) this else null
                }?.length() ?: 0


                mex = MediaExtractor()
                mex.setDataSource(url)
                val numTracks = mex.trackCount

                // Track MIME types are matched case-insensitively. With several video or audio
                // tracks, the last matching one wins, and tracks matching neither are ignored.
                for (i in 0 until numTracks) {
                    val format = mex.getTrackFormat(i)
                    val mime = format.getString(MediaFormat.KEY_MIME)
                    MomentPublishHelper.logger.verbose(TAG,
                            "decodeVideoInfo :: track#$i = $mime"
                    )
                    if (mime?.lowercase(Locale.ROOT)?.contains("video") == true) {
                        videoCodec = mime
                    } else if (mime?.lowercase(Locale.ROOT)?.contains("audio") == true) {
                        audioCodec = mime
                    }
                }

                val time2 = System.currentTimeMillis()
                MomentPublishHelper.logger.verbose(TAG,
                        "decodeVideoInfo :: cost = ${time2 - time}"
                )
            } catch (e: Exception) {
                // A failure stops the reading early. Fields set before it keep their values, and
                // the rest stay at their defaults.
                e.printStackTrace()
            } finally {
                // Each release is wrapped separately, so a failing first release does not skip the
                // second.
                runCatching { mmr?.release() }
                runCatching { mex?.release() }
            }
        }
    }

    fun trackVideoCompress(
            error: String,
            originVideo: String?,
            compressedVideo: String?,
            isCompressed: Boolean
    ) {
        // Logged on the caller's thread before any file is read.
        MomentPublishHelper.logger.info(TAG,
                "trackVideoCompress :: result = $error, originVideo = $originVideo, compressedVideo = $compressedVideo, isCompressed = $isCompressed"
        )
        // File and media reads happen off the caller's thread, so the event is sent after this
        // method has returned.
        ThreadUtils.executeAsync {
            val originVideInfo = decodeVideoInfo(originVideo)
            val compressedVideInfo = decodeVideoInfo(compressedVideo)

            // Error text is capped at 100 characters. For example, a 150-character message keeps
            // only its first 100.
            val err = if (error.length > 100) error.substring(0, 100) else error

            // Every value is a string. Original-file keys are plain, compressed-file keys carry a
            // _compressed suffix, and sizes are decimal byte counts.
            val params = hashMapOf(
                    "width" to originVideInfo.width,
                    "height" to originVideInfo.height,
                    "size" to originVideInfo.size.toString(),
                    "mime" to originVideInfo.mime,
                    "video_codec" to originVideInfo.videoCodec,
                    "audio_codec" to originVideInfo.audioCodec,
                    "duration" to originVideInfo.duration,

                    "width_compressed" to compressedVideInfo.width,
                    "height_compressed" to compressedVideInfo.height,
                    "size_compressed" to compressedVideInfo.size.toString(),
                    "mime_compressed" to compressedVideInfo.mime,
                    "video_codec_compressed" to compressedVideInfo.videoCodec,
                    "audio_codec_compressed" to compressedVideInfo.audioCodec,
                    "duration_compressed" to compressedVideInfo.duration,

                    "error" to err,
                    "is_compressed" to isCompressed.toString()
            )

            Analytics.getInstance().track("video_compress", params)
        }
    }


}
