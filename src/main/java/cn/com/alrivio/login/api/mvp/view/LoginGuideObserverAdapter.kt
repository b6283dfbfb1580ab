/*
 * Wraps a function as a lifecycle Observer whose identity follows the wrapped function rather than
 * the wrapper.
 */
package cn.com.alrivio.login.api.mvp.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("FunctionName")
private class LoginGuideObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality compares only the function delegates, so two wrappers of one function count as the
     * same observer, and hashCode uses the same delegate to stay consistent with it.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }

        return functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()

}
