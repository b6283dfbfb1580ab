/*
 * Wraps a function and runs it unchanged each time this object is invoked.
 */
package com.cydanix.dranolor.dranolor_api

internal class RunnableDelegate(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        this.action.invoke()
    }
}
