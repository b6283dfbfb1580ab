/*
 * Backs a RouteTable with one RouteMeta. register merges new meta into it, and lookups read its
 * maps by path or by class canonical name. The list getters return new copies of the maps' values,
 * while getGroups returns the consumer list itself.
 */
package route

import landevo.ConsumerInfo
import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta
import app.router2.LoggerAccessor

class DefaultRouteTable : RouteTable() {

    var meta: RouteMeta = RouteMeta()

    override fun getGroups(): MutableList<ConsumerInfo> {
        return meta.consumers
    }

    override fun findByClass(clazz: Class<*>): InjectionInfo<*>? {
        return meta.injections[clazz.canonicalName]
    }

    override fun getClassRoutes(): MutableList<InjectionInfo<*>> {
        return ArrayList(meta.injections.values)
    }

    override fun findRoute(path: String): RouteInfo? {
        LoggerAccessor.getLogger()?.v(TAG, "getRoute(path = $path)")
        return meta.routes[path]
    }

    override fun getRoutes(): MutableList<RouteInfo> {
        return ArrayList(meta.routes.values)
    }

    override fun register(meta: RouteMeta) {
        this.meta.merge(meta)
        // This logs the incoming meta parameter, not the merged result.
        LoggerAccessor.getLogger()?.v(TAG, "meta = $meta")
    }

    private val TAG = DefaultRouteTable::class.java.simpleName
}
