package app.interceptor

import app.route2.RoutingTask

/**
 * The chain the router starts with: it holds no interceptors, so every call goes on unchanged.
 */
class DefaultInterceptorChain : InterceptorChain {
    override fun intercept(call: RoutingTask<*>) {
    }
}
