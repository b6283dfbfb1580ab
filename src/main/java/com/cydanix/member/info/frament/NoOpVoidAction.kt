/*
 * Empty no-argument action for callers that need some callback.
 */
package com.cydanix.member.info.frament

object NoOpVoidAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
