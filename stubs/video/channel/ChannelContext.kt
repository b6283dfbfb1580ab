// Stand-in for the Agora video capture framework (camera capture, channels, preprocessing); no registry serves it.
// Only what the project calls. No camera is opened and no frame is produced: sources stay idle.
package video.channel

/** The per-channel context handed along with each frame. */
class ChannelContext {
    class Handle
}
