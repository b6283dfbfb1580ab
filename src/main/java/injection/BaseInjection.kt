package injection

import injector.Injector
import route.RouteType

/**
 * Generated for each routed class that takes route parameters: inject reads each parameter through
 * the injector and sets it on the target. getType tells the injector where the parameters are kept
 * (fragment arguments or activity extras).
 */
abstract class BaseInjection<T> {
    abstract fun getType(): RouteType

    abstract fun inject(target: Any, injector: Injector)
}
