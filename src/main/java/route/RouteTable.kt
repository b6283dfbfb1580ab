/*
 * Declares the route registry contract: RouteMeta is registered, then routes can be found by path
 * and injections by class, and both can be listed.
 */
package route

import landevo.ConsumerInfo
import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta

abstract class RouteTable {

    abstract fun register(meta: RouteMeta)

    abstract fun getGroups(): MutableList<ConsumerInfo>

    abstract fun findRoute(path: String): RouteInfo?

    abstract fun getRoutes(): MutableList<RouteInfo>

    abstract fun findByClass(clazz: Class<*>): InjectionInfo<*>?

    abstract fun getClassRoutes(): MutableList<InjectionInfo<*>>
}
