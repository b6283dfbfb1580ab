package app.route.param

import app.router.util.JsonHelper
import app.router.util.TypeChecks
import format.DataFormat

/**
 * One route parameter. stringValue is the value as text: strings and primitives as they are, other
 * objects as JSON, so Route2 can read every parameter back from it.
 */
class RouteParam(
    val key: String,
    val value: Any?,
    val serialize: DataFormat = DataFormat.AUTO
) {
    val stringValue: String?
        get() = when {
            value == null -> null
            value is String -> value
            serialize != DataFormat.JSON && TypeChecks.isBoxedPrimitive(value) -> value.toString()
            else -> JsonHelper.toJson2(value)
        }

    override fun toString(): String {
        return "RouteParam(key=$key, value=$value, serialize=$serialize)"
    }
}
