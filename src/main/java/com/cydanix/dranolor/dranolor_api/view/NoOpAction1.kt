/*
 * A no-argument function object that does nothing when invoked.
 */
package com.cydanix.dranolor.dranolor_api.view

object NoOpAction1 : () -> Unit {
    override fun invoke() {}
}
