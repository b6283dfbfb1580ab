/*
 * Builds the module manager by reflection, runs its initialize and only then takes its meta; if
 * the class is absent, the error is logged and meta stays the empty RouteMeta it starts with.
 */
package app.loader

import app.router2.LoggerAccessor
import landevo.RouteMeta
import router.RouterManager

/**
 * Loads the route metadata from the generated module manager, found by its class name.
 */
object RouteMetaLoader {
    private const val MANAGER_CLASS = "com.daltavia.core.router.apt.ModuleManager"
    private val TAG = RouteMetaLoader::class.java.simpleName

    var meta: RouteMeta = RouteMeta()
        private set

    fun initialize() {
        val manager = try {
            // Only ClassNotFoundException is caught; a missing constructor or a failing cast still
            // throws out of initialize.
            Class.forName(MANAGER_CLASS).getConstructor().newInstance() as RouterManager
        } catch (e: ClassNotFoundException) {
            LoggerAccessor.getLogger()?.e(TAG, "initialize :: $MANAGER_CLASS not found")
            return
        }
        manager.initialize()
        meta = manager.meta
    }
}
