// Short package name standing for kotlin.collections: each object hands on to the standard library.
package gr

/** z_2: a0 = filterNotNull, f0 = toList. */
object z_2 {
    @JvmStatic
    fun <T : Any> a0(list: Iterable<T?>): List<T> = list.filterNotNull()

    @JvmStatic
    fun <T> f0(list: Iterable<T>): List<T> = list.toList()
}

/** v_2: w = sort (natural order). */
object v_2 {
    @JvmStatic
    fun <T : Comparable<in T>> w(list: MutableList<T>) = java.util.Collections.sort(list)
}

/** m: C = getOrNull(index). */
object m {
    @JvmStatic
    fun <T> C(array: Array<out T>, index: Int): T? = array.getOrNull(index)
}

/** r_2: g = arrayListOf(elements). */
object r_2 {
    @JvmStatic
    fun <T> g(vararg elements: T): ArrayList<T> = arrayListOf(*elements)
}
