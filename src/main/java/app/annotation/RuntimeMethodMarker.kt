/*
 * Declares a marker annotation for functions that stays readable through reflection at runtime.
 */
package app.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RuntimeMethodMarker
