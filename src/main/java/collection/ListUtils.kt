package collection

/** List helpers of the people-recommend list. */
object ListUtils {

    /** A new list holding the same items in the same order (null gives an empty list). */
    @JvmStatic
    fun <T> copyList(list: List<T>?): ArrayList<T> = if (list == null) ArrayList() else ArrayList(list)
}
