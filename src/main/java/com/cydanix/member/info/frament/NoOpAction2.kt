/*
 * Shared action that does nothing when invoked, for places that need a () -> Unit.
 */
package com.cydanix.member.info.frament

object NoOpAction2 : () -> Unit {
    override fun invoke() {
        /* No-op */
    }
}
