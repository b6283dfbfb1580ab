// Stand-in for the Agora video capture framework (camera capture, channels, preprocessing); no registry serves it.
// Only what the project calls. No camera is opened and no frame is produced: sources stay idle.
package io.agora.capture.framework.modules.consumers

import video.capture.VideoCaptureFrame
import video.channel.ChannelContext

/** A consumer of a capture channel's frames. */
interface d_2 {
    fun onConsumeFrame(frame: VideoCaptureFrame, context: ChannelContext.Handle?)
    fun disconnectChannel(channelId: Int)
    fun recycle()
    fun getDrawingTarget(): Any?
    fun getId(): String?
    fun setMirrorMode(mode: Int)
}
