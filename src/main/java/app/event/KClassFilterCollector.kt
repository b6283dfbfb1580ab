package app.event

import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KClass

// Forwards only values whose runtime class is exactly kClass.
class KClassFilterCollector<T: Any>(private val collector: FlowCollector<T>, private val kClass: KClass<*>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Subclasses are excluded, so subscribing to EventBase receives only direct instances.
        if (value::class == kClass) {
            collector.emit(value)
        }
    }
}
