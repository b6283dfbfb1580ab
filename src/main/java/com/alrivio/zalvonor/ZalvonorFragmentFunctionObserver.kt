/*
 * Adapts a Kotlin function to a lifecycle Observer, and takes its identity from the wrapped
 * function.
 */
package com.alrivio.zalvonor

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ZalvonorFragmentFunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    /**
     * Each emitted value, including null, goes unchanged to the function.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Exposing the function lets equals compare any Observer that is also a FunctionAdapter by
     * delegate.
     */
    override fun getFunctionDelegate(): Function<*> = function

    // Two observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes the delegate, so wrappers that are equal also hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
