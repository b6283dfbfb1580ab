/*
 * Public entry point of the router. initialize installs logging and the Android injector, then
 * runs RouterCore setup exactly once. route wraps a URL in a builder wired to RouterCore.dispatch,
 * and inject hands a target to RouterCore's injection manager. Configuration must be set before
 * initialize completes, since setConfig afterwards only warns. The one-line forms after navigate
 * forward to route, navigate or inject.
 */
package app.router2

import android.content.Context
import app.router3.NavigationConsumer
import landevo.ConsumerInfo
import landevo.InjectionInfo
import landevo.RouteInfo
import app.route.param.RouteParam
import app.route.Route2
import app.router.util.ConsoleRouterLogger
import app.route2.RoutingTask
import com.daltavia.core.router.inject.AndroidInjector
import java.lang.ref.WeakReference

object Router {
    // ======================================================================
    // Properties
    // ======================================================================
    private val TAG: String = Router::class.java.simpleName

    /**
     * 0 until initialize has finished its setup and 1 afterwards; both initialize and setConfig
     * check it.
     */
    private var initialized = 0

    /**
     * Used when no config block runs before initialize; publish true here means no logger gets
     * installed.
     */
    private var config: Config = Config(debug = false, publish = true)

    // Default logger
    private var defaultLogger: ConsoleRouterLogger = ConsoleRouterLogger()

    /**
     * Held weakly, so the router does not keep the context alive; getAppContext returns null
     * before initialize or once the context is collected.
     */
    private var appContext: WeakReference<Context>? = null

    fun getAppContext(): Context? {
        return appContext?.get()
    }

    /**
     * These three read RouterCore.routeMeta on every access, so they reflect whatever metadata is
     * registered at that moment.
     */
    val routers: List<RouteInfo>
        get() = RouterCore.routeMeta.getRoutes()

    val consumers: List<ConsumerInfo>
        get() = RouterCore.routeMeta.getGroups()

    val injections: List<InjectionInfo<*>>
        get() = RouterCore.routeMeta.getClassRoutes()

    @JvmStatic
    fun originKey(key: String): String {
        // Example: originKey("id") returns "id_origin".
        return "${key}_origin"
    }

    // ======================================================================
    // Api
    // ======================================================================
    @JvmStatic
    fun route(path: String): RouteRequestBuilder {
        LoggerProvider.getLogger()?.i(TAG, "build(path = $path)")
        // The builder's constructor parses path, and prepareBuilder then sets dispatch as its
        // initializer, so build() sends the route to RouterCore.dispatch.
        return RouterCore.prepareBuilder(RouteRequestBuilder(path))
    }

    /**
     * Configure router
     */
    @JvmStatic
    fun configure(init: (Config) -> Unit) {
        // Starts from a fresh Config with both flags false, not from the current one, so a block
        // that only sets debug also leaves publish false and a logger gets installed.
        val config = Config().also { init.invoke(it) }
        setConfig(config)
    }

    @JvmStatic
    fun consumeRoute(route: Route2): Any? {
        // Skips the dispatcher and its consumers, handing the route straight to the default
        // consumer; before initialize that lateinit consumer is unset and reading it throws.
        return RouterCore.defaultConsumer.consume(RoutingTask.create<Any?>(route))
    }

