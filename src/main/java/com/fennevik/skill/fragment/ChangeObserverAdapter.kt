/*
 * Adapts a plain Kotlin function to a LiveData Observer.
 */
package com.fennevik.skill.fragment

import androidx.lifecycle.Observer

internal class ChangeObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same function
     * count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return (other is ChangeObserverAdapter<*>) && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
