package camera

/**
 * What a FrameProcessor gives back for one frame: the texture holding the processed image and
 * the processed bytes (null when only the texture was written).
 */
class FrameResult(
    val textureId: Int,
    val buffer: ByteArray? = null
)
