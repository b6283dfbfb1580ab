package util

/**
 * Small helpers over primitive arrays.
 */
object ArrayUtils {

    /** True when [value] is one of the elements of [array]. */
    @JvmStatic
    fun contains(array: IntArray, value: Int): Boolean = array.contains(value)
}
