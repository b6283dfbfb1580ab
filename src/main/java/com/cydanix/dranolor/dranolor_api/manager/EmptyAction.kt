/*
 * A no-argument callback that does nothing when invoked.
 */
package com.cydanix.dranolor.dranolor_api.manager

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // Intentionally left empty.
    }
}
