/*
 * Wraps a Kotlin function as a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two wrappers of the same function instance compare equal.
 */
package com.cydanix.member.edit.fragment

import androidx.lifecycle.Observer

//监听代理
class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T> {
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    /**
     * Passes each emitted value straight to the wrapped function, which accepts null.
     */
    override fun onChanged(t: T) {
        function(t)
    }
}
