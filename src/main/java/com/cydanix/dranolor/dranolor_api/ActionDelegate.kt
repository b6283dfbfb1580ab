/*
 * Wraps a no-argument function and runs it each time this object is invoked.
 */
package com.cydanix.dranolor.dranolor_api

internal class ActionDelegate(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        this.action.invoke()
    }
}
