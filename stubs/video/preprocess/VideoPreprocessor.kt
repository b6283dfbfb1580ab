// Stand-in for the Agora video capture framework (camera capture, channels, preprocessing); no registry serves it.
// Only what the project calls. No camera is opened and no frame is produced: sources stay idle.
package video.preprocess

import video.capture.VideoCaptureFrame
import video.channel.ChannelContext

/** A step that may rewrite each captured frame before consumers get it. */
interface VideoPreprocessor {
    fun processFrame(frame: VideoCaptureFrame, channelContext: ChannelContext.Handle): VideoCaptureFrame
    fun onPrepare()
    fun release(channelContext: ChannelContext.Handle?)
}
