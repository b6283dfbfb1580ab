/*
 * Passes the fragment's current target member to notifyMemberInfo and does nothing when there is
 * none.
 */
package com.cydanix.member.info.frament

class NotifyMemberInfoCoroutine(private val fragment: MemberInfoFragmentV2) {
    fun run() {
        fragment.notifyMemberInfo(fragment.mTargetMember ?: return)
    }
}
