package app.event

import kotlinx.coroutines.flow.FlowCollector

// Forwards only values whose runtime class is exactly clazz.
class ClassFilterCollector<T: Any>(private val collector: FlowCollector<T>, private val clazz: Class<*>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Subclasses are excluded, so subscribing to EventBase receives only direct instances.
        if (value::class.java == clazz) {
            collector.emit(value)
        }
    }
}
