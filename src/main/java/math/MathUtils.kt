package math

/**
 * Small integer helpers for list sizes.
 */
object MathUtils {

    /**
     * [value], raised to [minimum] when it is smaller (a list that always shows [minimum] rows).
     */
    @JvmStatic
    fun coerce(value: Int, minimum: Int): Int = value.coerceAtLeast(minimum)
}
