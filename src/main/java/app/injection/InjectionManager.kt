package app.injection

import injector.Injector

interface InjectionManager {
    fun initialize(injector: Injector)

    /**
     * Sets the route parameters on target, using the injection registered for clazz (or for the
     * target's own class when clazz is null).
     */
    fun inject(target: Any, clazz: Class<*>?)
}
