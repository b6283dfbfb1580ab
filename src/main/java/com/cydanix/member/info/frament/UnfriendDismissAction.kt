/*
 * Empty handler for the unfriend dialog's dismiss button.
 */
package com.cydanix.member.info.frament

internal object UnfriendDismissAction : Function0<Unit> {
    override fun invoke() {
    }
}
