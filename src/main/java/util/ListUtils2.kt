package util

/**
 * Null-safe reads of lists: an index out of range or an empty list gives null (or -1, false)
 * instead of an exception.
 */
object ListUtils2 {

    @JvmStatic
    fun <T> firstOrNull(list: List<T>?): T? = list?.firstOrNull()

    @JvmStatic
    fun <T> first(list: List<T>?): T? = list?.firstOrNull()

    @JvmStatic
    fun <T> firstElement(list: List<T>?): T? = list?.firstOrNull()

    @JvmStatic
    fun <T> last(list: List<T>?): T? = list?.lastOrNull()

    @JvmStatic
    fun <T> lastItem(list: List<T>?): T? = list?.lastOrNull()

    @JvmStatic
    fun <T> getOrNull(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItem(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> indexOf(list: List<T>?, item: T): Int = list?.indexOf(item) ?: -1

    @JvmStatic
    fun <T> contains(list: Collection<T>?, item: T): Boolean = list?.contains(item) ?: false

    @JvmStatic
    fun toIntArray(list: List<Int>?): IntArray = list?.toIntArray() ?: IntArray(0)
}
