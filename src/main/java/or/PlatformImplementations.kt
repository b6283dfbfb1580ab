// Short package name standing for the Kotlin standard library's platform hooks
// (kotlin.internal.PlatformImplementations, internal to the standard library and so not
// reachable by a typealias): a(cause, exception) is addSuppressed, which by default calls
// Throwable.addSuppressed when the platform has it.
package or

open class a_2 {
    open fun a(cause: Throwable, exception: Throwable) {
        addSuppressedMethod?.invoke(cause, exception)
    }

    private companion object {
        val addSuppressedMethod: java.lang.reflect.Method? =
            Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.size == 1 }
    }
}
