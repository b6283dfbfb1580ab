package routing

import app.route2.RoutingTask

/**
 * A consumer the dispatcher hands a routing call to. The dispatcher sorts consumers by descending
 * priority and gives the call to the first one whose match accepts it.
 */
abstract class CallConsumer {
    open fun getPriority(): Int = 0

    abstract fun match(call: RoutingTask<*>): Boolean

    /**
     * Runs the call; the result is what Router.route(...).build() returns to its caller.
     */
    abstract fun consume(call: RoutingTask<*>): Any?
}
