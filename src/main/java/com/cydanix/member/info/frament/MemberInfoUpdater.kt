/*
 * Re-sends the fragment's current target member to notifyMemberInfo, and does nothing while it is
 * null.
 */
package com.cydanix.member.info.frament

internal class MemberInfoUpdater(private val fragment: MemberInfoFragment) {
    fun update() {
        fragment.mTargetMember?.let { fragment.notifyMemberInfo(it) }
    }
}
