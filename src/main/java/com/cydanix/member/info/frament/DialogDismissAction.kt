/*
 * Empty click handler for the breakup hint dialog's dismiss button.
 */
package com.cydanix.member.info.frament

internal object DialogDismissAction : Function0<Unit> {
    override fun invoke() {
    }
}
