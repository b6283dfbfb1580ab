package com.cydanix.member.info.frament

/**
 * Shared stateless action for places that need a callback but do nothing.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
