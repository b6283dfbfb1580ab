/*
 * A Boolean callback that does nothing with the value it receives.
 */
package com.cydanix.home

object NoOpBooleanCallback : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {}
}
