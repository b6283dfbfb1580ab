/*
 * Holds a navigation target (schema, path, ordered parameters, extra, ref and info), filled in
 * through the nested Builder and read back through typed getters. Each getter takes the first
 * parameter whose key matches, so with duplicate keys the earliest one added wins. getValue and
 * getBoolean read the raw value, while the numeric, string and JSON getters read stringValue and
 * fall back to the default or null when it is missing or unparsable.
 */
package app.route

import app.navigation.NavExtra
import landevo.RouteInfo
import format.DataFormat
import app.route.param.RouteParam
import app.router.util.JsonHelper
import java.lang.reflect.Type

class Route2 private constructor() {
    var schema: String? = null
    var path: String? = null
    val parameters: ArrayList<RouteParam> = arrayListOf()
    var extra: NavExtra? = null
    var ref: String? = null
    var info: RouteInfo? = null

    /**
     * Returns the Object for this parameter in case
     * it was not a String
     * @param key  The parameter name
     * @return The parameter
     */
    fun getValue(key: String?): Any? {
        return parameters.firstOrNull { it.key == key }?.value
    }

    fun getBoolean(key: String?, defaultValue: Boolean = false):Boolean {
        // Only a value stored as a Boolean object counts; a parameter holding the text "true"
        // fails the cast and yields defaultValue.
        return getValue(key)?.let { it as? Boolean } ?: defaultValue
    }

    fun getInt(key: String?, defaultValue: Int = 0): Int {
        // A stringValue of "12" gives 12, while "12.5" or a missing key gives defaultValue.
        return parameters.firstOrNull { it.key == key }?.stringValue?.toIntOrNull() ?: defaultValue
    }

    /**
     * Gets a custom typed-object
     */
    fun <T> getTyped(key: String?, clazz: Class<T>): T? {
        val base = parameters.firstOrNull { it.key == key }?.stringValue
        return base?.let { JsonHelper.fromJson(it,clazz) }
    }

    fun <T> getGeneric(key: String?, type: Type): T? {
        val base = parameters.firstOrNull { it.key == key }?.stringValue
        return base?.let { JsonHelper.fromJson(it,type) }
    }

    fun getLong(key: String?, defaultValue: Long = 0): Long {
        return parameters.firstOrNull { it.key == key }?.stringValue?.toLongOrNull() ?: defaultValue
    }

    fun getString(key: String?, defaultValue: String? = null): String? {
        return parameters.firstOrNull { it.key == key }?.stringValue ?: defaultValue
    }

    open class Builder {
        /**
         * build returns this same instance rather than a copy, so Builder calls made after build
         * still change the returned route.
         */
        private val route = Route2()

        fun setSchema(schema: String?): Builder {
            route.schema = schema
            return this
        }

        fun setPath(path: String?): Builder {
            route.path = path
            return this
        }

        fun addParameter(key: String?, value: Any?, serialize: DataFormat): Builder {
            // Blank keys and null values are dropped without notice, unlike addParameters, which
            // adds every entry as given.
            if(!key.isNullOrBlank() && value!=null) {
                route.parameters.add(RouteParam(key,value,serialize))
            }
            return this
        }

        fun addParameters(parameters: List<RouteParam>?): Builder {
            if (parameters!=null) {
                route.parameters.addAll(parameters)
            }
            return this
        }

        /**
         * Returns Unit, so it cannot sit in the middle of a call chain.
         */
        fun setExtra(extra: NavExtra?) {
            route.extra = extra
        }

        fun setRef(ref: String?): Builder {
            route.ref = ref
            return this
        }

        open fun build(): Route2 {
            return route
        }
    }

    override fun toString(): String {
        return "Route(schema=${schema},path=${path},parameters=${parameters.joinToString()},ref=${ref},info=${info})"
    }

}
