// Short package name standing for kotlinx.coroutines.flow: g_2 is FlowCollector, h_2 hands on to
// the flow operators its callers name.
package Ss

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.take

typealias g_2<T> = kotlinx.coroutines.flow.FlowCollector<T>

object h_2 {
    /** channelFlow(block) */
    @JvmStatic
    fun <T> h(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = channelFlow(block)

    /** merge(flows) */
    @JvmStatic
    fun <T> D(vararg flows: Flow<T>): Flow<T> = merge(*flows)

    /** take(count) */
    @JvmStatic
    fun <T> H(flow: Flow<T>, count: Int): Flow<T> = flow.take(count)

    /** drop(count) */
    @JvmStatic
    fun <T> o(flow: Flow<T>, count: Int): Flow<T> = flow.drop(count)

    /** sample(periodMillis) */
    @OptIn(kotlinx.coroutines.FlowPreview::class)
    @JvmStatic
    fun <T> F(flow: Flow<T>, periodMillis: Long): Flow<T> = flow.sample(periodMillis)
}
