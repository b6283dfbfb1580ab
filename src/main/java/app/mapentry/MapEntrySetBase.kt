/*
 * Base for sets of map entries: contains and remove are final and forward to the abstract
 * containsEntry and removeEntry that subclasses implement.
 */
package app.mapentry

import util.SetBase

internal abstract class MapEntrySetBase<E : Map.Entry<K, V>, K, V> : SetBase<E>() {

    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    internal abstract fun containsEntry(element: Map.Entry<K, V>): Boolean

    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }

    internal abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean
}
