package auth

/** Builds the class names of another app's components (for explicit intents to that app). */
object ComponentNameHelper {
    /** The full class name of [className], a name relative to [packageName]. */
    @JvmStatic
    fun buildClassName(packageName: String, className: String): String = "$packageName.$className"
}
