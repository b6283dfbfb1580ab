/*
 * Preprocesses camera frames for the video source. When enabled, it hands each frame to an
 * optional FrameProcessor, then redraws the texture through a GlRenderer into a vertically flipped
 * 2D texture. The new id and format are written back onto the same frame object. One lazily built
 * instance is shared, so its flags and processor affect every source using it.
 */
package videosource

import android.opengl.GLES11Ext
import android.opengl.GLES20
import app.util2.GlRenderer
import app.util2.GlRenderer.TextureType
import camera.FrameProcessor
import rtc.log.rtcLogger
import video.capture.VideoCaptureFrame
import video.channel.ChannelContext
import video.preprocess.VideoPreprocessor

class BeautyPreprocessor private constructor() : VideoPreprocessor {
    private val tag: String = BeautyPreprocessor::class.java.simpleName + "(" + hashCode() + ")"
    var processor: FrameProcessor? = null
    var preProcessEnabled = true
    private var textureEnabled = true
    private var textureRenderer: GlRenderer? = null

    companion object {
        val instance: BeautyPreprocessor by lazy { BeautyPreprocessor() }
    }

    override fun processFrame(
        frame: VideoCaptureFrame,
        channelContext: ChannelContext.Handle
    ): VideoCaptureFrame {

        var newTexId: Int? = null
        // Runs only when enabled and a processor is set; a null processor makes this a no-op.
        if (preProcessEnabled) {
            onPrepare()
            processor?.process(frame.data, frame.format.width, frame.format.height, frame.rotation, frame.textureId, frame.timestamp, true)

            rtcLogger.verbose(tag, "onPreProcessFrame[${Thread.currentThread().name}] :: processor = $processor, size = ${frame.format.width} x ${frame.format.height} (${frame.rotation}), texId = ${frame.textureId}, new-texId = $newTexId, matrix = ${frame.texMatrix.joinToString()}")
        }

        if (textureEnabled) {
            // Built lazily on the first frame, on the thread that calls processFrame, and rebuilt
            // after release.
            if (textureRenderer == null) {
                textureRenderer = GlRenderer()
            }

            val effects = GlRenderer.Builder().configure(mirror = false, flip = true)
            val srcTexType: TextureType = if (frame.format.format == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
                TextureType.TEXTURE_OES
            } else {
                TextureType.TEXTURE_2D
            }
            newTexId = textureRenderer?.process(frame.textureId, srcTexType, TextureType.TEXTURE_2D, frame.format.width, frame.format.height, effects)
            // When the renderer returns an id, the frame is marked GL_TEXTURE_2D, so
            // AgoraVideoSource later passes texture type 10.
            if (newTexId != null) {
                frame.format.format = GLES20.GL_TEXTURE_2D
                frame.textureId = newTexId
            }
        }
        return frame
    }

    override fun onPrepare() {

    }

    override fun release(channelContext: ChannelContext.Handle?) {
        rtcLogger.debug(tag, "releasePreprocessor :: ")
        // Drops both the processor and the renderer; since textureEnabled stays true, the next
        // frame builds a new renderer.
        processor?.destroy()
        processor = null

        textureRenderer?.release()
        textureRenderer = null
    }

    fun enablePreProcessor(enable: Boolean) {
        rtcLogger.debug(tag, "enablePreProcessor :: enable = $enable")
        preProcessEnabled = enable
    }


}
