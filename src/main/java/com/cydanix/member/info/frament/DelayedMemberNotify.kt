/*
 * Suspending helper that waits 50 milliseconds and then hands the member to the fragment's
 * notifyMemberInfo.
 */
package com.cydanix.member.info.frament

import com.alrivio.core.common.data.member.Member
import kotlinx.coroutines.delay

internal class DelayedMemberNotify(private val fragment: MemberInfoFragment, private val member: Member) {
    suspend fun run() {
        delay(50)
        fragment.notifyMemberInfo(member)
    }
}
