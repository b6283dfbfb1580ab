/*
 * Wraps a function as a LiveData observer whose equality and hash follow the wrapped function.
 */
package com.velneto.relation.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function


    /**
     * Two wrappers around the same function compare equal, so a lookup by an equal observer finds
     * either one.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && (other is FunctionAdapter) &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }


    override fun hashCode() = getFunctionDelegate().hashCode()
}
