/*
 * Classifies types and values as primitive-like for the router.
 */
package app.router.util

object TypeChecks {

    /**
     * Matches String or a primitive class such as int; boxed classes like java.lang.Integer return
     * false.
     */
    fun isPrimitiveOrString(type: Class<*>): Boolean {
        return type == String::class.java
                || type == Boolean::class.javaPrimitiveType
                || type == Byte::class.javaPrimitiveType
                || type == Char::class.javaPrimitiveType
                || type == Integer::class.javaPrimitiveType
                || type == Short::class.javaPrimitiveType
                || type == Long::class.javaPrimitiveType
                || type == Double::class.javaPrimitiveType
                || type == Float::class.javaPrimitiveType
    }

    /**
     * Checks a runtime value instead, where primitives always arrive boxed; null returns false and
     * String counts as well.
     */
    fun isBoxedPrimitive(value: Any?): Boolean {
        return value is String
                || value is Boolean
                || value is Byte
                || value is Character
                || value is Integer
                || value is Short
                || value is Long
                || value is Double
                || value is Float
    }
}
