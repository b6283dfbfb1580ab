/*
 * Empty handler for the apply-follow dialog's cancel button.
 */
package com.cydanix.member.info.frament

internal object NicknameDismissAction : Function0<Unit> {
    override fun invoke() {
    }
}
