/*
 * Callback that takes no argument and does nothing.
 */
package com.cydanix.dranolor.dranolor_api

private object NoOpUnitAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
