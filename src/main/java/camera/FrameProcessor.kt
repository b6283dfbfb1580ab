/*
 * Contract for per-frame camera processing that turns one frame's buffer and metadata into a
 * FrameResult.
 */
package camera

interface FrameProcessor {
    fun process(
        buffer: ByteArray,
        width: Int,
        height: Int,
        rotation: Int,
        texId: Int,
        timeStamp: Long,
        isFrontFacing: Boolean
    ): FrameResult
    fun reset()
    fun destroy()
}
