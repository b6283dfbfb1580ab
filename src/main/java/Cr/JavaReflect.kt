package Cr

import Dr.A_2
import Dr.L_2
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KType

/**
 * Returns the [Constructor] that represents this constructor, or `null`
 * if this function cannot be represented as a Java constructor.
 */
val <T> KFunction<T>.javaConstructor: Constructor<T>?
    get() = L_2.b(this)?.y()?.a() as? Constructor<T>

/**
 * Returns the [Field] that represents this property (its backing field),
 * or `null` if the property does not have a backing field or if it cannot be represented
 * as a Java field.
 */
val KProperty<*>.javaField: Field?
    get() = L_2.d(this)?.K()


/**
 * Returns the [Method] that represents the getter of this property,
 * or `null` if this property has no getter or if it cannot be represented
 * as a Java getter method.
 */
val KProperty<*>.javaGetter: Method?
    get() = getter.javaMethod

/**
 * Returns the [Method] that represents this function,
 * or `null` if it cannot be represented as a Java method.
 */
val KFunction<*>.javaMethod: Method?
    get() = L_2.b(this)?.y()?.a() as? Method

/**
 * Returns the [Method] that represents the setter of this mutable property,
 * or `null` if this property has no setter or if it cannot be represented
 * as a Java setter method.
 */
val KMutableProperty<*>.javaSetter: Method?
    get() = setter.javaMethod

/**
 * Returns a [java.lang.reflect.Type] instance corresponding to this Kotlin type,
 * computing one when the type does not already carry it.
 */
fun KType.javaType(): Type {
    // Uses the Type already held by the A_2 instance and computes one through Ar.w_2 only when
    // that is null. A KType that is not an A_2 throws ClassCastException.
    return (this as A_2).c() ?: Ar.w_2.f(this)
}
