/*
 * Coroutine event bus in which one shared flow carries every event, and each subscription passes
 * on only values whose runtime class exactly equals the requested class, so subclasses are not
 * delivered.
 */
package app.event

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.reflect.KClass

object FlowEventBus {
    /**
     * With no replay, a subscriber receives only events emitted after it starts collecting.
     */
    private val events = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 10000,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    @JvmStatic
    fun <T: Any> subscribe(kClass: KClass<T>): Flow<T> {
        val flow = events as Flow<T>
        return object : Flow<T> {
            override suspend fun collect(collector: FlowCollector<T>) {
                flow.collect(KClassFilterCollector(collector, kClass))
            }
        }
    }

    @JvmStatic
    fun <T: Any> subscribe(clazz: Class<T>): Flow<T> {
        val flow = events as Flow<T>
        return object : Flow<T> {
            override suspend fun collect(collector: FlowCollector<T>) {
                flow.collect(ClassFilterCollector(collector, clazz))
            }
        }
    }

    /**
     * Does not suspend, and returns false once 10000 buffered events are waiting on slow
     * collectors.
     */
    @JvmStatic
    fun tryEmit(data: Any): Boolean {
        return events.tryEmit(data)
    }

}
