/*
 * Holds one frame's index, timestamp, size, pixel bytes in a given format, rotation, camera facing
 * and texture id; bytes, rotation, facing and texId can change after creation, and toString leaves
 * out bytes and facing.
 */
package video.frame

import app.camera.CameraFacing
import app.camera.PixelFormat

open class VideoFrame(
    val index: Int = 0,

    val timestamp: Long = 0L,

    val width: Int = 0,

    val height: Int = 0,

    var bytes: ByteArray = ByteArray(0),

    var rotation: Int = 0,

    var facing: CameraFacing = CameraFacing.FRONT,

    val format: PixelFormat = PixelFormat.NV21,

    var texId: Int = 0,

    val isOesTexture: Boolean = true,

    val isOverlay: Boolean = false
) {

    /**
     * The copy gets its own byte array, so writing to it leaves the original alone; texId is
     * copied as a number, so both frames name the same texture.
     */
    fun deepCopy(): VideoFrame {
        // 复制字节数据，不与原帧共享数组
        val copiedBytes = if (bytes.isNotEmpty()) bytes.copyOf() else ByteArray(0)
        return VideoFrame(
            index, timestamp, width, height, copiedBytes, rotation,
            facing, format, texId, isOesTexture, isOverlay
        )
    }

    override fun toString(): String {
        return "VideoFrame(index = $index, ts = $timestamp, size = ${width}x$height, rotation = $rotation, " +
                "format = $format, texId = $texId, isOesTexture = $isOesTexture, isOverlay = $isOverlay)"
    }
}
