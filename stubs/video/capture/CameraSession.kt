// Stand-in for the Agora video capture framework (camera capture, channels, preprocessing); no registry serves it.
// Only what the project calls. No camera is opened and no frame is produced: sources stay idle.
package video.capture

class CameraSession {
    class Resolution(val width: Int, val height: Int)

    interface FrameCallback {
        fun onFirstCaptureFrame(width: Int, height: Int)
        fun onCameraReady()
        fun onCameraClosed()
        fun onCameraCaptureError(errorCode: Int, errorMessage: String?)
        fun selectResolution(supportedResolutions: List<Resolution>?, preferredResolution: Resolution?): Resolution?
    }
}