    /**
     * Init router
     */
    @JvmStatic
    fun initialize(context: Context, init: ((Config) -> Unit)? = null) {
        LoggerProvider.getLogger()?.i(TAG, "initialize()")
        if (initialized == 0) {
            // configure runs while initialized is still 0, so its setConfig is accepted.
            init?.let { configure(init) }
            appContext = WeakReference(context)
            // With publish true no logger is set, and every LoggerProvider call then yields null,
            // so logging is skipped.
            RouterCore.logger = if (config.publish) null else ForwardingLogger(defaultLogger)
            // Must come before RouterCore.initialize, which passes variableInjector to the
            // injection manager.
            RouterCore.variableInjector = AndroidInjector()
            RouterCore.initialize(NavigationConsumer(context))
            // These summaries appear only when a logger was installed above.
            LoggerProvider.getLogger()
                ?.i(TAG, "initialize : routers      : $routers")
            LoggerProvider.getLogger()?.i(
                TAG, "initialize : consumers    : ${
                    consumers.joinToString {
                        it.getConsumerClass().simpleName
                    }
                }"
            )
            LoggerProvider.getLogger()?.i(
                TAG, "initialize : injections   : ${
                    injections.joinToString {
                        it.getInjectionClass().simpleName
                    }
                }"
            )
            // Set only after every step succeeds; later calls, even with a new config block, only
            // log.
            initialized = 1
        }
    }

    @JvmStatic
    fun inject(target: Any, clazz: Class<*>? = null) {
        LoggerProvider.getLogger()?.i(TAG, "inject()")
        RouterCore.injectTarget(target, clazz)
    }

    @JvmStatic
    fun navigate(url: String): Any? {
        LoggerProvider.getLogger()?.i(TAG, "navigate(url = $url)")
        // Builds and dispatches in one step and returns the dispatcher's result.
        return route(url).build()
    }

    // The other call forms that callers use: a builder for a path (build, create, with, withApi),
    // dispatching a path and reading its result (navigate2, query, request, getValue, method,
    // callService, open), and injecting a target's route parameters (inject2, attach, bind ...).

    @JvmStatic
    fun build(path: String): RouteRequestBuilder = route(path)

    @JvmStatic
    fun create(path: String): RouteRequestBuilder = route(path)

    @JvmStatic
    fun with(path: String): RouteRequestBuilder = route(path)

    @JvmStatic
    fun withApi(path: String): RouteRequestBuilder = route(path)

    @JvmStatic
    fun navigate2(url: String): Any? = navigate(url)

    @JvmStatic
    fun query(url: String): Any? = navigate(url)

    @JvmStatic
    fun request(url: String): Any? = navigate(url)

    @JvmStatic
    fun getValue(url: String): Any? = navigate(url)

    @JvmStatic
    fun method(url: String): Any? = navigate(url)

    @JvmStatic
    fun callService(url: String): Any? = navigate(url)

    @JvmStatic
    fun open(url: String): Any? = navigate(url)

    @JvmStatic
    fun inject2(target: Any) = inject(target)

    @JvmStatic
    fun injectFragment(target: Any) = inject(target)

    @JvmStatic
    fun injectParameters(target: Any) = inject(target)

    @JvmStatic
    fun injectInto(target: Any) = inject(target)

    @JvmStatic
    fun autoInject(target: Any) = inject(target)

    @JvmStatic
    fun attach(target: Any) = inject(target)

    @JvmStatic
    fun register(target: Any) = inject(target)

    @JvmStatic
    fun bind(target: Any) = inject(target)

    @JvmStatic
    fun injectIfNeeded(target: Any, clazz: Class<*>?) = inject(target, clazz)

    @JvmStatic
    fun navigateWithParams(path: String, vararg params: Pair<String, Any?>): Any? {
        LoggerProvider.getLogger()?.i(TAG, "navigate(path = $path, params = ${params.joinToString(", ")})")
        // Pairs become RouteParams in order; for example navigateWithParams("/a", "id" to 3) adds
        // RouteParam("id", 3).
        return route(path).addParameters(
            params.map {
                RouteParam(it.first, it.second)
            }
        ).build()
    }

    @JvmStatic
    fun setConfig(config: Config) {
        // After initialize the config has already been used, so a late one is dropped, with a
        // warning only if a logger exists.
        if (initialized == 1) {
            LoggerProvider.getLogger()
                ?.w(TAG, "setConfig : initialize already completed, this config will not take any effect")
        } else {
            this.config = config
        }
    }
}
