/*
 * Holds one frame's raw bytes along with its index, timestamp, size, rotation and pixel format. On
 * first access, buffer wraps that same array without copying it.
 */
package app.rtc

import app.live.model.PixelFormat
import java.nio.ByteBuffer

open class VideoFrame(val index: Int, val timestamp: Long, val width: Int, val height: Int,
                 val bytes: ByteArray, val rotation: Int, val format: PixelFormat) {
    val buffer: ByteBuffer by lazy { ByteBuffer.wrap(bytes) }

    override fun toString(): String = "VideoFrame(index = $index, ts = $timestamp, bytes = ${bytes.size}, size = ${width}x$height, rotation = $rotation, format = $format)"
}
