package module

import landevo.RouteMeta

/**
 * One generated router module: the routes, injections and consumers of one feature module.
 */
interface RouterModule {
    fun getMeta(): RouteMeta
}
