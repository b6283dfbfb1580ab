/*
 * Zero-argument action that does nothing, for slots needing a callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
