package bus

import app.event.EventBusHelper
import app.event.FlowEventBus
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * The app's event bus in one place: a posted event reaches both the @Subscribe methods of
 * registered subscribers (EventBusHelper) and the flows handed out by [observe] (FlowEventBus).
 */
object EventBus {

    @JvmStatic
    fun post(event: Any) {
        EventBusHelper.post(event)
        FlowEventBus.tryEmit(event)
    }

    /** Only events posted after collection starts are seen. */
    fun <T : Any> observe(kClass: KClass<T>): Flow<T> = FlowEventBus.subscribe(kClass)

    @JvmStatic
    fun <T : Any> observe(clazz: Class<T>): Flow<T> = FlowEventBus.subscribe(clazz)

    @JvmStatic
    fun register(subscriber: Any?) = EventBusHelper.register(subscriber)

    @JvmStatic
    fun unregister(subscriber: Any?) = EventBusHelper.unregister(subscriber)
}
