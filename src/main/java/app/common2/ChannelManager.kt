/*
 * Resolves the app's distribution channel once and answers channel checks against it. getChannel
 * reads the channel through ChannelReader on first use, falls back to DEFAULT_CHANNEL when that
 * value is null or blank, then caches and logs it. The is…Channel checks lowercase that cached
 * value and compare it with a fixed name.
 */
package app.common2

import app.channel.ChannelReader
import core.common.ServiceLocator
import java.util.Locale

object ChannelManager {
    private val TAG = ChannelManager::class.java.simpleName

    const val DEFAULT_CHANNEL = "market_guanwang"

    private var cachedChannel: String? = null

    fun getChannel(): String {
        var channel = cachedChannel
        // Only the first call, or a call made while the cache is still empty, reads the channel
        // and writes the log line.
        if (channel == null || channel.isBlank()) {
            val channelReaderValue = ChannelReader.readChannel(AppState.context)
            channel = if (channelReaderValue != null && !channelReaderValue.isBlank()) {
                channelReaderValue
            } else {
                DEFAULT_CHANNEL
            }
            cachedChannel = channel
            ServiceLocator.logger.info(TAG, "getChannel :: channel = $channel")
        }
        return channel
    }

    fun isDyttChannel(): Boolean {
        return "dytt-01" == getChannel().lowercase(Locale.getDefault())
    }

    fun isHuaweiChannel(): Boolean {
        return "market_huawei" == getChannel().lowercase(Locale.getDefault())
    }

    fun isOppoChannel(): Boolean {
        return "market_oppo" == getChannel().lowercase(Locale.getDefault())
    }

}
