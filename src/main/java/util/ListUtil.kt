package util

/** List factories. */
object ListUtil {

    /** A read-only list of just [item]. */
    @JvmStatic
    fun <T> singletonList(item: T): List<T> = java.util.Collections.singletonList(item)

    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.toList()
}
