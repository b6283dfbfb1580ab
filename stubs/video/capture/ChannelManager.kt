// Stand-in for the Agora video capture framework (camera capture, channels, preprocessing); no registry serves it.
// Only what the project calls. No camera is opened and no frame is produced: sources stay idle.
package video.capture

import io.agora.capture.framework.modules.consumers.d_2
import video.preprocess.VideoPreprocessor

/** Keeps which consumers and preprocessor each channel id has. */
class ChannelManager private constructor() {
    private val consumers = HashMap<Int, MutableSet<d_2>>()
    private val sources = HashMap<Int, VideoPreprocessor?>()

    @Synchronized
    fun connect(consumer: d_2, channelId: Int, type: Int) {
        consumers.getOrPut(channelId) { LinkedHashSet() }.add(consumer)
    }

    @Synchronized
    fun disconnect(consumer: d_2, channelId: Int) {
        consumers[channelId]?.remove(consumer)
    }

    @Synchronized
    fun bindSource(channelId: Int, preprocessor: VideoPreprocessor?) {
        sources[channelId] = preprocessor
    }

    companion object {
        private val INSTANCE = ChannelManager()

        @JvmStatic
        fun getInstance(): ChannelManager = INSTANCE
    }
}
