/*
 * Callback that takes no argument and does nothing when invoked.
 */
package com.cydanix.dranolor.dranolor_api

private object EmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
