// Stand-in for the Agora video capture framework (camera capture, channels, preprocessing); no registry serves it.
// Only what the project calls. No camera is opened and no frame is produced: sources stay idle.
package video.capture

/** One camera capture session (Camera2Session); CameraPreview drives it from its worker thread. */
abstract class CameraSession {
    class Resolution(val width: Int, val height: Int)

    abstract fun setMode(mode: Int)
    abstract fun setSharedContext(sharedContext: Any?)
    abstract fun open(width: Int, height: Int, frameRate: Int, facing: Int)
    abstract fun start(restart: Boolean)
    abstract fun close()
    abstract fun setFrameCallback(callback: FrameCallback?)

    interface FrameCallback {
        fun onFirstCaptureFrame(width: Int, height: Int)
        fun onCameraReady()
        fun onCameraClosed()
        fun onCameraCaptureError(errorCode: Int, errorMessage: String?)
        fun selectResolution(supportedResolutions: List<Resolution>?, preferredResolution: Resolution?): Resolution?
    }
}
