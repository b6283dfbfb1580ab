/*
 * Shared singleton function object that does nothing when it is invoked.
 */
package com.cydanix.dranolor.dranolor_api

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
