// Stand-in for the Agora video capture framework (camera capture, channels, preprocessing); no registry serves it.
// Only what the project calls. No camera is opened and no frame is produced: sources stay idle.
package video.capture

class WatermarkSize(val width: Int, val height: Int)
