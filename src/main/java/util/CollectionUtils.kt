/*
 * Each factory copies into a new list, so later changes to the source array do not show in the
 * result.
 */
package util

/** Small factories for lists. */
object CollectionUtils {

    /** A new, empty, read-only list. */
    @JvmStatic
    fun <T> emptyList(): List<T> = kotlin.collections.emptyList()

    @JvmStatic
    fun <T> arrayToList(array: Array<out T>): List<T> = array.toList()

    @JvmStatic
    fun <T> of(array: Array<out T>): List<T> = array.toList()

    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.toList()

    /**
     * Sized up front to the item count.
     */
    @JvmStatic
    fun <T> arrayListOf(vararg items: T): ArrayList<T> = items.toCollection(ArrayList(items.size))
}
