// Stand-in for the Agora video capture framework (camera capture, channels, preprocessing); no registry serves it.
// Only what the project calls. No camera is opened and no frame is produced: sources stay idle.
package video.capture

import android.content.Context
import android.graphics.Bitmap
import android.view.TextureView
import video.preprocess.VideoPreprocessor

/** Holds the capture settings; capture itself never starts a camera. */
class CameraManager private constructor(val context: Context, val preprocessor: VideoPreprocessor?) {
    var preview: TextureView? = null
        private set
    var frameRate = 0
        private set
    var width = 0
        private set
    var height = 0
        private set
    var facing = 0
        private set
    var watermarkMode = 0
        private set
    var capturing = false
        private set
    private var callback: CameraSession.FrameCallback? = null

    fun setPreview(textureView: TextureView?) { preview = textureView }
    fun setFrameCallback(callback: CameraSession.FrameCallback?) { this.callback = callback }
    fun setFrameRate(frameRate: Int) { this.frameRate = frameRate }
    fun setResolution(width: Int, height: Int) { this.width = width; this.height = height }
    fun setFacing(facing: Int) { this.facing = facing }
    fun setWatermarkMode(mode: Int) { watermarkMode = mode }
    fun setWatermark(bitmap: Bitmap?, size: WatermarkSize): CameraManager = this
    fun start(channelId: Int) {}
    fun startCapture() { capturing = true }
    fun stopCapture() { capturing = false }

    companion object {
        private var instance: CameraManager? = null

        @JvmStatic
        @Synchronized
        fun create(context: Context, preprocessor: VideoPreprocessor?): CameraManager =
            CameraManager(context, preprocessor).also { instance = it }

        @JvmStatic
        @Synchronized
        fun release() {
            instance?.stopCapture()
            instance = null
        }
    }
}
