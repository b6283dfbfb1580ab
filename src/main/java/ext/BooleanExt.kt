package ext

/** Null-safe checks on a Boolean that may be absent. */
object BooleanExt {
    /** True only for a value that is true; null counts as false. */
    fun isTrue(value: Boolean?): Boolean = value == true
}
