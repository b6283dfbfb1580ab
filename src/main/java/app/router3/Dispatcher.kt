/*
 * Contract for routers: dispatch runs a routing task and returns its typed result, while consumers
 * are registered to handle tasks.
 */
package app.router3

import app.route2.RoutingTask
import routing.CallConsumer

abstract class Dispatcher {
    abstract fun <T> dispatch(call: RoutingTask<T>): T
    abstract fun addConsumer(consumer: CallConsumer)
    abstract fun addConsumers(consumers: Collection<CallConsumer>)
}
