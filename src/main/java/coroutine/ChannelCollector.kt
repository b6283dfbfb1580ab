package coroutine

import Rs.x_2
import Ss.g_2

/**
 * Forwards each emitted value to the channel through send, one call per value.
 */
internal class ChannelCollector<T>(val channel: x_2<T>) : g_2<T> {
    override suspend fun emit(value: T) {
        channel.send(value)
    }
}
