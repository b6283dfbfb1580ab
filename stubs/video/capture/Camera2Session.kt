// Stand-in for the Agora video capture framework (camera capture, channels, preprocessing); no registry serves it.
// Only what the project calls. No camera is opened and no frame is produced: sources stay idle.
package video.capture

import android.content.Context

/** The Camera2 session: it keeps the asked settings; starting it reports that no camera can be opened. */
class Camera2Session(val context: Context) : CameraSession() {
    var mode = 0
        private set
    var sharedContext: Any? = null
        private set
    var width = 0
        private set
    var height = 0
        private set
    var frameRate = 0
        private set
    var facing = 0
        private set
    var opened = false
        private set
    private var callback: FrameCallback? = null

    override fun setMode(mode: Int) { this.mode = mode }
    override fun setSharedContext(sharedContext: Any?) { this.sharedContext = sharedContext }
    override fun open(width: Int, height: Int, frameRate: Int, facing: Int) {
        this.width = width; this.height = height; this.frameRate = frameRate; this.facing = facing
        opened = true
    }
    override fun start(restart: Boolean) {
        callback?.onCameraCaptureError(ERROR_NO_CAMERA, "camera capture not available")
    }
    override fun close() {
        if (opened) {
            opened = false
            callback?.onCameraClosed()
        }
    }
    override fun setFrameCallback(callback: FrameCallback?) { this.callback = callback }

    companion object {
        const val ERROR_NO_CAMERA = -1
    }
}
