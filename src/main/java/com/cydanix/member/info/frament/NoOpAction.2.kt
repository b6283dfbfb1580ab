package com.cydanix.member.info.frament

/**
 * Action that does nothing.
 */
object NoOpAction : () -> Unit {
    /**
     * Returns at once; calling it any number of times has no effect.
     */
    override fun invoke() {
        // no-op
    }
}
