/*
 * Ignores each observed value and checks the signed-in member instead: family members stop the red
 * packet guide animation, and everyone else sees it.
 */
package com.cydanix.dranolor.dranolor_api

import app.auth5.AuthManager

class InFamilyRedPacketObserver(private val fragment: PublicLiveFragment) : ((String?) -> Unit) {
    override fun invoke(member: String?) {
        val inFamily = AuthManager.getMemberManager().getMember().inFamily
        if (inFamily) {
            fragment.stopOnlineMemberViewRedPacketGuidAnim()
        } else {
            fragment.showOnlineMemberViewRedPacketGuidAnim()
        }
    }
}
