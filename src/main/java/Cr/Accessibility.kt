package Cr

import Dr.L_2
import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty

/**
 * Returns `true` unless one of the Java reflection objects behind this callable (backing field, getter,
 * setter, method, default caller member or constructor) exists and is not accessible.
 *
 * @throws UnsupportedOperationException if this callable is of an unknown kind
 */
val KCallable<*>.isAccessible: Boolean
    get() {
        // The order of the branches matters. KMutableProperty must come before KProperty, and
        // Getter and Setter must come before KFunction, since each is a subtype of the later
        // branch.
        when (this) {
            is KMutableProperty<*> -> {
                // A null member means it does not exist and is skipped. Only an existing member
                // that is not accessible makes the result false.
                javaField?.let { !it.isAccessible }.ifTrue { return false }
                javaGetter?.let { !it.isAccessible }.ifTrue { return false }
                javaSetter?.let { !it.isAccessible }.ifTrue { return false }
            }
            is KProperty<*> -> {
                javaField?.let { !it.isAccessible }.ifTrue { return false }
                javaGetter?.let { !it.isAccessible }.ifTrue { return false }
            }
            is KProperty.Getter<*> -> {
                property.javaField?.let { !it.isAccessible }.ifTrue { return false }
                javaMethod?.let { !it.isAccessible }.ifTrue { return false }
            }
            is KMutableProperty.Setter<*> -> {
                property.javaField?.let { !it.isAccessible }.ifTrue { return false }
                javaMethod?.let { !it.isAccessible }.ifTrue { return false }
            }
            is KFunction<*> -> {
                javaMethod?.let { !it.isAccessible }.ifTrue { return false }
                // member of the default caller
                (L_2.b(this)?.A()?.a() as? AccessibleObject)?.let { !it.isAccessible }.ifTrue { return false }
                // A function can resolve to a method, a default-caller member or a constructor, so
                // all three are checked.
                javaConstructor?.let { !it.isAccessible }.ifTrue { return false }
            }
            else -> {
                // Reached for callables that are none of the kinds above.
                throw UnsupportedOperationException("Unknown callable: $this (${this.javaClass})")
            }
        }
        return true
    }

/**
 * Runs block only when the value is exactly true, so null and false both pass through. The
 * receiver is returned unchanged.
 */
private inline fun Boolean?.ifTrue(block: () -> Unit): Boolean? {
    if (this != null && this == true) {
        block()
    }
    return this
}
