/*
 * A Function0 whose invoke returns Unit without doing anything.
 */
package com.cydanix.dranolor.dranolor_api.dialog

object NoOpVoidAction : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
