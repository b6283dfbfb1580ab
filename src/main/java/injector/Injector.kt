package injector

import format.DataFormat
import injection.BaseInjection
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * Reads one route parameter for an injection: the value stored under key for target, converted to
 * type. Returns null when the parameter is absent or cannot be converted.
 */
interface Injector {
    fun <T : Any> getVariable(
        injection: BaseInjection<*>,
        target: Any?,
        key: String,
        type: Type,
        clazz: KClass<T>,
        format: DataFormat
    ): T?
}
