package coroutine

import Rs.x_2
import Ss.g_2

/**
 * Forwards each emitted value to the channel through z, one call per value.
 */
internal class ChannelCollector<T>(val channel: x_2<T>) : g_2<T> {
    override suspend fun emit(value: T) {
        channel.z(value)
    }
}
