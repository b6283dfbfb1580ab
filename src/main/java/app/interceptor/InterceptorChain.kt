package app.interceptor

import app.route2.RoutingTask

/**
 * Runs before a routing call is handed to its consumer and may change the call.
 */
interface InterceptorChain {
    fun intercept(call: RoutingTask<*>)
}
