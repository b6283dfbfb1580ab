/*
 * Scans installed codecs by index and returns true at the first one whose name contains both
 * "decoder" and "hevc", matched case-sensitively; otherwise it returns false.
 */
package app.util5

import android.media.MediaCodecList

object CodecUtils {
    fun supportsHevcDecoder(): Boolean {
        val mediaCodecList = MediaCodecList.getCodecCount()

        for (i in 0 until mediaCodecList) {
            val codecInfo = MediaCodecList.getCodecInfoAt(i)
            val codecName = codecInfo.name
            if (codecName.contains("decoder") && codecName.contains("hevc")) {
                return true
            }
        }

        return false
    }
}
