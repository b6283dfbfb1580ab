/*
 * Proxy handler that logs each call with its arguments, except methods named in excludedMethods,
 * and then forwards the call to realProxy. When realProxy is null, every call returns null.
 */
package app.util2

import rtc.log.RtcLogger
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * <接口对象>调用记录工具
 *
 */
class TracingInvocationHandler(
    private val realProxy: Any?,
) : InvocationHandler {

    private val tag = "ProxyTracer"

    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
        if (method?.name !in excludedMethods) {
            RtcLogger.logger.verboseAndSave(
                tag,
                "trace : ${realProxy?.javaClass?.simpleName}.${method?.name}(${args?.joinToString { it?.toString() ?: "null" } ?: ""})",
                true
            )
        }
        if (realProxy != null) {
            return try {
                if (args != null) {
                    method?.invoke(realProxy, *args)
                } else {
                    method?.invoke(realProxy)
                }
            } catch (e: InvocationTargetException) {
                // Rethrows the target's own exception, so callers see it instead of the reflection
                // wrapper.
                throw e.targetException ?: e
            }
        }
        return null
    }
}
