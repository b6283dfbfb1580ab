/*
 * Gathers routes, injections and consumers under a version that defaults to -1, and merges other
 * instances into this one under a lock held on this instance only.
 */
package landevo

/**
 * 路由配置文件元信息，因为json文本不支持Class类，只能用类名字符串代替
 *
 */
class RouteMeta {
    /**
     * 版本
     */
    var version = -1

    /**
     * 存放路由信息的Map
     */
    val routes = HashMap<String, RouteInfo>()

    /**
     * 存放注入信息的Map
     */
    val injections = HashMap<String, InjectionInfo<*>>()

    /**
     * 存放分发监听信息的List
     */
    val consumers = ArrayList<ConsumerInfo>()

    /**
     * 合并实例
     */
    fun merge(meta: RouteMeta?) {
        synchronized(this) {
            // A null meta leaves this instance unchanged; version is never merged.
            meta?.let {
                // Same-key entries are overwritten by the incoming meta, while consumers are
                // appended, so duplicates stay.
                routes.putAll(meta.routes)
                injections.putAll(meta.injections)
                consumers.addAll(meta.consumers)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is RouteMeta) return false
        // Entries compare by identity, since RouteInfo, InjectionInfo and ConsumerInfo do not
        // override equals.
        return version == other.version && routes == other.routes &&
                injections == other.injections && consumers == other.consumers
    }

    override fun hashCode(): Int {
        // Example: version -1 with empty collections gives 217-1=216, then 6696, 207576 and
        // 6434856.
        var result = 31 * 7 + version
        result = 31 * result + if (routes.isEmpty()) 0 else routes.hashCode()
        result = 31 * result + if (injections.isEmpty()) 0 else injections.hashCode()
        result = 31 * result + if (!consumers.isEmpty()) consumers.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return """-->
            |   version:        $version
            |   routes:         $routes
            |   injections:     $injections
            |   consumers:      $consumers
        """.trimMargin()
    }

}
