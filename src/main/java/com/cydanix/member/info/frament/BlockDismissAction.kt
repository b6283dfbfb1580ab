/*
 * Empty click handler for the block dialog's cancel button.
 */
package com.cydanix.member.info.frament

internal object BlockDismissAction : Function0<Unit> {
    override fun invoke() {
    }
}
