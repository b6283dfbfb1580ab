package reflect

import java.lang.reflect.ParameterizedType

object ReflectUtils {

    /**
     * The class given as type argument [index] to the nearest generic superclass of [obj]'s class
     * (for `class A : Base<Foo, Bar>`, index 0 gives Foo). Null when no superclass is generic or
     * the argument is not a class.
     */
    @JvmStatic
    @JvmOverloads
    fun genericClass(obj: Any, index: Int = 0): Class<*>? {
        var clazz: Class<*>? = obj.javaClass
        while (clazz != null && clazz != Any::class.java) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                val args = type.actualTypeArguments
                if (index !in args.indices) return null
                return when (val arg = args[index]) {
                    is Class<*> -> arg
                    is ParameterizedType -> arg.rawType as? Class<*>
                    else -> null
                }
            }
            clazz = clazz.superclass
        }
        return null
    }
}
