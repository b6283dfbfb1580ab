/*
 * Dispatches routing tasks. dispatch resolves the path to a RouteInfo through the RouteTable and
 * stores it on the route. routeCall then runs the interceptor chain, emits a "route" record
 * holding the path, and asks RouteRegistry for a consumer over the priority-sorted list. The
 * consumer's result is returned cast to T. The list is sorted only once, so consumers added after
 * the first getConsumers call stay unsorted at its end.
 */
package app.router3

import app.event8.EventSink
import app.interceptor.InterceptorChain
import record.LogRecord
import app.route.Route2
import landevo.RouteInfo
import app.route2.RoutingTask
import app.router.util.RouterAssertions
import app.router2.LoggerAccessor
import route.RouteTable
import routing.CallConsumer
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

open class Router(
    private val loader: RouteTable,
    private val interceptorChain: InterceptorChain,
    private val routeHub: EventSink
) : Dispatcher() {
    /// Tag
    private val tag: String = Router::class.java.simpleName

    /// Executor
    private val executor = Executors.newCachedThreadPool()

    /// 消费者
    private var consumers: MutableList<CallConsumer> = mutableListOf()

    private val lock = Any()
    private val consumersSorted = AtomicBoolean(false)

    override fun <T> dispatch(call: RoutingTask<T>): T {
        val route = call.route

        LoggerAccessor.getLogger()?.i(tag, "dispatch :: dispatching : route = $route")

        RouterAssertions.assertNotEmpty(route?.path, "route path should not be empty")
        // When the table has no entry, info becomes null and the consumer must deal with it.
        route?.info = findComponent(route)
        return routeCall(call)
    }

    override fun addConsumer(consumer: CallConsumer) {
        consumers.add(consumer)
    }

    override fun addConsumers(consumers: Collection<CallConsumer>) {
        LoggerAccessor.getLogger()
            ?.i(tag, "addAllConsumer = ${consumers.joinToString { it::class.java.simpleName }}")
        for (consumer in consumers) {
            this.consumers.add(consumer)
        }
    }

    // Sorts the consumers once by descending priority
    open fun getConsumers(): List<CallConsumer> {
        // Double-checked locking: the flag is read without the lock and checked again inside it,
        // so only one thread sorts.
        if (!consumersSorted.get()) {
            synchronized(lock) {
                if (!consumersSorted.get()) {
                    LoggerAccessor.getLogger()?.i(tag, "getConsumers :: sorting list")
                    // Replaces the list with a new sorted copy; for example, priorities 0, 5, 2
                    // become 5, 2, 0. sortedWith is stable, so equal priorities keep their
                    // insertion order.
                    consumers = consumers
                        .sortedWith { o1, o2 -> compareValues(o2.getPriority(), o1.getPriority()) }
                        .toMutableList()
                    consumersSorted.set(true)
                }
            }
        }
        return consumers
    }

    /**
     * 查找可执行组件
     */
    private fun findComponent(mRoute: Route2?): RouteInfo? {
        return mRoute
            ?.path
            ?.let { loader.findRoute(it) }
    }

    open fun <T> routeCall(call: RoutingTask<T>): T {
        interceptorChain.intercept(call)

        routeHub.consume(
            "route",
            LogRecord().also {
                // A missing path is logged as an empty string.
                it["path"] = call.route?.path ?: ""
            }
        )

        // The executor is used only for RouteRegistry's one-time background registration.
        val callback = RouteRegistry.findConsumer(
            call,
            getConsumers(),
            executor
        )
        RouterAssertions.assertNotNull(callback, "consumer should not be null!")

        @Suppress("UNCHECKED_CAST")
        return callback?.consume(call) as T
    }
}
