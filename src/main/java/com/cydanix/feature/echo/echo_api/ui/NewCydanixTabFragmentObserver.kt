/*
 * Adapts a Kotlin function into a LiveData Observer that passes each changed value to that
 * function.
 */
package com.cydanix.feature.echo.echo_api.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

public class NewCydanixTabFragmentObserver(
  private val function: Function1<Any?, Unit>,
) : Observer<Any?>,
    FunctionAdapter {
  public override fun getFunctionDelegate(): Function<*> = function

  public override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  /**
   * Equality and hashCode both follow the wrapped delegate, so an observer built from the same
   * function matches this one when it is removed.
   */
  public override fun equals(other: Any?): Boolean {
    return if (other !is Observer<*> || other !is FunctionAdapter) false else
        functionDelegate == other.functionDelegate
  }

  public override fun hashCode(): Int = functionDelegate.hashCode()
}
