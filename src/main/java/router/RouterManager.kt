package router

import landevo.RouteMeta
import module.RouterModule

/**
 * Collects the metadata of the router modules that initialize registers into one RouteMeta.
 */
abstract class RouterManager {
    val meta: RouteMeta = RouteMeta()

    abstract fun initialize()

    fun register(module: RouterModule) {
        meta.merge(module.getMeta())
    }
}
