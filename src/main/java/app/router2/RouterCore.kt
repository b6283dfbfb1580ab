/*
 * Holds the router's shared state and wires it together. initialize loads route metadata into
 * routeMeta and builds the dispatcher from routeMeta, the routeTable chain and the event sink. It
 * then registers the consumers and sets up injection. dispatch and injectTarget use lateinit parts
 * set there, so they work only after initialize. variableInjector must be assigned before
 * initialize runs.
 */
package app.router2

import routing.CallConsumer
import app.router3.Dispatcher
import app.event8.EventDispatcher
import app.event8.EventSink
import injector.Injector
import app.injection.DefaultInjectionManager
import app.injection.InjectionManager
import app.interceptor.DefaultInterceptorChain
import app.interceptor.InterceptorChain
import app.loader.RouteMetaLoader
import app.route.Route2
import app.router.util.RouterLogger
import app.route2.RoutingTask
import route.DefaultRouteTable
import route.RouteTable

internal object RouterCore {
    val TAG = RouterCore::class.java.simpleName

    var logger: RouterLogger? = null

    // pipeline that handle interception
    var routeTable: InterceptorChain = DefaultInterceptorChain()

    var initialized = false

    val injectorProvider: EventSink = EventDispatcher()

    lateinit var variableInjector: Injector

    val routeMeta: RouteTable = DefaultRouteTable()

    private lateinit var dispatcher: Dispatcher

    private lateinit var injectionManager: InjectionManager

    lateinit var defaultConsumer: CallConsumer

    /**
     * attach dispatching to the builder as its route handler
     */
    fun <T : RouteRequestBuilder> prepareBuilder(builder: T): T {
        LoggerAccessor.getLogger()?.d(TAG, "build()")
        // A reference to dispatch is stored, so each later build() on this builder goes to the
        // dispatcher.
        builder.initWith(::dispatch)
        return builder
    }

    fun initialize(defaultConsumer: CallConsumer) {
        // The loader is initialized before its meta is read and registered below.
        RouteMetaLoader.initialize()

        // init default consumer
        this.defaultConsumer = defaultConsumer

        // st times only the registration step, reported in milliseconds when a logger is set.
        val st = System.currentTimeMillis()
        routeMeta.register(RouteMetaLoader.meta)

        logger?.d(TAG, "initialize: load route info cost ${System.currentTimeMillis() - st}ms")

        // init dispatcher
        dispatcher = app.router3.Router(
            routeMeta,
            routeTable,
            injectorProvider
        )

        // dispatcher add consumers from meta
        dispatcher.addConsumers(routeMeta.getGroups().map {
            // One consumer is created for each registered group, and the default consumer is added
            // after them.
            it.newConsumer()
        })

        // set default consumer for dispatcher
        dispatcher.addConsumer(defaultConsumer)

        // init injection
        injectionManager = DefaultInjectionManager(routeMeta)
        // Reads variableInjector, which Router.initialize assigns first; if it is unset, reading
        // the lateinit throws.
        injectionManager.initialize(variableInjector)
        initialized = true
    }

    fun dispatch(route: Route2): Any? {
        // Wraps the route in a new RoutingTask on each call and returns whatever the dispatcher
        // yields.
        return dispatcher.dispatch(RoutingTask.create<Any?>(route))
    }

    fun injectTarget(target: Any, clazz: Class<*>?) {
        LoggerAccessor.getLogger()?.d(TAG, "inject(target)")
        // clazz may be null and is passed through unchanged for the injection manager to
        // interpret.
        injectionManager.inject(target, clazz)
    }
}
