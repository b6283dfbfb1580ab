/*
 * Collects a route into a Route2.Builder: the URL given to the constructor seeds it, then added
 * parameters and a NavExtra extend it. On build() the finished Route2 goes to the initializer, and
 * its result is returned. Router.route creates each instance, and RouterCore.prepareBuilder
 * installs dispatch as the initializer, so building means dispatching. The add and with methods
 * return this so calls chain. The many one-line forms at the end forward to addParameter,
 * withExtra or build.
 */
package app.router2

import app.navigation.NavExtra
import format.DataFormat
import app.route.param.RouteParam
import app.route.ParsedUrl
import app.route.Route2

/**
 * 暴露给外界使用 dsl 风格的接口
 */
open class RouteRequestBuilder internal constructor(url: String) {
    private val builder = Route2.Builder()
    /**
     * While this is null, build() returns null, and because of the safe call it does not even run
     * builder.build().
     */
    var initializer: ((Route2) -> Any?)? = null

    init {
        // The URL is parsed once, and its schema, path, parameters and ref reach the builder
        // before any parameter added later.
        ParsedUrl.parse(url).run {
            builder.setSchema(schema)
            builder.setPath(path)
            builder.addParameters(parameters)
            builder.setRef(ref)
        }
    }

    /**
     * The format is passed through to Route2.Builder, and every form here defaults it to
     * DataFormat.AUTO.
     */
    open fun addParameter(key: String, value: Any?, serialize: DataFormat = DataFormat.AUTO): RouteRequestBuilder {
        builder.addParameter(key, value, serialize)
        return this
    }

    open fun addParameters(parameters: List<RouteParam>): RouteRequestBuilder {
        builder.addParameters(parameters)
        return this
    }

    /**
     * Each call runs builder.build() and the initializer again, so calling it twice dispatches
     * twice.
     */
    open fun build(): Any? {
        return initializer?.invoke(builder.build())
    }

    /**
     * Replaces any earlier initializer; RouterCore.prepareBuilder calls this with its dispatch
     * function.
     */
    fun initWith(init: (Route2) -> Any?) {
        initializer = init
    }

    open fun withExtra(extra: NavExtra): RouteRequestBuilder {
        builder.setExtra(extra)
        return this
    }

    // The other call forms that callers use for the same two steps: adding a parameter (with an
    // optional format) and dispatching the route (the result of build()).

    fun withParam(key: String, value: Any?, serialize: DataFormat = DataFormat.AUTO) = addParameter(key, value, serialize)

    fun withParameter(key: String, value: Any?, serialize: DataFormat = DataFormat.AUTO) = addParameter(key, value, serialize)

    fun param(key: String, value: Any?, serialize: DataFormat = DataFormat.AUTO) = addParameter(key, value, serialize)

    fun put(key: String, value: Any?, serialize: DataFormat = DataFormat.AUTO) = addParameter(key, value, serialize)

    fun withValue(key: String, value: Any?, serialize: DataFormat = DataFormat.AUTO) = addParameter(key, value, serialize)

    /**
     * referPage and setExtra(key, value) take no format and always pass DataFormat.AUTO; setExtra
     * with a key adds a parameter, not a NavExtra.
     */
    fun referPage(key: String, value: Any?) = addParameter(key, value)

    fun setExtra(key: String, value: Any?) = addParameter(key, value)

    fun withObject(key: String, value: Any?, serialize: DataFormat = DataFormat.AUTO) = addParameter(key, value, serialize)

    fun withData(key: String, value: Any?, serialize: DataFormat = DataFormat.AUTO) = addParameter(key, value, serialize)

    fun withSerialized(key: String, value: Any?, serialize: DataFormat = DataFormat.AUTO) = addParameter(key, value, serialize)

    fun addObjectParameter(key: String, value: Any?, serialize: DataFormat = DataFormat.AUTO) = addParameter(key, value, serialize)

    fun addTypedParameter(key: String, value: Any?, serialize: DataFormat = DataFormat.AUTO) = addParameter(key, value, serialize)

    fun addFormattedParameter(key: String, value: Any?, serialize: DataFormat = DataFormat.AUTO) = addParameter(key, value, serialize)

    /**
     * This overload takes a NavExtra and sets the extra through withExtra instead of adding a
     * parameter.
     */
    fun setExtra(extra: NavExtra) = withExtra(extra)

    fun withNavExtra(extra: NavExtra) = withExtra(extra)

    fun navigate(): Any? = build()

    fun navigation(): Any? = build()

    fun go(): Any? = build()

    fun execute(): Any? = build()

    fun open(): Any? = build()

    fun start(): Any? = build()

    fun call(): Any? = build()

    fun resolve(): Any? = build()

    fun result(): Any? = build()

    fun get(): Any? = build()

    /**
     * As an operator, invoke lets a builder be dispatched by calling it like a function.
     */
    operator fun invoke(): Any? = build()
}
