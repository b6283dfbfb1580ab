/*
 * Chooses the consumer for a routing task in two phases. The first lookup claims the state with a
 * compare-and-set and builds the URI maps of SchemaPatternConsumers on the given executor. Until
 * that finishes, lookups scan the priority-sorted list with match(). Once the state is 2, lookups
 * try the exact URI first, then the first regex key matching the whole URI, then
 * RouterCore.defaultConsumer.
 */
package app.router3

import app.route2.RoutingTask
import app.router.util.RouterAssertions
import app.router2.RouterCore
import routing.CallConsumer
import routing.SchemaPatternConsumer
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger

object RouteRegistry {
    // 0 = not registered, 1 = registering, 2 = registered
    private val state = AtomicInteger(0)

    private val consumersByUri = hashMapOf<String, CallConsumer>()
    /**
     * Holds only patterns containing regex metacharacters; the keys are compiled as regular
     * expressions at lookup time.
     */
    private val consumersByPattern = hashMapOf<String, CallConsumer>()

    private var pendingRefreshes = 0

    fun <T> findConsumer(
        call: RoutingTask<T>,
        consumers: List<CallConsumer>,
        executor: ExecutorService
    ): CallConsumer? {
        return when (state.get()) {
            0 -> {
                // Only the thread that wins the 0→1 swap starts registration, and it still answers
                // this call from the list.
                if (state.compareAndSet(0, 1)) registerAsync(consumers, executor)
                consumers.find { it.match(call) }
            }
            1 -> {
                consumers.find { it.match(call) }
            }
            2 -> {
                matchConsumer(call)
            }
            else -> null
        }
    }

    fun registerConsumers(consumers: List<CallConsumer>) {
        for (consumer in consumers) {
            // Other consumer types never enter the maps, so after registration they are not
            // reached by URI.
            if (consumer !is SchemaPatternConsumer) continue
            val consumerUri = buildUri(consumer.schema, consumer.pattern)
            if (null != consumerUri) {
                // An earlier consumer with the same URI is kept over a later one. With Router's
                // descending-priority list, the highest-priority duplicate is kept.
                if (!consumersByUri.containsKey(consumerUri)) consumersByUri[consumerUri] = consumer
            }
            if (!hasPatternChars(consumer.pattern)) {
                continue
            }
            if (null == consumerUri) continue
            if (!consumersByPattern.containsKey(consumerUri)) consumersByPattern[consumerUri] = consumer
        }
        // Setting 2 switches findConsumer to map lookup, and it happens only after both maps are
        // filled.
        state.getAndSet(2)
    }

    fun <T> matchConsumer(call: RoutingTask<T>): CallConsumer? {
        val route = call.route
        val schema = route?.schema
        val uri = buildUri(schema, route?.path) ?: return null
        var target = consumersByUri[uri]
        if (null == target) {
            // Regex.matches requires the whole URI to match. When several patterns match, the
            // map's iteration order decides the winner.
            target = consumersByPattern.entries.find { Regex(it.key).matches(uri) }?.value
        }
        if (null == target) {
            target = RouterCore.defaultConsumer
        }
        RouterAssertions.assertNotNull(target, "consumer should not be null!")
        return target
    }

    private fun buildUri(schema: String?, path: String?): String? {
        RouterAssertions.assertNotNull(path, "path should not be null!")
        // schema?.isEmpty() != false is true for both a null and an empty schema.
        return if (schema?.isEmpty() != false) {
            path
        } else {
            "$schema://$path"
        }
    }

    /**
     * Example: "user/.*" counts as a pattern because of '.' and '*', while "user/home" does not
     * and stays only in the exact-URI map.
     */
    fun hasPatternChars(str: String?): Boolean {
        if (null == str) return false
        val patternChars =
            setOf('.', '^', '$', '*', '+', '?', '(', ')', '[', ']', '{', '}', '|', '\\')
        for (i in 0 until str.length) {
            if (patternChars.contains(str[i])) {
                return true
            }
        }
        return false
    }

    private fun registerAsync(consumers: List<CallConsumer>, executor: ExecutorService) {
        pendingRefreshes++
        executor.submit(Runnable {
            registerConsumers(consumers)
        })
    }
}
