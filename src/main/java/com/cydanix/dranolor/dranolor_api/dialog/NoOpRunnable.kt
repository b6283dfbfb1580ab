/*
 * Does nothing when invoked; usable wherever a no-argument callback is required.
 */
package com.cydanix.dranolor.dranolor_api.dialog

object NoOpRunnable : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
