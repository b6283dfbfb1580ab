/*
 * Adapts a plain (Any?)->Unit function into a LiveData Observer, passing each changed value
 * straight to that function.
 */
package com.cydanix.member.api.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function:(Any?)->Unit):Observer<Any?>,FunctionAdapter{

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality follows the wrapped function, so another FunctionObserver around the same function
     * instance compares equal; hashCode uses the same function to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
       return other is Observer<*> && other is FunctionAdapter &&functionDelegate ==other.functionDelegate
    }

    override fun hashCode(): Int {
      return functionDelegate.hashCode()
    }
}
