/*
 * Maps a host to an environment label by substring, first match winning, else "unknown".
 */
package app.netutil

object ApiHostResolver {
    fun resolveEnvironment(host: String): String {
        return when {
            host.contains("test1-api") -> "test"
            host.contains("api-staging") -> "staging"
            host.contains("gateway.example") -> "official"
            else -> "unknown"
        }
    }
}
