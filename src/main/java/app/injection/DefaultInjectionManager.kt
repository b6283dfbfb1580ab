/*
 * Looks up the injection class registered in the route table for a target's class, builds it
 * through its no-argument constructor and lets it fill the target from the injector; initialize
 * has to run before the first inject that finds a registration.
 */
package app.injection

import app.router2.LoggerAccessor
import injection.BaseInjection
import injector.Injector
import route.RouteTable

class DefaultInjectionManager(private val routeTable: RouteTable) : InjectionManager {
    private val tag = DefaultInjectionManager::class.java.simpleName

    /**
     * Set only by initialize; reading it earlier throws, so a matching inject fails until
     * initialize has run.
     */
    private lateinit var injector: Injector

    override fun initialize(injector: Injector) {
        this.injector = injector
    }

    override fun inject(target: Any, clazz: Class<*>?) {
        val info = routeTable.findByClass(clazz ?: target.javaClass)
        if (info == null) {
            LoggerAccessor.getLogger()?.w(tag, "inject :: no injection for ${clazz ?: target.javaClass}")
            return
        }
        // Any reflection failure here, such as a missing public no-argument constructor or a
        // failing cast, is not caught and leaves inject by exception.
        val injection = info.getInjectionClass().getConstructor().newInstance() as BaseInjection<*>
        injection.inject(target, injector)
    }
}
