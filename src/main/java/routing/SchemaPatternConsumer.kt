package routing

import app.route2.RoutingTask
import app.router3.RouteRegistry

/**
 * A consumer registered for one schema and one path pattern. An empty schema stands for routes
 * without a schema. The pattern is matched as it is, or as a regular expression when it holds
 * pattern characters ("/.+").
 */
abstract class SchemaPatternConsumer(val schema: String, val pattern: String) : CallConsumer() {

    override fun match(call: RoutingTask<*>): Boolean {
        val route = call.route ?: return false
        val uri = buildUri(route.schema, route.path) ?: return false
        val consumerUri = buildUri(schema, pattern) ?: return false
        if (uri == consumerUri) return true
        return RouteRegistry.hasPatternChars(pattern) && Regex(consumerUri).matches(uri)
    }

    private fun buildUri(schema: String?, path: String?): String? {
        if (path == null) return null
        return if (schema.isNullOrEmpty()) path else "$schema://$path"
    }

    override fun toString(): String {
        return "${javaClass.simpleName}(schema=$schema, pattern=$pattern)"
    }
}
