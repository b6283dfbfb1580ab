/*
 * Empty zero-argument function object; invoking it has no effect.
 */
package com.cydanix.dranolor.dranolor_api.dialog

object NoOpTaskAction : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
