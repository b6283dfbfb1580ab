/*
 * Runs MicInviteSender for this member through LoginGuard.requireLogin, using the fragment's
 * context.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.guard.LoginGuard
import com.alrivio.core.common.data.live.DranoLorMember

private class MicInviteClickAction(
    private val fragment: PublicLiveFragment,
    private val member: DranoLorMember
) : () -> Unit {
    override fun invoke() {
        LoginGuard.requireLogin(fragment.context, false, MicInviteSender(fragment, member))
    }
}
