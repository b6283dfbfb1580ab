/*
 * Action that calls the fragment's up-mic invite with its lastUpMicInviteMember, read at the
 * moment it is invoked.
 */
package com.cydanix.dranolor.dranolor_api

private class InviteMemberAction(
    private val fragment: PublicLiveFragment
) : () -> Unit {
    override fun invoke() {
        fragment.inviteUpMic(fragment.lastUpMicInviteMember)
    }
}
