/*
 * Shared no-argument callback that does nothing, for places that need a non-null () -> Unit.
 */
package com.cydanix.member.info.frament

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
